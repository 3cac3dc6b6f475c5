/*
 * Runs the delivery detail screen for the manifest items whose ids are kept in preferences. It
 * shows one item at a time, but every recorded action (arrival, service start and end, occurrence)
 * is written to all of them. onCreateView loads data, falls back to the login screen when
 * something essential is missing, binds views and listeners, builds the four tabs, and only then
 * calls refreshUI, which fills the fields through setValuesManifestoItem and the photo lists
 * through setFotoList. The index selecao, the loaded lists and the podeSalvar flag are shared by
 * all handlers, and each change to them is followed by refreshUI. Captured photos return through
 * onActivityResult and are filed by BitmapWorkerTask. A saved occurrence leads to the signature
 * screen or to Delivery.enqueueWork, and single photo uploads go to ManifestoService with
 * resultReceiver as the reply channel.
 */
package com.br.ellenia.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.br.ellenia.Activities.AssinaturaActivity;
import com.br.ellenia.Activities.FotoCanhotoActivity;
import com.br.ellenia.Adapters.AdapterFoto;
import com.br.ellenia.Adapters.AdapterNota;
import com.br.ellenia.Adapters.AdapterOcorrencia;
import com.br.ellenia.Delivery;
import com.br.ellenia.Entities.AsyncTaskListener;
import com.br.ellenia.Entities.ConfiguracaoCliente;
import com.br.ellenia.Entities.Foto;
import com.br.ellenia.Entities.Manifesto;
import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Entities.ManifestoItemOcorrencia;
import com.br.ellenia.Entities.ManifestoItemOcorrenciaDao;
import com.br.ellenia.Entities.ManifestoNotaFiscal;
import com.br.ellenia.Entities.Ocorrencia;
import com.br.ellenia.Entities.OcorrenciaDao;
import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Enums.TipoComando;
import com.br.ellenia.Enums.TipoDocumento;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.R;
import com.br.ellenia.Services.BL.FotoBL;
import com.br.ellenia.Services.ManifestoService;
import com.br.ellenia.Tasks.BitmapWorkerTask;
import com.br.ellenia.Utils.ImageUtils;
import com.br.ellenia.Utils.Utils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Implements AsyncTaskListener so the photo and note adapters, which receive this fragment, can
 * report clicks through onEventCallback. Of the listener callbacks, only onEventCallback does any
 * work here.
 */
public class ManifestoItemDetalheFragment extends Fragment implements AsyncTaskListener {

    ProgressDialog mDialog;
    /**
     * Opened for reading in onCreate. Every read and write on this screen goes through its DAO
     * session.
     */
    private DatabaseManager _db;
    private DeliveryPreferences _appPrefs;
    /**
     * Client configuration loaded for the company id in preferences. Its flags decide which
     * prompts, buttons and tabs appear and which fields are required when saving. A null value
     * sends onCreateView to the login screen.
     */
    private ConfiguracaoCliente _configuracao;
    /**
     * Occurrences of the current company, sorted by Id_OcorrenciaSistema ascending. The spinner
     * positions follow this order, and an empty list sends onCreateView to the login screen.
     */
    private List<Ocorrencia> _listaOcorrencia = new ArrayList<Ocorrencia>();
    /**
     * Items whose ids are stored in preferences, in stored order; ids that no longer load are
     * skipped. Only the entry at selecao is displayed, but arrival, service and occurrence actions
     * are applied to every entry.
     */
    private List<ManifestoItem> _listaManifestoItem;
    /**
     * At most one saved occurrence per loaded item, taken from the first matching row. Its size is
     * zero only when none of the selected items has an occurrence yet, and several visibility
     * rules depend on exactly that.
     */
    private List<ManifestoItemOcorrencia> _listaManifestoItemOcorrencia;
    private List<ManifestoNotaFiscal> _listaNotas;
    private Manifesto _manifesto;
    private TabHost mTabHost;
    private TextView tvItem, tvDetalheTipoDocumento, tvDetalheDocumento, tvDetalheRemetente, tvDetalheNotaFiscal, tvDetalheVolume, tvDetalheDestinatario,
            tvDetalheEndereco, tvDetalheCidade, tvDetalheDataEntrada, tvDetalheDataSaida, tvDetalheInicioServico, tvDetalheFimServico, tvManifestoItemRecebedor,
            tvManifestoItemDocumento, tvFotoDocumento, tvObterImagem, tvObterCanhoto;
    private EditText etManifestoItemRecebedor, etManifestoItemDocumento, etManifestoItemComentario;
    private Button btGravarOcorrencia, btAssinatura, btIniciarServico, btPararServico;
    private ImageButton ibNavegar, ibObterImagem, ibObterCanhoto, ibAnterior, ibProximo;
    private Spinner spOcorrencias;
    private AdapterOcorrencia adapterOcorrencia;
    /**
     * Index into _listaManifestoItem of the item on screen. The arrow buttons move it by one, and
     * refreshUI makes an arrow unclickable at either end. It is reset to 0 every time the view is
     * created.
     */
    private int selecao = 0;
    /**
     * Request code for the system camera capture, matched against requestCode in onActivityResult.
     */
    private static final int ACTION_REQUEST_CAMERA = 19;
    private ListView lvItemFoto, _lvNotas;
    /**
     * Photos of the displayed item. setFotoList replaces this reference with a newly loaded list
     * and then assigns it to both adapters, so any holder of the older list stops receiving
     * updates.
     */
    public List<Foto> listaFoto = new ArrayList<Foto>();
    private AdapterFoto adapterFoto;
    private RelativeLayout rlNavegacao;
    private String valores = "mnopqrstuvwxyz";
    /**
     * Static, so the value outlives this instance. onPause stores the open tab here,
     * setValuesManifestoItem reopens it when the tab-1 indicator is visible, and the arrow buttons
     * reset it to 0.
     */
    public static int mCurrentTab;
    private AdapterNota _adapterNota;
    /**
     * Becomes false when the driver answers "Não" to the arrival prompt. For items without an
     * occurrence, setValuesManifestoItem then hides the save and photo buttons and the indicators
     * of tabs 1 to 3. onCreateView sets it back to true.
     */
    private Boolean podeSalvar =true;


