/*
 * Lets the user load a manifest, either by one manifest number or, when the stored usage type is
 * "D", by a list of document numbers added one at a time. onCreateView builds the screen and wires
 * the handlers. The search button checks the input and any pending write-offs before
 * ObterManifesto picks a ManifestoTask constructor and runs it with this fragment as listener. The
 * task calls back into onPreExecute and onPostExecute, which lock and then free screen rotation,
 * and into onTaskComplete, which stores the returned manifest id and opens the item list screen.
 * The conhecimentos list is shared by the adapter, the add and remove handlers and the task.
 */
package com.br.ellenia.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.br.ellenia.Delivery;
import com.br.ellenia.Entities.AsyncTaskListener;
import com.br.ellenia.Entities.ConfiguracaoCliente;
import com.br.ellenia.Entities.Manifesto;
import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Entities.ManifestoItemDao;
import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Enums.Status;
import com.br.ellenia.Enums.TipoComando;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.R;
import com.br.ellenia.Tasks.ManifestoTask;
import com.br.ellenia.Utils.Utils;
import com.br.sensingtoolkit.TTS.TextToSpeechInitializer;
import com.br.sensingtoolkit.activation.SpeechActivator;

import java.util.ArrayList;
import java.util.List;

public class BuscaManifestoFragment extends Fragment implements AsyncTaskListener {

    private TextView tvManifesto;
    private EditText _etManifesto;
    private EditText etDocumento;
    private Button btAdicionarDocumento;
    private ImageButton btFala;
    private ListView lvDocumento;
    private RelativeLayout rlDocumento;
    private RelativeLayout rlManifesto;
    /**
     * Wraps conhecimentos itself rather than a copy, so edits to that list show in lvDocumento
     * only after notifyDataSetChanged.
     */
    private ArrayAdapter adapterDocumento;
    private Button _btBuscarManifesto;
    private DeliveryPreferences _appPrefs;
    /**
     * Loaded in onCreateView by the company id held in preferences. Its OBrigarBaixa flag decides
     * whether pending items block a new search, and its Ds_Cliente becomes the action bar title.
     */
    private ConfiguracaoCliente _configuracaoCliente;
    private SpeechActivator speechActivator;
    private TextToSpeechInitializer ttsInit;
    DatabaseManager _db;
    /**
     * Created anew on each search and handed to ManifestoTask, which shows and closes it while the
     * request runs.
     */
    public ProgressDialog mDialog;
    private static final String ON_DONE_PROMPT_TTS_PARAM = "ON_DONE_PROMPT";
    /**
     * Document numbers entered in "D" mode, in the order added; the add handler does not check for
     * duplicates, so the same number can appear twice.
     */
    List<String> conhecimentos = new ArrayList<>();