    /**
     * Passed to ManifestoService by StartFotoService as the "receiver" extra. Its Handler is
     * created with the fragment, on the thread that builds it, and onReceiveResult runs on that
     * thread.
     */
    public final ResultReceiver resultReceiver = new ResultReceiver(new Handler()) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // The service reply is expected under Utils.RETORNO. Only a successful result produces
            // a toast, a failed result shows nothing, and any exception while showing the toast is
            // ignored.
            ResultadoOperacao resultadoOperacao = (ResultadoOperacao) resultData.getSerializable(Utils.RETORNO);
            if (resultadoOperacao.get_sucesso()) {
                try {
                    Toast.makeText(getContext(), "Imagem enviada com Sucesso",
                            Toast.LENGTH_LONG).show();
                } catch (Exception ex) {
                }
            }

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences and the database manager are built from the application context. The
        // database is opened for reading before onCreateView calls loadData.
        _appPrefs = new DeliveryPreferences(this.getActivity().getApplicationContext());
        _db = DatabaseManager.getInstance(this.getActivity().getApplicationContext());
        _db.openReadableDb();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_manifesto_item_detalhe, container, false);
        mTabHost = v.findViewById(R.id.thManifestoItemDetalhe);
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
        // A recreated view always starts at the first item, with saving allowed again.
        selecao = 0;
        podeSalvar = true;

        // Must run before the check below and before loadComponents, which reads the item count.
        // When the manifest id no longer loads, loadData returns early and leaves the item list as
        // it was. On a first creation that list is null, which leads to the login redirect.
        loadData();

        // Without configuration, occurrences or items the screen cannot work, so the session
        // preferences are cleared and the login screen is loaded instead.
        if (_configuracao == null ||
                _listaOcorrencia == null || _listaOcorrencia.size() == 0 ||
                _listaManifestoItem == null || _listaManifestoItem.size() == 0) {
            _appPrefs.setLista_ManifestoItem(null);
            _appPrefs.setId_Manifesto(0L);
            _appPrefs.setToken("");
            ((Delivery) getActivity()).CarregarTela(LoginFragment.class.getSimpleName());
            return v;
        }


        // Views are bound before any listener is attached, because the listeners below use the
        // fields set here.
        loadComponents(v);
        // The spinner adapter wraps the same list object loaded by loadData, so the spinner
        // positions match the list order.
        adapterOcorrencia = new AdapterOcorrencia(this.getActivity(), R.layout.item_ocorrencia, _listaOcorrencia);
        spOcorrencias = v.findViewById(R.id.spOcorrrencias);
        spOcorrencias.setAdapter(adapterOcorrencia);

        // The photo adapter gets the shared listaFoto and this fragment as its listener.
        // setFotoList later swaps the list it shows.
        adapterFoto = new AdapterFoto(this.getActivity(), R.layout.item_foto, listaFoto, this);
        lvItemFoto = v.findViewById(R.id.lvItemFoto);
        lvItemFoto.setAdapter(adapterFoto);
        ibAnterior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no bounds check here. refreshUI makes this button unclickable when
                // selecao is 0, so it cannot go below zero.
                selecao--;
                // Going to another item reopens it on the Detalhes tab.
                mCurrentTab = 0;
                refreshUI();

            }
        });
        ibProximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper bound is kept by refreshUI. With 3 items and selecao 2, size - 1
                // equals selecao, so this button is unclickable.
                selecao++;
                mCurrentTab = 0;

                refreshUI();
            }
        });
        btIniciarServico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt appears only when service control is "S" and at least one selected
                // item has no start date; otherwise the click does nothing.
                mensagemIncioServico();
            }
        });
        btPararServico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mensagemFimServico();

            }

        });
        btAssinatura.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends all selected items as JSON under "itens". When the screen returns
                // resultCode ID_Assinatura, onActivityResult queues the background work.
                Intent novoIntent = new Intent(getActivity(), AssinaturaActivity.class);
                Gson gson = new Gson();
                novoIntent.putExtra("itens", gson.toJson(_listaManifestoItem));
                startActivityForResult(novoIntent, Utils.ID_Assinatura);
            }
        });
        btGravarOcorrencia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user confirms first. The checks inside then run in a fixed order, and the
                // first one that fails returns without saving anything.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setIcon(R.drawable.alerta);
                builder.setTitle("Confirmação");
                builder.setMessage("Confirma gravação da ocorrência?");
                builder.setCancelable(false);
                builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int botao) {
                        // The spinner's selected item id is used as the Ocorrencia primary key.
                        // When no row matches, a null result stops the save with an alert.
                        final Ocorrencia ocorrencia = _db.getDaoSession().getOcorrenciaDao().load(spOcorrencias.getSelectedItemId());
                        if (ocorrencia == null) {
                            final AlertDialog.Builder alerta = new AlertDialog.Builder(getActivity());
                            alerta.setMessage("Necessário informar uma ocorrência");
                            alerta.setTitle("Alerta");
                            alerta.setPositiveButton("OK", null);
                            alerta.setCancelable(true);
                            AlertDialog alertDialog = alerta.create();
                            alertDialog.show();
                            alerta.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            return;
                        }

                        // Receiver name and document are required only when the occurrence writes
                        // off the delivery and the client configuration requires receiver data.
                        if (ocorrencia.getBaixarEntrega() && _configuracao.getObrigarDadosRecebedor()) {
                            // Trimmed before the check, so a name made only of spaces counts as
                            // empty.
                            if (etManifestoItemRecebedor.getText().toString().trim().equals("")) {
                                etManifestoItemRecebedor.setError("Informe o Recebedor");
                                etManifestoItemRecebedor.requestFocus();
                                return;
                            }

                            if (etManifestoItemDocumento.getText().toString().trim().equals("")) {
                                etManifestoItemDocumento.setError("Informe o documento do Recebedor");
                                etManifestoItemDocumento.requestFocus();
                                return;
                            }

                        }

                        // The comment is required when the occurrence's Tp_ObrigarObservacao is
                        // "S".
                        if (ocorrencia.getTp_ObrigarObservacao().equals("S") && etManifestoItemComentario.getText().toString().trim().equals("")) {
                            etManifestoItemComentario.setError("Informe o comentário");
                            etManifestoItemComentario.requestFocus();
                            return;
                        }

                        // adapterFoto holds only the displayed item's photos. With several items
                        // selected, this check looks at the item on screen only.
                        if (ocorrencia.getTp_ObrigarFotoMobile().equals("S") && adapterFoto.getCount() == 0) {
                            final AlertDialog.Builder alerta = new AlertDialog.Builder(getActivity());
                            alerta.setMessage("Necessário tirar uma foto para efetuar a baixa");
                            alerta.setTitle("Alerta");
                            alerta.setPositiveButton("OK", null);
                            alerta.setCancelable(true);
                            alerta.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            AlertDialog alertDialog = alerta.create();
                            alertDialog.show();
                            return;

                        }

                        // _adapterNota is rebuilt for the displayed item in
                        // setValuesManifestoItem, so only that item's notes are checked for
                        // missing stub photos.
                        if (_adapterNota.ExistePendencia()) {
                            final AlertDialog.Builder alerta = new AlertDialog.Builder(getActivity());
                            alerta.setMessage("Necessário tirar foto de todos os canhotos");
                            alerta.setTitle("Alerta");
                            alerta.setPositiveButton("OK", null);
                            alerta.setCancelable(true);

                            AlertDialog alertDialog = alerta.create();
                            alertDialog.show();
                            alerta.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            return;
                        }

                        // The texts are passed untrimmed, so leading and trailing spaces are
                        // stored as typed.
                        saveOcorrencia(ocorrencia, etManifestoItemRecebedor.getText().toString(), etManifestoItemDocumento.getText().toString(),
                                etManifestoItemComentario.getText().toString());
                    }
                });
                builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int botao) {

                    }
                });
                builder.show();

            }
        });

        ibNavegar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates are used only when both are present and non-zero; a latitude of
                // exactly 0 counts as missing. Otherwise an address text such as "Rua A, 10 -
                // Centro - Cidade - 01000000" is sent for navigation.
                if (_listaManifestoItem.get(selecao).getNr_Latitude() != null && _listaManifestoItem.get(selecao).getNr_Latitude() != 0 &&
                        _listaManifestoItem.get(selecao).getNr_Longitude() != null && _listaManifestoItem.get(selecao).getNr_Longitude() != 0) {
                    intentNavigation(_listaManifestoItem.get(selecao).getNr_Latitude(),
                            _listaManifestoItem.get(selecao).getNr_Longitude(),
                            _listaManifestoItem.get(selecao).getDs_Destinatario().trim());
                } else {
                    intentNavigation(_listaManifestoItem.get(selecao).getDs_Endereco() + " - "
                            + _listaManifestoItem.get(selecao).getDs_Bairro() + " - "
                            + _listaManifestoItem.get(selecao).getDs_Cidade() + " - "
                            + _listaManifestoItem.get(selecao).getCd_CEP());
                }
            }
        });

        // A plain document photo opens the system camera directly, with no confirmation.
        ibObterImagem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentCamera(false);
            }
        });
        tvObterImagem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentCamera(false);
            }
        });
        ibObterCanhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Sim" opens the stub screen. "Não" still opens the full camera, so the only way
                // to take no photo is to cancel the dialog with back.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setIcon(R.drawable.alerta);
                builder.setTitle("Foto do Canhoto");
                builder.setCancelable(true);
                builder.setMessage("Atenção! Foi selecionado a opção de tirar foto do canhoto, logo não será possível capturar a foto do documento por completo. Deseja prosseguir?");
                builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        intentCamera(true);
                    }
                });
                builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int botao) {
                        intentCamera(false);
                    }
                });
                builder.show();

            }
        });
        // Same dialog as the stub button, so the label and the icon behave the same way.
        tvObterCanhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setIcon(R.drawable.alerta);
                builder.setTitle("Foto do Canhoto");
                builder.setCancelable(true);
                builder.setMessage("Atenção! Foi selecionado a opção de tirar foto do canhoto, logo não será possível capturar a foto do documento por completo. Deseja prosseguir?");
                builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        intentCamera(true);
                    }
                });
                builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int botao) {
                        intentCamera(false);
                    }
                });
                builder.show();

            }
        });

        lvItemFoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }


        });
        // Shows the receiver labels and fields only for occurrences with Tp_BaixarEntrega "S".
        // INVISIBLE keeps their layout space, so the form does not shift. setValuesManifestoItem
        // repeats the field part after it sets the selection in code.
        spOcorrencias.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                if (adapterOcorrencia.getItem(position).getTp_BaixarEntrega().equals("S")) {
                    tvManifestoItemRecebedor.setVisibility(View.VISIBLE);
                    tvManifestoItemDocumento.setVisibility(View.VISIBLE);
                    etManifestoItemRecebedor.setVisibility(View.VISIBLE);
                    etManifestoItemDocumento.setVisibility(View.VISIBLE);

                } else {
                    tvManifestoItemRecebedor.setVisibility(View.INVISIBLE);
                    tvManifestoItemDocumento.setVisibility(View.INVISIBLE);
                    etManifestoItemRecebedor.setVisibility(View.INVISIBLE);
                    etManifestoItemDocumento.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Tabs must exist before refreshUI, because setValuesManifestoItem reads tab indicators 1
        // to 3. The arrival prompt is shown last, over a fully filled screen.
        setupTabs();
        refreshUI();
        mensagemChegada();
        return v;
    }

    /**
     * Reloads the configuration, manifest, selected items, their saved occurrences and the
     * company's occurrence list from the database. It is called again after an occurrence is saved
     * and after a note's stub is reset, so refreshUI sees what was written.
     */
    private void loadData() {
        //Carregar dados
        _configuracao = _db.getDaoSession().getConfiguracaoClienteDao().load(_appPrefs.getEmpresa());

        _manifesto = _db.getDaoSession().getManifestoDao().load(_appPrefs.getId_Manifesto());
        if (_manifesto == null) {

            return;
        }
        _listaManifestoItem = new ArrayList<ManifestoItem>();
        _listaManifestoItemOcorrencia = new ArrayList<ManifestoItemOcorrencia>();
        // Item ids come from preferences. Each id that still loads adds one item and, at most, one
        // occurrence.
        List<Long> listaManifestoItem = _appPrefs.getLista_ManifestoItem();
        for (Long manifesoItem : listaManifestoItem) {
            final ManifestoItem item = _db.getDaoSession().getManifestoItemDao().load(manifesoItem);
            if (item == null)
                continue;
            _listaManifestoItem.add(item);

            QueryBuilder<ManifestoItemOcorrencia> qb = _db.getDaoSession().getManifestoItemOcorrenciaDao().queryBuilder();
            // The occurrence must match company, manifest and item. With several matches, only the
            // first row returned is kept.
            qb.where(ManifestoItemOcorrenciaDao.Properties.Id_Cliente.eq(_appPrefs.getEmpresa()));
            qb.where(ManifestoItemOcorrenciaDao.Properties.Id_Manifesto.eq(item.getId_Manifesto()));
            qb.where(ManifestoItemOcorrenciaDao.Properties.Id_ManifestoItem.eq(item.getId_ManifestoItem()));
            List<ManifestoItemOcorrencia> lista = qb.list();
            if (lista != null && lista.size() > 0) {
                _listaManifestoItemOcorrencia.add(lista.get(0));
            }

        }
        // Replaces the list object that the spinner adapter was built with. Later calls to
        // loadData leave adapterOcorrencia pointing at the earlier list.
        _listaOcorrencia = _db.getDaoSession().getOcorrenciaDao().queryBuilder().where(
                OcorrenciaDao.Properties.Id_Cliente.eq(_appPrefs.getEmpresa()))
                .orderAsc(OcorrenciaDao.Properties.Id_OcorrenciaSistema).list();
    }

    /**
     * Binds every view field from the inflated layout. It must run after loadData, because it
     * reads the item count.
     */
    private void loadComponents(View pView) {
        tvItem = pView.findViewById(R.id.tvItem);
        tvDetalheTipoDocumento = pView.findViewById(R.id.tvDetalheTipoDocumento);
        tvDetalheDocumento = pView.findViewById(R.id.tvDetalheDocumento);
        tvFotoDocumento = pView.findViewById(R.id.tvFotoDocumento);
        tvDetalheRemetente = pView.findViewById(R.id.tvDetalheRemetente);
        tvDetalheNotaFiscal = pView.findViewById(R.id.tvDetalheNotaFiscal);
        tvDetalheVolume = pView.findViewById(R.id.tvDetalheVolume);
        tvDetalheDestinatario = pView.findViewById(R.id.tvDetalheDestinatario);
        tvDetalheEndereco = pView.findViewById(R.id.tvDetalheEndereco);
        tvDetalheCidade = pView.findViewById(R.id.tvDetalheCidade);
        tvDetalheDataEntrada = pView.findViewById(R.id.tvDetalheDataEntrada);
        tvDetalheDataSaida = pView.findViewById(R.id.tvDetalheDataSaida);
        tvDetalheInicioServico = pView.findViewById(R.id.tvDetalheInicioServico);
        tvDetalheFimServico = pView.findViewById(R.id.tvDetalheFimServico);
        tvManifestoItemRecebedor = pView.findViewById(R.id.tvManifestoItemRecebedor);
        tvManifestoItemDocumento = pView.findViewById(R.id.tvManifestoItemDocumento);
        etManifestoItemRecebedor = pView.findViewById(R.id.etManifestoItemRecebedor);
        etManifestoItemDocumento = pView.findViewById(R.id.etManifestoItemDocumento);
        etManifestoItemComentario = pView.findViewById(R.id.etManifestoItemComentario);
        ibNavegar = pView.findViewById(R.id.ibNavegar);
        btGravarOcorrencia = pView.findViewById(R.id.btGravarOcorrencia);
        btAssinatura = pView.findViewById(R.id.btAssinatura);
        btIniciarServico = pView.findViewById(R.id.btInicarServico);
        btPararServico = pView.findViewById(R.id.btPararServico);
        ibObterImagem = pView.findViewById(R.id.ibObterImagem);
        tvObterImagem = pView.findViewById(R.id.tvObterImagem);
        ibObterCanhoto = pView.findViewById(R.id.ibObterCanhoto);
        tvObterCanhoto = pView.findViewById(R.id.tvObterCanhoto);
        ibAnterior = pView.findViewById(R.id.ibAnterior);
        ibProximo = pView.findViewById(R.id.ibProximo);
        rlNavegacao = pView.findViewById(R.id.rlNavegacao);

        // The previous/next bar appears only when more than one item is selected.
        rlNavegacao.setVisibility(_listaManifestoItem.size() > 1 ? View.VISIBLE : View.GONE);
        _lvNotas = pView.findViewById(R.id.lvNota);
    }

    /**
     * True as soon as any selected item has no arrival date; an empty list gives false. The two
     * checks below follow the same rule for service start and end.
     */
    private boolean VerificarPendenciaChegadaLocal() {
        for (ManifestoItem item : _listaManifestoItem) {
            if (item.getDt_ChegadaLocal() == null) {
                return true;
            }
        }
        return false;
    }

    private boolean verificarPendenciaInicioServicoLocal() {
        for (ManifestoItem item : _listaManifestoItem) {
            if (item.getDt_InicioServico() == null) {
                return true;
            }
        }
        return false;
    }

    private boolean verificarPendenciaFimServicoLocal() {
        for (ManifestoItem item : _listaManifestoItem) {
            if (item.getDt_FimServico() == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks only when the client controls entry and exit ("S") and some item has no arrival yet.
     * The dialog cannot be cancelled, so the driver must pick "Sim" or "Não".
     */
    private void mensagemChegada() {
        if (_configuracao.getTp_ControlaEntradaSaida().equals("S")) {
            if (VerificarPendenciaChegadaLocal()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setIcon(R.drawable.alerta);
                builder.setTitle("Entrada");
                builder.setCancelable(false);
                // This second setIcon replaces the alert icon set above, so the dialog shows the
                // arrival icon.
                builder.setIcon(R.drawable.chegada);
                builder.setMessage("Confirma entrada no cliente: " + " " + Utils.getHora() + "hrs ?");
                builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int botao) {
                        // Stamps every selected item, including any that already had an arrival,
                        // and marks its arrival as not integrated ("N"). Each item gets its own
                        // new Date, so the times can differ by milliseconds.
                        for (ManifestoItem item : _listaManifestoItem) {
                            item.setDt_ChegadaLocal(new Date());
                            item.setTp_IntegradoChegada("N");

                            _db.getDaoSession().getManifestoItemDao().update(item);
                        }
                        refreshUI();
                    }
                });
                builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int botao) {
                        // Declining arrival hides the save, photo and tab controls for items
                        // without an occurrence until the view is created again.
                        podeSalvar = false;
                        refreshUI();
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Reached from the start button. It asks only when service control is "S" and some selected
     * item still lacks a start date.
     */
    private void mensagemIncioServico() {
        if (_configuracao.getTp_ControlaServico().equals("S")) {
            if (verificarPendenciaInicioServicoLocal()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setIcon(R.drawable.alerta);
                builder.setTitle("Inicio Servico");
                builder.setCancelable(false);
                builder.setMessage("Confirma o Inicio do Servico: " + Utils.getHora() + "hrs ?");
                builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each selected item gets a start date and is marked as not integrated.
                        // refreshUI then swaps the start button for the stop button on the
                        // displayed item.
                        for (ManifestoItem item : _listaManifestoItem) {
                            item.setDt_InicioServico(new Date());
                            item.setTp_IntegradoInicioServico("N");
                            _db.getDaoSession().getManifestoItemDao().update(item);
                        }
                        Toast.makeText(getActivity(), "Servico Iniciado",
                                Toast.LENGTH_LONG).show();
                        refreshUI();

                    }
                });
                builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        refreshUI();

                    }
                });
                builder.show();

            }

        }
    }

    /**
     * Reached from the stop button. It asks when service control is "S" and some selected item has
     * no end date; it does not look at start dates.
     */
    private void mensagemFimServico() {
        if (_configuracao.getTp_ControlaServico().equals("S")) {
            if (verificarPendenciaFimServicoLocal()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setIcon(R.drawable.alerta);
                builder.setTitle("Fim Servico");
                builder.setCancelable(false);
                builder.setMessage("Confirma a Finalização do Servico: " + Utils.getHora() + "hrs ?");
                builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each selected item gets an end date and is marked as not integrated.
                        // With service control "S", this is what lets mostrarBotaoGravarOcorrencia
                        // show the save button.
                        for (ManifestoItem item : _listaManifestoItem) {
                            item.setDt_FimServico(new Date());
                            item.setTp_IntegradoFimServico("N");
                            _db.getDaoSession().getManifestoItemDao().update(item);
                        }
                        Toast.makeText(getActivity(), "Servico Finalizado",
                                Toast.LENGTH_LONG).show();
                        refreshUI();

                    }
                });
                builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        refreshUI();

                    }
                });
                builder.show();
            }
        }
    }


    /**
     * Uses a geo: URI with a query point and label. Locale.ENGLISH keeps the decimal point, so
     * -23.5505 is written as "-23.550500" even on a Portuguese device, where %f would use a comma.
     * Nothing happens when no installed app handles the intent.
     */
    private void intentNavigation(double latitude, double longitude, String labelNavegar) {
        final String GOOGLE_MAPS_PACKAGENAME = "geo:0,0?q=%f,%f(%s)";
        Uri location = Uri.parse(String.format(Locale.ENGLISH, GOOGLE_MAPS_PACKAGENAME, latitude, longitude, labelNavegar));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);

        // Verify that the intent will resolve to an activity
        if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }

    /**
     * Builds a navigation URI from free text, replacing spaces with '+'. For example, "Rua A -
     * Centro" becomes "Rua+A+-+Centro". No other characters are encoded, and nothing starts when
     * no app resolves the intent.
     */
    private void intentNavigation(String enderecoNavegar) {
        final String GOOGLE_NAVIGATION_PACKAGENAME = "google.navigation:q=%s";
        Uri gmmIntentUri = Uri.parse(String.format(Locale.ENGLISH, GOOGLE_NAVIGATION_PACKAGENAME, enderecoNavegar.replace(" ", "+")));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

        // Verify that the intent will resolve to an activity
        if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }

    /**
     * false takes a full photo with the system camera into the temp file; true opens the stub
     * screen, which returns its result through result code ID_FOTO_CANHOTO.
     */
    private void intentCamera(boolean pCanhoto) {
        if (!pCanhoto) {

            Intent novoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes to the item's temp path. onActivityResult rebuilds the same path
            // with getTempImage, so selecao must not change between capture and result.
            File Imagem = new File(getTempImage());


            // The file is shared through a FileProvider URI under FotoBL.AUTORIDADE, so the camera
            // app can write to this app's folder.
            Uri u = FileProvider.getUriForFile(getActivity(),
                    FotoBL.AUTORIDADE,
                    Imagem);
            novoIntent.putExtra(MediaStore.EXTRA_OUTPUT, u);
            startActivityForResult(novoIntent, ACTION_REQUEST_CAMERA);
        } else {
            // The stub screen receives a Foto template named after the item's document id, with
            // order 0 and image movement 0. It sends the Foto back in the "foto" extra, which
            // onActivityResult reads.
            Intent novoIntent = new Intent(getActivity(), FotoCanhotoActivity.class);
            Foto foto = new Foto();
            foto.setDt_UltimaModificacao(new Date());
            foto.setDs_NomeArquivo(String.valueOf(_listaManifestoItem.get(selecao).getId_DocumentoSistema()));
            foto.setDs_Extensao(".jpg");
            foto.setId_DocumentoSistema(_listaManifestoItem.get(selecao).getId_DocumentoSistema());
            foto.setOrdem(Long.valueOf(0));
            foto.setTp_Documento(_listaManifestoItem.get(selecao).getTp_Documento());
            foto.setId_Empresa(_appPrefs.getEmpresa());
            foto.setId_ImagemMovimento(0L);

            Gson gson = new Gson();
            novoIntent.putExtra("foto", gson.toJson(foto));

            startActivityForResult(novoIntent, Utils.ID_FOTO_CANHOTO);
            }

    }

    /**
     * Builds the temp path from the temp folder, company id, a "Col_" prefix for document type
     * "2", and the document id. Company 5, type "2", id 123 gives "<tmp>5_Col_123.jpg", and any
     * other type gives "<tmp>5_123.jpg". A new capture for the same item overwrites the file.
     */
    private String getTempImage() {
        StringBuilder sbImagem = new StringBuilder();
        sbImagem.append(DeliveryPreferences.getTmpImageFolder(getActivity()));
        sbImagem.append(_appPrefs.getEmpresa()).append("_").append(_listaManifestoItem.get(selecao).getTp_Documento().equals("2") ? "Col_": "").append(_listaManifestoItem.get(selecao).getId_DocumentoSistema()).append(".jpg");
        return sbImagem.toString();
    }

    /**
     * Redraws the whole screen for the current selecao. Action bar failures are ignored so the
     * rest still runs. setValuesManifestoItem must precede setFotoList, because it creates the
     * _adapterNota that setFotoList then updates.
     */
    private void refreshUI() {
        // Título da barra com a nota ou a quantidade de notas selecionadas
        try {
            if (_listaManifestoItem.size() == 1)
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("NF: " + _listaManifestoItem.get(selecao).getNr_NotaFiscal());
            else
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(String.valueOf(_listaManifestoItem.size()) + " notas selecionadas ");

            // The occurrence subtitle appears only when exactly one selected item has a saved
            // occurrence; with none or several, the subtitle is empty.
            if (_listaManifestoItemOcorrencia.size() == 1)
                ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle("Ocorrência: " + _listaManifestoItemOcorrencia.get(0).getDs_Ocorrencia());
            else
                ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle("");

            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setIcon(android.R.color.transparent);
        } catch (Exception ex) {
        }
        // Botão anterior
        ibAnterior.setClickable(selecao != 0);
        // Botão próximo
        ibProximo.setClickable(_listaManifestoItem.size() - 1 != selecao);
        // On API 11 and later, a disabled arrow is dimmed to half opacity; older versions remove
        // it from the layout instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ibAnterior.setAlpha(ibAnterior.isClickable() ? 1f : 0.5f);
            ibProximo.setAlpha(ibProximo.isClickable() ? 1f : 0.5f);
        } else {
            ibAnterior.setVisibility(ibAnterior.isClickable() ? View.VISIBLE : View.GONE);
            ibProximo.setVisibility(ibProximo.isClickable() ? View.VISIBLE : View.GONE);
        }
        // With several items selected, a banner warns that the occurrence will be written to all
        // of them.
        if (_listaManifestoItem.size() > 1) {
            ((Delivery) getActivity()).ShowMessage("A ocorrência será aplicada a " + String.valueOf(_listaManifestoItem.size()) + " Notas");
        } else {
            ((Delivery) getActivity()).HideMessage();
        }

        setValuesManifestoItem();

        setFotoList();
    }

    /**
     * Fills the Detalhes, Notas and Ocorrência views from the item at selecao, and decides which
     * buttons, fields and tabs are available for it.
     */
    private void setValuesManifestoItem() {

        List<ManifestoNotaFiscal> manifestoNotaFiscalLista = _listaManifestoItem.get(selecao).getManifestoNotaFiscalLista();
        // Label indicanto qual item que esta sendo mostrado
        tvItem.setText(String.valueOf(selecao + 1) + "/" + String.valueOf(_listaManifestoItem.size()));
        // Tp_Documento is parsed as an index into TipoDocumento's constants, so "1" shows the
        // second constant.
        tvDetalheTipoDocumento.setText(GetEnumDescriptionByTipoDocumento(Integer.parseInt(_listaManifestoItem.get(selecao).getTp_Documento())));
        tvDetalheDocumento.setText(_listaManifestoItem.get(selecao).getNr_Documento());
        tvFotoDocumento.setText(tvDetalheTipoDocumento.getText().toString() + " - " + _listaManifestoItem.get(selecao).getNr_Documento());
        tvDetalheRemetente.setText(_listaManifestoItem.get(selecao).getDs_Remetente());
        tvDetalheNotaFiscal.setText(_listaManifestoItem.get(selecao).getNr_NotaFiscal());
        tvDetalheVolume.setText(_listaManifestoItem.get(selecao).getQt_Volume().toString());
        tvDetalheDestinatario.setText(_listaManifestoItem.get(selecao).getDs_Destinatario());
        tvDetalheEndereco.setText(_listaManifestoItem.get(selecao).getDs_Endereco() + " - " + _listaManifestoItem.get(selecao).getDs_Bairro());
        tvDetalheCidade.setText(_listaManifestoItem.get(selecao).getDs_Cidade() + ", CEP: " + _listaManifestoItem.get(selecao).getCd_CEP());
        // Dates are shown as "dd/MM/yyyy HH:mm", and a missing date leaves the field empty.
        tvDetalheDataEntrada.setText(_listaManifestoItem.get(selecao).getDt_ChegadaLocal() != null ? new SimpleDateFormat("dd/MM/yyyy HH:mm").format(_listaManifestoItem.get(selecao).getDt_ChegadaLocal()) : "");
        tvDetalheDataSaida.setText(_listaManifestoItem.get(selecao).getDt_SaidaLocal() != null ? new SimpleDateFormat("dd/MM/yyyy HH:mm").format(_listaManifestoItem.get(selecao).getDt_SaidaLocal()) : "");
        tvDetalheInicioServico.setText(_listaManifestoItem.get(selecao).getDt_InicioServico() != null ? new SimpleDateFormat("dd/MM/yyyy HH:mm").format(_listaManifestoItem.get(selecao).getDt_InicioServico()) : "");
        tvDetalheFimServico.setText(_listaManifestoItem.get(selecao).getDt_FimServico() != null ? new SimpleDateFormat("dd/MM/yyyy HH:mm").format(_listaManifestoItem.get(selecao).getDt_FimServico()) : "");
        // A new note adapter is created on every refresh, with the shared photo list and this
        // item's notes. The save handler's stub check relies on it.
        _adapterNota = new AdapterNota(getActivity(), this, R.layout.item_nota, listaFoto, manifestoNotaFiscalLista);
        _lvNotas.setAdapter(_adapterNota);
        _lvNotas.setTextFilterEnabled(true);


        // The navigation icon follows the same coordinate test as the navigation click, so the
        // icon shows whether coordinates or the address will be used.
        if (_listaManifestoItem.get(selecao).getNr_Latitude() != null && _listaManifestoItem.get(selecao).getNr_Latitude() != 0 &&
                _listaManifestoItem.get(selecao).getNr_Longitude() != null && _listaManifestoItem.get(selecao).getNr_Longitude() != 0) {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                ibNavegar.setImageDrawable(getResources().getDrawable(R.drawable.ic_navigation, null));
            } else  {
                ibNavegar.setImageDrawable(getResources().getDrawable(R.drawable.ic_navigation));
            }

        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                ibNavegar.setImageDrawable(getResources().getDrawable(R.drawable.ic_navigation1, null));
            } else  {
                ibNavegar.setImageDrawable(getResources().getDrawable(R.drawable.ic_navigation1));
            }
        }
        // The occurrence list only holds items that already have one: the selected item's own is
        // looked up by its id.
        ManifestoItemOcorrencia ocorrenciaSelecao = null;
        // When more than one entry matches the displayed item, the last one wins.
        for (ManifestoItemOcorrencia o : _listaManifestoItemOcorrencia)
            if (o.getId_ManifestoItem().equals(_listaManifestoItem.get(selecao).getId_ManifestoItem()))
                ocorrenciaSelecao = o;
        if (ocorrenciaSelecao != null) {
            // Ocorrência já gravada: mostra os dados e bloqueia a edição
            etManifestoItemComentario.setText(ocorrenciaSelecao.getCm_Entrega());
            etManifestoItemComentario.setEnabled(false);
            etManifestoItemDocumento.setText(ocorrenciaSelecao.getDs_DocumentoRecebedor());
            etManifestoItemDocumento.setEnabled(false);
            etManifestoItemRecebedor.setText(ocorrenciaSelecao.getDs_Recebedor());
            etManifestoItemRecebedor.setEnabled(false);
            // A saved item shows its stored data read-only, with the spinner fixed on the
            // occurrence that was recorded.
            spOcorrencias.setSelection(adapterOcorrencia.getPositionByIdOcorrenciaSistema(ocorrenciaSelecao.getId_OcorrenciaSistema()));
            spOcorrencias.setEnabled(false);
            btIniciarServico.setVisibility(View.GONE);
            btPararServico.setVisibility(View.GONE);
        } else {

            // Items without an occurrence after a declined arrival lose their save and photo
            // controls and the indicators of tabs 1 to 3.
            if(!podeSalvar) {
                    btGravarOcorrencia.setVisibility(View.INVISIBLE);
                    ibObterImagem.setVisibility(View.INVISIBLE);
                    ibObterCanhoto.setVisibility(View.INVISIBLE);
                    mTabHost.getTabWidget().getChildAt(1).setVisibility(View.GONE);
                    mTabHost.getTabWidget().getChildAt(2).setVisibility(View.GONE);
                    mTabHost.getTabWidget().getChildAt(3).setVisibility(View.GONE);
                    btIniciarServico.setVisibility(View.GONE);
                    btPararServico.setVisibility(View.GONE);

                } else {
                    mTabHost.getTabWidget().getChildAt(1).setVisibility(View.VISIBLE);
                    mTabHost.getTabWidget().getChildAt(2).setVisibility(View.VISIBLE);
                    mTabHost.getTabWidget().getChildAt(3).setVisibility(View.VISIBLE);
            }
            //Cai aqui quando não tem ocorrencia e com isso deve-se limpar dos campos
            etManifestoItemComentario.setText("");
            etManifestoItemComentario.setEnabled(true);
            etManifestoItemDocumento.setText("");
            etManifestoItemDocumento.setEnabled(true);
            etManifestoItemRecebedor.setText("");
            etManifestoItemRecebedor.setEnabled(true);

            // Seleciona a ocorrência padrão conforme o tipo do manifesto
            if ("V".equals(_manifesto.getTp_Manifesto()))
                spOcorrencias.setSelection(adapterOcorrencia.getPositionByIdOcorrenciaSistema(_configuracao.getId_OcorrenciaPadraoTransferencia() != null ? _configuracao.getId_OcorrenciaPadraoTransferencia() : 0));
            else
                spOcorrencias.setSelection(adapterOcorrencia.getPositionByIdOcorrenciaSistema(_configuracao.getId_OcorrenciaPadraoEntrega() != null ? _configuracao.getId_OcorrenciaPadraoEntrega() : 0));
            spOcorrencias.setEnabled(true);
        }


        // With service control on, start is offered only when none of the selected items has an
        // occurrence and the displayed item has not started. Stop is offered only after a start
        // and before an end.
        if (_configuracao.getTp_ControlaServico() != null) {
            //se não controlar serviço nem mostra
            if (_configuracao.getTp_ControlaServico().equals("N")) {
                btPararServico.setVisibility(View.GONE);
                btIniciarServico.setVisibility(View.GONE);
            } else {
                //Botão iniciar
                btIniciarServico.setVisibility(_listaManifestoItemOcorrencia.size() == 0
                        && _listaManifestoItem.get(selecao).getDt_InicioServico() == null ? View.VISIBLE : View.GONE);
                //Botão para parar
                btPararServico.setVisibility(_listaManifestoItemOcorrencia.size() == 0
                        && _listaManifestoItem.get(selecao).getDt_InicioServico() != null &&
                        _listaManifestoItem.get(selecao).getDt_FimServico() == null ?
                        View.VISIBLE : View.GONE);
            }
        } else {
            // Sem configuração de serviço: esconde os botões Parar e Iniciar
            btPararServico.setVisibility(View.GONE);
            btIniciarServico.setVisibility(View.GONE);
        }
        // Computed after the service buttons, so it uses the same start and end dates.
        btGravarOcorrencia.setVisibility(mostrarBotaoGravarOcorrencia() ? View.VISIBLE : View.INVISIBLE);

        // Reads the occurrence at the spinner's current position, so the receiver fields follow a
        // selection set in code, which fires no listener call before this line.
        Ocorrencia ocorrencia = adapterOcorrencia.getItem(spOcorrencias.getSelectedItemPosition());
        if (ocorrencia.getTp_BaixarEntrega().equals("S")) {
            etManifestoItemRecebedor.setVisibility(View.VISIBLE);
            etManifestoItemDocumento.setVisibility(View.VISIBLE);
        } else {
            etManifestoItemRecebedor.setVisibility(View.INVISIBLE);
            etManifestoItemDocumento.setVisibility(View.INVISIBLE);
        }



        // Aba de fotos conforme a integração de OK de entrega e a primeira nota da lista
        if (_configuracao.getTp_IntegrarOKEntrega().equals("S")) {
            Boolean exibir = true;
            if (manifestoNotaFiscalLista == null || manifestoNotaFiscalLista.size() == 0)
                exibir = false;

            Iterator<ManifestoNotaFiscal> iterator = manifestoNotaFiscalLista.iterator();
            if (iterator.hasNext()) {
                ManifestoNotaFiscal nota = iterator.next();
                // Nota sem chave ou sem previsão de enviar OK de entrega
                if (nota.getDs_ChaveNFe().trim().equals("") || nota.getTp_IntegrarOKEntrega().equals("N")) {
                    exibir = false;
                }
            }

            mTabHost.getTabWidget().getChildTabViewAt(1).setVisibility(exibir ? View.GONE : View.VISIBLE);
        }
        // Aba de notas só aparece quando integra OK de entrega
        mTabHost.getTabWidget().getChildTabViewAt(2).setVisibility(_configuracao.getTp_IntegrarOKEntrega().equals("S") ? View.VISIBLE : View.GONE);

        // When the tab-1 indicator is hidden, the screen falls back to Detalhes. Otherwise the tab
        // saved in mCurrentTab is reopened.
        if (mTabHost.getTabWidget().getChildAt(1).getVisibility() != View.VISIBLE) {
            mTabHost.setCurrentTab(0);
        } else {
            mTabHost.setCurrentTab(mCurrentTab);

        }

    }

    /**
     * Rule for the save button. With service control null, "N" or any value other than "S", it is
     * visible only when no selected item has an occurrence. With "S", the displayed item must also
     * have both start and end dates, because (a || b || c) ? false : true is true only when all
     * three are false.
     */
    private boolean mostrarBotaoGravarOcorrencia() {
        boolean bGravarOcorrencia = false;
        if (_listaManifestoItemOcorrencia.size() == 0 &&
                (_configuracao.getTp_ControlaServico() == null ||
                        _configuracao.getTp_ControlaServico().equals("N"))) {
            bGravarOcorrencia = true;
        } else {
            if (_configuracao.getTp_ControlaServico() == null || !_configuracao.getTp_ControlaServico().equals("S")) {
                bGravarOcorrencia = _listaManifestoItemOcorrencia.size() == 0;
            } else {
                bGravarOcorrencia = _listaManifestoItemOcorrencia.size() != 0 ||
                        _listaManifestoItem.get(selecao).getDt_InicioServico() == null ||
                        _listaManifestoItem.get(selecao).getDt_FimServico() == null ? false : true;
            }
        }
        return bGravarOcorrencia;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The items are looked up, not inflated here, so the menu must already contain them. The
        // manifest list shows when a manifest id is set, search shows when a company is set, and
        // refresh is always hidden.
        menu.findItem(R.id.action_listaManifestoItem).setVisible(_appPrefs.getId_Manifesto() > 0 ? true : false);
        menu.findItem(R.id.action_buscaManifesto).setVisible(_appPrefs.getEmpresa() > 0 ? true : false);
        menu.findItem(R.id.action_login).setVisible(true);
        menu.findItem(R.id.action_atualizarManifesto).setVisible(false);
    }

    /**
     * Writes one occurrence per selected item and updates each item. If an insert or reload fails,
     * it returns at once: earlier items stay saved, and the screen is neither reloaded nor synced.
     */
    private void saveOcorrencia(Ocorrencia pOcorrencia, String pRecebedor, String pDocumento, String pComentario) {
        long idOcorrencia;
        for (ManifestoItem item : _listaManifestoItem) {
            ManifestoItemOcorrencia manifestoItemOcorrencia = new ManifestoItemOcorrencia();

            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            String hora = format.format(new Date());

            manifestoItemOcorrencia.setId_Cliente(_appPrefs.getEmpresa());
            manifestoItemOcorrencia.setId_Manifesto(item.getId_Manifesto());
            manifestoItemOcorrencia.setId_ManifestoItem(item.getId_ManifestoItem());
            // A null note id makes the occurrence apply to the whole item, not to one invoice.
            manifestoItemOcorrencia.setId_ManifestoNotaFiscal(null);
            manifestoItemOcorrencia.setId_OcorrenciaSistema(pOcorrencia.getId_OcorrenciaSistema());
            manifestoItemOcorrencia.setCd_Ocorrencia(pOcorrencia.getCd_Ocorrencia());
            manifestoItemOcorrencia.setDs_Ocorrencia(pOcorrencia.getDs_Ocorrencia());
            manifestoItemOcorrencia.setDt_Ocorrencia(new Date());
            manifestoItemOcorrencia.setHr_Ocorrencia(hora);
            manifestoItemOcorrencia.setDs_Recebedor(pRecebedor);
            manifestoItemOcorrencia.setDs_DocumentoRecebedor(pDocumento);
            manifestoItemOcorrencia.setCm_Entrega(pComentario);
            // check if GPS enabled
            if (((Delivery) getActivity()).gpsTracker.canGetLocation()) {
                try {
                    Location location = ((Delivery) getActivity()).gpsTracker.getLocation();

                    manifestoItemOcorrencia.setNr_Latitude(location.getLatitude());
                    manifestoItemOcorrencia.setNr_Longitude(location.getLongitude());
                } catch (Exception ex) {

                }
            }
            manifestoItemOcorrencia.setTp_Integrado("N");
            manifestoItemOcorrencia.setTp_BaixarEntrega(pOcorrencia.getTp_BaixarEntrega());

            try {
                Gson gson = new Gson();
                Delivery.logger.log(Level.INFO, gson.toJson(manifestoItemOcorrencia));
            } catch (Exception ex) {
                Delivery.logger.log(Level.SEVERE, ex.toString());
            }
            // Any earlier occurrence with the same item id is deleted first, so each item keeps a
            // single row. Entities already cached in the session stay attached.
            _db.getDaoSession().getManifestoItemOcorrenciaDao().queryBuilder().where(ManifestoItemOcorrenciaDao.Properties.Id_ManifestoItem.eq(manifestoItemOcorrencia.getId_ManifestoItem())).buildDelete().executeDeleteWithoutDetachingEntities();
            idOcorrencia = _db.getDaoSession().getManifestoItemOcorrenciaDao().insert(manifestoItemOcorrencia);

            // insert returns the new row id. Reloading that row confirms the write before the item
            // itself is changed.
            if (idOcorrencia > 0) {
                ManifestoItemOcorrencia manifestoItemOcorrenciaNovo = _db.getDaoSession().getManifestoItemOcorrenciaDao().load(idOcorrencia);
                if (manifestoItemOcorrenciaNovo == null) {

                    ((Delivery) getActivity()).ShowError("Delivery", "Não foi possível gravar a ocorrência");
                    return;

                }

                // When entry and exit are controlled, saving the occurrence also records the exit
                // time.
                if (_configuracao.getTp_ControlaEntradaSaida().equals("S")) {
                    item.setDt_SaidaLocal(new Date());
                    item.setTp_IntegradoSaida("N");
                }
                // Status da entrega: F - Finalizada, O - Ocorrência
                if ("S".equals(pOcorrencia.getTp_BaixarEntrega())) {
                    item.setTp_Status("F");
                } else {
                    item.setTp_Status("O");
                }
                // Empurra o item para o fim da ordenação
                item.setNr_Ordem(item.getNr_Ordem() + 1000);
                // Saves exit, status and order together. An order of 3 is stored as 1003, and
                // saving again adds another 1000.
                _db.getDaoSession().getManifestoItemDao().update(item);

            } else {
                Delivery.logger.log(Level.SEVERE, "Não foi possível gravar no SqlLite");
                return;
            }
        }

        // Reloading picks up the new occurrences, so the refresh shows every saved item read-only
        // and hides the save and service buttons.
        loadData();
        refreshUI();

        // A delivery write-off ("S") with a required signature opens the signature screen first.
        // Background sync then starts from onActivityResult when resultCode is ID_Assinatura. Every other
        // path queues it right away.
        if (pOcorrencia.getTp_BaixarEntrega().equals("S")) {
            if (_configuracao.getObrigarAssinatura()) {
                Intent novoIntent = new Intent(getActivity(), AssinaturaActivity.class);
                Gson gson = new Gson();
                novoIntent.putExtra("itens", gson.toJson(_listaManifestoItem));
                startActivityForResult(novoIntent, Utils.ID_Assinatura);
            } else {
                ((Delivery) getActivity()).enqueueWork();
            }
        } else {
            ((Delivery) getActivity()).enqueueWork();
        }

    }


    /**
     * Uses the number as an ordinal, so a value outside TipoDocumento's range throws instead of
     * returning a label.
     */
    private String GetEnumDescriptionByTipoDocumento(int tipoDocumento) {
        TipoDocumento eResult = TipoDocumento.values()[tipoDocumento];
        return eResult.toString();
    }

    /**
     * Adds four tabs in a fixed order: 0 Detalhes, 1 Fotos, 2 Notas, 3 Ocorrência.
     * setValuesManifestoItem reaches them by these indexes.
     */
    private void setupTabs() {
        mTabHost.setup(); // you must call this before adding your tabs!

        TabHost.TabSpec spec = mTabHost.newTabSpec("DetalheManifestoItem");
        spec.setIndicator(getTabIndicator("Detalhes", R.drawable.ic_dados_entrega));
        spec.setContent(R.id.tabDetalheManifestoItem);
        mTabHost.addTab(spec);

        TabHost.TabSpec specFoto = mTabHost.newTabSpec("ManifestoItemFoto");
        specFoto.setContent(R.id.tabManifestoItemFoto);
        specFoto.setContent(R.id.tabManifestoItemFoto);
        specFoto.setIndicator(getTabIndicator("Fotos", R.drawable.ic_fotos));
        mTabHost.addTab(specFoto);

        TabHost.TabSpec specNota = mTabHost.newTabSpec("tabManifestoItemNotas");
        specNota.setContent(R.id.tabManifestoItemNotas);
        specNota.setIndicator(getTabIndicator("Notas", R.drawable.ic_nota_fiscal));
        mTabHost.addTab(specNota);
        specNota.setIndicator("",
                getResources().getDrawable(
                        R.drawable.ic_nota_fiscal));


        TabHost.TabSpec specOcorrencia = mTabHost.newTabSpec("ManifestoItemOcorrencia");
        specOcorrencia.setContent(R.id.tabManifestoItemOcorrencia);
        specOcorrencia.setIndicator(getTabIndicator("Ocorrência", R.drawable.ic_ocorrencias));
        mTabHost.addTab(specOcorrencia);

    }

    /**
     * Inflates the custom tab indicator with an icon and title. It has no parent, so it can be
     * attached by the TabHost.
     */
    private View getTabIndicator(String title, int icon) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_detalhe_layout, null);
        ImageView iv = (ImageView) view.findViewById(R.id.imageView);
        iv.setImageResource(icon);
        TextView tv = (TextView) view.findViewById(R.id.textView);
        tv.setText(title);
        return view;
    }

    /**
     * Loads the displayed item's photos by document type and id, then points both adapters at the
     * new list and redraws them. clear() first empties the list the adapters still hold, and any
     * exception is ignored.
     */
    public void setFotoList() {
        try {
            listaFoto.clear();
            listaFoto = FotoBL.getFotoList(getActivity(), _listaManifestoItem.get(selecao).getTp_Documento(), _listaManifestoItem.get(selecao).getId_DocumentoSistema());
            adapterFoto.lista = listaFoto;
            adapterFoto.notifyDataSetChanged();

            _adapterNota.lista = listaFoto;
            _adapterNota.notifyDataSetChanged();

        } catch (Exception ex) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs whenever the camera request returns, whatever the result code. It needs a free
        // photo letter from the adapter.
        if (requestCode == ACTION_REQUEST_CAMERA) {
            String letraFoto = String.valueOf(adapterFoto.getProximaLetra());
            // '\0' means the document has no free photo letter left.
            if (letraFoto.equals("\0")) {
                return;
            }

            Foto foto = new Foto();
            foto.setDt_UltimaModificacao(new Date());
            // The file name is the document id, with "Col_" in front for type "2" and the next
            // free letter at the end. Document 123 of type "2" becomes "Col_123" followed by that
            // letter.
            foto.setDs_NomeArquivo((_listaManifestoItem.get(selecao).getTp_Documento().equals("2") ?"Col_": "")+ _listaManifestoItem.get(selecao).getId_DocumentoSistema() + letraFoto);
            foto.setDs_Extensao(".jpg");
            foto.setId_DocumentoSistema(_listaManifestoItem.get(selecao).getId_DocumentoSistema());
            foto.setOrdem(adapterFoto.getOrdem());
            foto.setTp_Documento(_listaManifestoItem.get(selecao).getTp_Documento());
            foto.setId_Empresa(_appPrefs.getEmpresa());
            foto.setId_ImagemMovimento(0L);

            BitmapWorkerTask bitmapWorkerTask = new BitmapWorkerTask(getActivity(), this,
                    _listaManifestoItem.get(selecao).getId_DocumentoSistema(), getTempImage(), foto);
            try {
                // get() waits for the task, so this handler blocks until the photo is filed. On
                // success the photo lists are reloaded.
                ResultadoOperacao result = (ResultadoOperacao) bitmapWorkerTask.execute().get();
                if (result.get_sucesso()) {
                    setFotoList();

                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
        // Checks resultCode, not requestCode, so FotoCanhotoActivity must return ID_FOTO_CANHOTO as
        // its result code for the stub crop to be saved.
        if (resultCode == Utils.ID_FOTO_CANHOTO) {
            try {
                Gson gson = new Gson();
                //Carregar a foto no padrão centerCrop
                Foto foto = gson.fromJson(data.getExtras().getString("foto"), Foto.class);

                // Decodes "<tmp><name>_tmp.jpg", written for the name in the returned Foto, and
                // center-crops it with 1280 and 160 as the crop size.
                Bitmap bitmap = ImageUtils.centerCrop
                        (BitmapFactory.decodeFile(DeliveryPreferences.getTmpImageFolder(getActivity()) + foto.getDs_NomeArquivo() + "_tmp.jpg"), 1280, 160);


                // The cropped stub is written as JPEG at quality 85 into the stubs folder under
                // the returned name.
                File destino = new File(DeliveryPreferences.getImageFolderCanhotos(getActivity()) + foto.getDs_NomeArquivo() + ".jpg");
                FileOutputStream out = new FileOutputStream(destino);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
                out.flush();
                out.close();
                // BitmapWorkerTask deletes the file it files, so it gets a temp copy and the stub
                // stays in the stubs folder.
                out = new FileOutputStream(getTempImage());
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
                out.close();

                String letraFoto = String.valueOf(adapterFoto.getProximaLetra());
                // Same check as in the camera branch.
                if (letraFoto.equals("\0")) {
                    return;
                }
                // ChaveNFE keeps the stub's name, which is the note's access key for notes or the
                // document id for the stub button. The photo is then renamed like a camera photo.
                foto.setChaveNFE(foto.getDs_NomeArquivo());

                foto.setDt_UltimaModificacao(new Date());
                foto.setDs_NomeArquivo((_listaManifestoItem.get(selecao).getTp_Documento().equals("2") ?"Col_": "")+ _listaManifestoItem.get(selecao).getId_DocumentoSistema() + letraFoto);
                foto.setDs_Extensao(".jpg");
                foto.setId_DocumentoSistema(_listaManifestoItem.get(selecao).getId_DocumentoSistema());
                foto.setOrdem(adapterFoto.getOrdem());
                foto.setTp_Documento(_listaManifestoItem.get(selecao).getTp_Documento());
                foto.setId_Empresa(_appPrefs.getEmpresa());
                foto.setId_ImagemMovimento(0L);


                // Passes null as the listener, unlike the camera branch, and files the temp copy
                // written above.
                BitmapWorkerTask bitmapWorkerTask = new BitmapWorkerTask(getActivity(), null,
                        foto.getId_DocumentoSistema(), getTempImage(), foto);
                try {
                    ResultadoOperacao result = (ResultadoOperacao) bitmapWorkerTask.execute().get();
                    if (result.get_sucesso()) {
                        setFotoList();

                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }

            } catch (Exception ex){
                Delivery.logger.log(Level.SEVERE, ex.toString(), ex);
            }
        }
        // A signature result queues the background work that the save step deferred.
        if (resultCode == Utils.ID_Assinatura) {
            ((Delivery) getActivity()).enqueueWork();
        }


    }

    /**
     * Event 0 opens a photo's URI in a viewer with read permission, and a null photo is ignored.
     * Event 1 sends one photo through ManifestoService. Event 2 resets a note's delivery-OK
     * integration and opens the stub screen for it.
     */
    @Override
    public <T> void onEventCallback(int pEvento, T pResult) {
        if (pEvento == 0) {
            if (pResult == null) return;
            Uri destino = ((Foto) pResult).getUri();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(destino, "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(intent);


        }
        //Foi clicado no botão de enviar imagem; a foto selecionada chega em pResult
        if (pEvento == 1) {
            Foto fotoEvento = (Foto) pResult;
            Toast.makeText(getActivity(), "Tentando enviar a imagem: " + fotoEvento.getNome(), Toast.LENGTH_SHORT).show();
            StartFotoService(TipoComando.ENVIARIMAGENS, fotoEvento.getNome());
        }

        //para nota
        if (pEvento == 2) {
            ManifestoNotaFiscal manifestoNotaFiscal = (ManifestoNotaFiscal) pResult;
            // Clearing the integration date and marking it "N" queues the note's delivery-OK
            // again. The data is then reloaded and the screen redrawn before the stub screen
            // opens.
            manifestoNotaFiscal.setDt_IntegradoOKEntrega(null);
            manifestoNotaFiscal.setTp_IntegradoOKEntrega("N");

            _db.getDaoSession().getManifestoNotaFiscalDao().update(manifestoNotaFiscal);

            loadData();
            refreshUI();

            Foto foto = new Foto();
            foto.setDt_UltimaModificacao(new Date());
            // The stub for a note is named after its access key, so onActivityResult stores that
            // key in ChaveNFE.
            foto.setDs_NomeArquivo(manifestoNotaFiscal.getDs_ChaveNFe());
            foto.setDs_Extensao(".jpg");
            foto.setId_DocumentoSistema(_listaManifestoItem.get(selecao).getId_DocumentoSistema());
            foto.setOrdem(Long.valueOf(0));
            foto.setTp_Documento(_listaManifestoItem.get(selecao).getTp_Documento());
            foto.setId_Empresa(_appPrefs.getEmpresa());
            foto.setId_ImagemMovimento(0L);

            Intent novoIntent = new Intent(getActivity(), FotoCanhotoActivity.class);
            Gson gson = new Gson();
            novoIntent.putExtra("foto", gson.toJson(foto));
            startActivityForResult(novoIntent, Utils.ID_FOTO_CANHOTO);

        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the open tab in the static field, so the next setValuesManifestoItem can reopen
        // it.
        mCurrentTab = mTabHost.getCurrentTab();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * These AsyncTaskListener callbacks are required by the interface and do nothing here.
     */
    @Override
    public <T> void onProgressUpdate(T pProgresso) {

    }

    @Override
    public <T> void onPreExecute() {

    }

    @Override
    public <T> void onPostExecute(T pResult) {

    }

    @Override
    public <T> void onTaskComplete(T pResult) {

    }

    private void StartFotoService(TipoComando pTipoComando, String pNome) {

        // Without a connection, the upload is not queued and the user sees a short toast.
        if (!Utils.Conectado(getActivity())) {
            Toast.makeText(getActivity(), "Sem conexão com a internet", Toast.LENGTH_SHORT).show();
            return;
        }

        // The service receives resultReceiver, the command and the photo name as extras. Its reply
        // arrives in resultReceiver.onReceiveResult.
        Intent intent = new Intent(getActivity(), ManifestoService.class);
        intent.putExtra("receiver", resultReceiver);
        intent.putExtra("command", pTipoComando);
        intent.putExtra("nome", pNome);
        ManifestoService.enqueueWork(getActivity(), intent);
    }

}