    private static final String TAG = BuscaManifestoFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _db = DatabaseManager.getInstance(getActivity().getApplicationContext());
        // The readable database must be open before the configuration DAO load just below.
        _db.openReadableDb();
        _appPrefs = new DeliveryPreferences(getContext());
        _configuracaoCliente =
                _db.getDaoSession().getConfiguracaoClienteDao().load(_appPrefs.getEmpresa());
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_busca_manifesto, container, false);

        tvManifesto = (TextView) rootView.findViewById(R.id.tvManifesto);
        _etManifesto = (EditText) rootView.findViewById(R.id.etManifesto);
        _btBuscarManifesto = (Button) rootView.findViewById(R.id.btBuscarManifesto);
        btFala = (ImageButton) rootView.findViewById(R.id.ibFala);

        btAdicionarDocumento = (Button) rootView.findViewById(R.id.btAdicionarDocumento);
        etDocumento = (EditText) rootView.findViewById(R.id.etDocumento);
        lvDocumento = (ListView) rootView.findViewById(R.id.lvDocumento);

        rlDocumento = (RelativeLayout) rootView.findViewById(R.id.rlDocumento);
        rlManifesto= (RelativeLayout) rootView.findViewById(R.id.rlManifesto);

        // The list is a field, so a view built again for the same fragment instance would
        // otherwise show the previous documents.
        conhecimentos.clear();
        adapterDocumento = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item,
                conhecimentos);

        lvDocumento.setAdapter(adapterDocumento);

        // Only "D" selects document mode; any other value shows the manifest number field. The
        // same preference is read again at click time and in ObterManifesto.
        if(_appPrefs.getTipoUtilizacao().equals("D")) {
            tvManifesto.setText("Digite os números de documentos e clique em adicionar");
            rlManifesto.setVisibility(View.GONE);
            rlDocumento.setVisibility(View.VISIBLE);
            etDocumento.requestFocus();
        }
        else {
            tvManifesto.setText("Digite o número do Manifesto");
            rlDocumento.setVisibility(View.GONE);
            rlManifesto.setVisibility(View.VISIBLE);
            _etManifesto.requestFocus();
        }

        // Trigger the keyboard automatically
        ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(_etManifesto, InputMethodManager.SHOW_IMPLICIT);


        _btBuscarManifesto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Text still in etDocumento but never added does not count, so an empty list
                // blocks the search even when the field has text.
                if(_appPrefs.getTipoUtilizacao().equals("D")) {
                    if(conhecimentos.isEmpty()) {
                        etDocumento.setError("Necessário informar pelo menos 1 conhecimento");
                        etDocumento.requestFocus();
                        return;
                    }
                }
                else if (_etManifesto.getText().toString().trim().equals("")) {
                    _etManifesto.setError("Informe do número no Manifesto");
                    _etManifesto.requestFocus();
                    return;
                }

                // Pending write-offs cause a dialog instead of an immediate search; with none, the
                // search runs at once.
                if (Utils.ExisteBaixasPendentes(getActivity())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Busca");
                    // Dismissing with the back key closes the dialog without searching.
                    builder.setCancelable(true);

                    // When OBrigarBaixa is false the user may confirm and search anyway; when true
                    // the only button goes to CarregarTela("") and no search starts.
                    if (!_configuracaoCliente.getOBrigarBaixa()) {
                        builder.setMessage("Há itens no manifesto que necessitam de ocorrências. \n" +
                                "Por favor finalize-os antes de buscar o próximo manifesto. \n" +
                                " Caso decida continuar, as informações não serão atualizadas para a transportadora. \n" +
                                "Deseja realmente continuar?");

                        builder.setPositiveButton("Sim, Estou Ciente", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ObterManifesto();
                            }
                        });
                        builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closes the dialog with no search.
                                return;
                            }
                        });
                    } else {
                        builder.setMessage("Há itens no manifesto que necessitam de ocorrências. \n" +
                                "Por favor finalize-os antes de buscar o próximo manifesto. \n ");

                        builder.setPositiveButton("Sim, Estou Ciente", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((Delivery) getActivity()).CarregarTela("");
                            }
                        });
                    }
                    builder.show();
                }
                else
                    ObterManifesto();
            }
        });

        // Empty input is ignored. Non-empty text is added as typed, untrimmed, and the field is
        // cleared for the next number. Any exception is swallowed, leaving the list unchanged.
        btAdicionarDocumento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!etDocumento.getText().toString().isEmpty()) {
                        conhecimentos.add(etDocumento.getText().toString());
                        adapterDocumento.notifyDataSetChanged();
                        etDocumento.setText("");
                    }
                }
                catch(Exception ex) {

                }
            }
        });

        // Long-pressing a row removes that document by position. Returning true consumes the
        // event, so no normal click follows.
        lvDocumento.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    conhecimentos.remove(position);
                    adapterDocumento.notifyDataSetChanged();
                }
                catch (Exception ex){

                }
                return true;
            }
        });

        return rootView;
    }

    /**
     * Runs the search for the current mode. The progress dialog cannot be cancelled, so the user
     * waits for the task to close it.
     */
    private void ObterManifesto() {
        // MANIFESTO
        mDialog = new ProgressDialog(getActivity());
        mDialog.setMessage("Carregando Manifesto.");
        mDialog.setTitle("Manifesto");
        mDialog.setIndeterminate(true);
        mDialog.setCancelable(false);

        if(_appPrefs.getTipoUtilizacao().equals("D")) {
            // With exactly one document, the local database is checked first for items carrying
            // that number.
            if (conhecimentos.size() == 1) {
                List<ManifestoItem> cacheResult = _db.getDaoSession().getManifestoItemDao().queryBuilder()
                        .where(ManifestoItemDao.Properties.Nr_Documento.eq(conhecimentos.get(0).trim())).list();

                if (cacheResult != null && cacheResult.size() > 0) {
                    // When several cached items match, the last one's manifest is used: with two
                    // matches, index 1. If that manifest is not stored locally, 0L is sent as the
                    // system manifest id.
                    Manifesto _manifesto = _db.getDaoSession().getManifestoDao().load(cacheResult.get(cacheResult.size() - 1).getId_Manifesto());
                    ManifestoTask task = new ManifestoTask(getActivity(), mDialog, _manifesto != null ? _manifesto.getId_ManifestoSistema().longValue() : 0L, 0L, conhecimentos, BuscaManifestoFragment.this, TipoComando.NENHUM, null);
                    task.execute();
                } else {
                    // No cached match: the whole document list is sent to the task instead.
                    ManifestoTask task = new ManifestoTask(getActivity(), mDialog, conhecimentos, BuscaManifestoFragment.this, null);
                    task.execute();
                }
            }
            else {
                // Two or more documents always skip the cache lookup.
                ManifestoTask task = new ManifestoTask(getActivity(), mDialog, conhecimentos, BuscaManifestoFragment.this, null);
                task.execute();
            }

        }
        else {
            // The number is trimmed before parsing, so "  123 " is sent as 123; a blank field
            // would be sent as 0L.
            ManifestoTask task = new ManifestoTask(getActivity(), mDialog,
                    _etManifesto.getText().toString().trim().equals("") ? 0L : Integer.parseInt(_etManifesto.getText().toString().trim()), BuscaManifestoFragment.this, null);
            task.execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any failure while customizing the action bar, such as the activity having no support
        // action bar, is ignored.
        try {
            // Personalizar a ActionBar
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(_configuracaoCliente.getDs_Cliente());
            ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle("");
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setIcon(android.R.color.transparent);

        }
        catch(Exception ex) {

        }
    }


    @Override
    public <T> void onPreExecute() {
        // Rotation is locked while the task runs so the screen keeps its orientation;
        // onPostExecute restores sensor-based rotation.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
    }

    @Override
    public <T> void onEventCallback(int result, T obj) { }

    @Override
    public <T> void onProgressUpdate(T obj) { }

    @Override
    public <T> void onPostExecute(T result) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The item list action appears only once a manifest id above 0 is stored. Searching is
        // hidden since this is the search screen, and the login action stays available.
        menu.findItem(R.id.action_listaManifestoItem).setVisible(_appPrefs.getId_Manifesto() > 0 ? true : false);
        menu.findItem(R.id.action_buscaManifesto).setVisible(false);
        menu.findItem(R.id.action_login).setVisible(true);
        menu.findItem(R.id.action_atualizarManifesto).setVisible(false);
    }

    @Override
    public <T> void onTaskComplete(T result) {
        // The task must deliver a ResultadoOperacao; any other type fails this cast.
        ResultadoOperacao resultadoOperacao = (ResultadoOperacao)result;
        List<Manifesto> manifestos = new ArrayList<>();

        // On success the first manifest's id is saved in preferences, then background work is
        // queued and the item list screen is opened.
        if(resultadoOperacao.get_sucesso()) {
            manifestos = (List<Manifesto>)resultadoOperacao.get_listaClasse();

            _appPrefs.setId_Manifesto(manifestos.get(0).getId_Manifesto());
            ((Delivery) getActivity()).enqueueWork();
            ((Delivery) getActivity()).CarregarTela(ListaManifestoItemFragment.class.getSimpleName());

        }
        else if(resultadoOperacao.get_retorno() == Status.GENERICERROR){
            ((Delivery)getActivity()).ShowError("Buscar Manifesto", resultadoOperacao.get_mensagem());
        }
    }

}
