/*
 * Lists the service items of the manifest whose id is held in preferences, read through greenDAO
 * together with the occurrence records already stored for that company and manifest. A tap opens
 * the detail screen for one item. A long press starts multi-selection, and the detail button then
 * opens every selected item. The chosen ids are always handed over through preferences before the
 * screen switch. While the fragment is visible, a Handler loop recomputes GPS distances every two
 * minutes. The background tasks report back through the AsyncTaskListener callbacks, which unlock
 * the screen orientation and reload the list.
 */
package com.br.ellenia.Fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.br.ellenia.Adapters.AdapterManifestoItem;
import com.br.ellenia.Delivery;
import com.br.ellenia.Entities.AsyncTaskListener;
import com.br.ellenia.Entities.Manifesto;
import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Entities.ManifestoItemDao;
import com.br.ellenia.Entities.ManifestoItemOcorrencia;
import com.br.ellenia.Entities.ManifestoItemOcorrenciaDao;
import com.br.ellenia.Entities.OcorrenciaDao;
import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.R;
import com.br.ellenia.Tasks.ManifestoTask;
import com.br.ellenia.Tasks.OcorrenciaTask;
import com.br.ellenia.Tasks.RoteirizarTask;
import com.br.ellenia.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ListaManifestoItemFragment extends Fragment  implements AsyncTaskListener {

    /**
     * Progress dialog handed to whichever task is started; each task start replaces it with a new
     * one.
     */
    public ProgressDialog mDialog;
    private DeliveryPreferences _appPrefs;
    private static final String TAG = "ListaManifestoItem";
    private DatabaseManager _db;
    private Manifesto _manifesto;
    private RelativeLayout rlSearch;
    private ListView lvManifestoItem;
    private EditText etSearch;
    private ImageButton ibFala;
    /**
     * True while selection mode is on; it decides whether a tap toggles selection or opens the
     * detail screen, and it controls the visibility of the selection bar.
     */
    private boolean _isMultiChoice = false;
    /**
     * Stays null until setEvents runs, which is why the lifecycle methods check it before touching
     * the ticker.
     */
    private Handler _handler;
    private Runnable mTicker;
    private AdapterManifestoItem adapterManifestoItem;
    private CheckBox cbTodos;
    private Button btDetalhe;
    private RelativeLayout rlMultiple;
    /**
     * Number of occurrence rows stored for the current company, read in loadData; zero makes every
     * navigation attempt show the download prompt instead.
     */
    private long ocorrencias;

    private MenuItem searchItem;

    public MenuItem getSearchItem() {
        return searchItem;
    }

    public void setSearchItem(MenuItem searchItem) {
        this.searchItem = searchItem;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database is opened once here as a shared singleton; loadData and RefreshDistance
        // both query through its DAO session.
        _appPrefs = new DeliveryPreferences(getActivity().getApplicationContext());

        _db = DatabaseManager.getInstance(getActivity().getApplicationContext());
        _db.openReadableDb();

    }

    @Override
    public void onResume() {
        super.onResume();
        // When onCreateView found no manifest, both _manifesto and the adapter are null here; the
        // empty catch lets resume finish without setting the title.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Manifesto: " + _manifesto.getId_ManifestoSistema());
            ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle("Serviços: " + String.valueOf(adapterManifestoItem.getCount()));
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setIcon(android.R.color.transparent);

        } catch (Exception ex) {
        }
        // The distance refresh stopped by onPause starts again.
        if (_handler != null) {
            // Removing first guarantees a single pending ticker even if one was still queued, so
            // the loop never runs twice in parallel.
            _handler.removeCallbacks(mTicker);
            _handler.postDelayed(mTicker, 120000);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem _item = menu.findItem(R.id.action_listaManifestoItem);
        // The list entry is shown only when a manifest id is stored, and the search entry only
        // when a company id is set.
        _item.setVisible(_appPrefs.getId_Manifesto() > 0);
        MenuItem _item_busca = menu.findItem(R.id.action_buscaManifesto);
        _item_busca.setVisible(_appPrefs.getEmpresa() > 0);
        MenuItem _item_login = menu.findItem(R.id.action_login);
        _item_login.setVisible(true);
        MenuItem _item_atualizar = menu.findItem(R.id.action_atualizarManifesto);
        _item_atualizar.setVisible(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View _view = inflater.inflate(R.layout.fragment_lista_manifesto_item, container, false);

        // Runs before any view is wired because it builds the adapter that loadComponents
        // attaches.
        loadData(true);

        // A stored id with no matching row (load returns null) clears the hand-off list and the
        // id, then redirects to the search screen; the inflated view is returned but never wired.
        if (_manifesto == null) {
            _appPrefs.setLista_ManifestoItem(null);
            _appPrefs.setId_Manifesto(0L);
            ((Delivery) getActivity()).CarregarTela(BuscaManifestoFragment.class.getSimpleName());
        } else {
            // Menu, components and listeners are set up only when a manifest exists, so every
            // listener can assume _manifesto and the adapter are non-null.
            setHasOptionsMenu(true);
            loadComponents(_view);
            setEvents();
        }

        return _view;
    }


    private void loadComponents(View mView) {

        rlSearch = (RelativeLayout) mView.findViewById(R.id.rlSearch);
        rlMultiple = (RelativeLayout) mView.findViewById(R.id.rlMultiple);
        etSearch = (EditText) mView.findViewById(R.id.etSearch);
        ibFala = (ImageButton) mView.findViewById(R.id.ibFala);
        cbTodos = (CheckBox) mView.findViewById(R.id.cbTodos);
        btDetalhe = (Button) mView.findViewById(R.id.btDetalhe);
        lvManifestoItem = (ListView) mView.findViewById(R.id.lvManifestoItem);

        lvManifestoItem.setAdapter(adapterManifestoItem);

        // The list allows multiple choice, but the listeners below track selection through each
        // item's Selecionado flag, and the adapter counts those flags.
        lvManifestoItem.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Typed filtering does not come from the ListView; it runs through the etSearch watcher
        // installed in setEvents.
        lvManifestoItem.setTextFilterEnabled(true);

    }

    /**
     * With first true it creates the adapter; with false it feeds new data to the existing one, so
     * a call with true must come first or the else branch hits a null adapter.
     */
    private void loadData(Boolean first)
    {
        // Clears any id list left from an earlier hand-off so a stale selection is not reused.
        _appPrefs.setLista_ManifestoItem(null);

        _manifesto = _db.getDaoSession().getManifestoDao().load(_appPrefs.getId_Manifesto());

        // Refreshed on each load, so a later loadData(false) picks up occurrences downloaded in
        // the meantime.
        ocorrencias = _db.getDaoSession().getOcorrenciaDao().queryBuilder().where(OcorrenciaDao.Properties.Id_Cliente.eq(_appPrefs.getEmpresa())).count();

        if (_manifesto == null)
            return;


        // Both conditions apply together: only occurrences for this company and this manifest
        // reach the adapter.
        QueryBuilder<ManifestoItemOcorrencia> manifestoItemOcorrenciaQueryBuilder = _db.getDaoSession().getManifestoItemOcorrenciaDao().queryBuilder();
        manifestoItemOcorrenciaQueryBuilder.where(ManifestoItemOcorrenciaDao.Properties.Id_Cliente.eq(_appPrefs.getEmpresa()));
        manifestoItemOcorrenciaQueryBuilder.where(ManifestoItemOcorrenciaDao.Properties.Id_Manifesto.eq(_appPrefs.getId_Manifesto()));

        List<ManifestoItemOcorrencia> itensEnviados = manifestoItemOcorrenciaQueryBuilder.list();

        if(first)
            adapterManifestoItem = new AdapterManifestoItem(getActivity(), R.layout.item_manifesto_item, _manifesto.getManifestoItemLista(), itensEnviados);
        else
        {
            adapterManifestoItem.updateItems(_manifesto.getManifestoItemLista(),itensEnviados,false);
        }

    }

    private void setEvents() {

        // Distances are computed once right away; the ticker set up below only runs its first pass
        // after two minutes.
        RefreshDistance();

        ((Delivery) getActivity()).ObterLatitudeLongitude();

        // Selection mode starts on only when the adapter already reports selected items.
        _isMultiChoice =adapterManifestoItem.getSelectedCount() > 0;
        rlMultiple.setVisibility(_isMultiChoice ? View.VISIBLE : View.GONE);

        btDetalhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no occurrence types stored, no detail screen opens; the user is offered the
                // download instead.
                if (ocorrencias == 0) {
                    BaixarOcorrencias();
                } else {
                    if (adapterManifestoItem.getSelectedCount() > 0) {
                        // The selected ids go into preferences before the screen switch, the same
                        // hand-off the single-tap path uses.
                        _appPrefs.setLista_ManifestoItem(adapterManifestoItem.getSelectedCItems());
                        ((Delivery) getActivity()).CarregarTela(ManifestoItemDetalheFragment.class.getSimpleName());
                    } else
                        ((Delivery) getActivity()).ShowMessage("Necessário selecionar pelo menos 1 item");
                }
            }
        });

        cbTodos.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                // Selects or clears every item at once, then redraws the rows.
                adapterManifestoItem.setAllSelected(isChecked);
                adapterManifestoItem.notifyDataSetChanged();
            }
        });

        lvManifestoItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {


                // In selection mode a tap toggles the item, except items whose occurrence the
                // adapter reports as integrated. Example: one item selected, tap it again, the
                // count becomes 0 and selection mode ends.
                if (_isMultiChoice) {
                    ManifestoItem item = adapterManifestoItem.getItem(index);
                    Boolean ocorrenciaIntegrada = adapterManifestoItem.getOcorrenciaIntegrada(item.getId_ManifestoItem());
                    if (!ocorrenciaIntegrada)
                        item.setSelecionado(!item.getSelecionado());
                    if (adapterManifestoItem.getSelectedCount() == 0)
                        _isMultiChoice = false;
                    adapterManifestoItem.notifyDataSetChanged();
                } else {

                    if (ocorrencias == 0)
                        BaixarOcorrencias();
                    else {
                        // Outside selection mode the tapped item alone becomes the hand-off list.
                        ManifestoItem item = adapterManifestoItem.getItem(index);
                        List<Long> _list = new ArrayList<>();
                        _list.add(item.getId_ManifestoItem());

                        _appPrefs.setLista_ManifestoItem(_list);

                        ((Delivery) getActivity()).CarregarTela(ManifestoItemDetalheFragment.class.getSimpleName());
                    }
                }

                // Runs after both branches so the selection bar always matches the mode.
                rlMultiple.setVisibility(_isMultiChoice ? View.VISIBLE : View.GONE);
            }
        });

        // A long press toggles with the same integrated-item rule, but sets the mode from the
        // resulting count. Pressing an unselected, non-integrated item gives count 1 and turns the
        // mode on.
        lvManifestoItem.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

                try {
                    ManifestoItem item = adapterManifestoItem.getItem(i);
                    Boolean ocorrenciaIntegrada = adapterManifestoItem.getOcorrenciaIntegrada(item.getId_ManifestoItem());
                    if (!ocorrenciaIntegrada)
                        item.setSelecionado(!item.getSelecionado());

                    if (adapterManifestoItem.getSelectedCount() == 0) {
                        _isMultiChoice = false;
                    } else {
                        _isMultiChoice = true;
                    }

                    adapterManifestoItem.notifyDataSetChanged();
                    rlMultiple.setVisibility(_isMultiChoice ? View.VISIBLE : View.GONE);

                } catch (Exception ext) {
                }

                // Returning true consumes the long press, so the item click listener does not also
                // fire for it.
                return true;
            }

        });

        etSearch.addTextChangedListener(new ListaManifestoItemTextWatcher());

        // refresh the distances every two minutes
        _handler = new Handler();
        // The runnable posts itself again after each run, giving a loop every 120000 ms, which is
        // 2 minutes. onPause and onStop remove it, onResume posts it again.
        mTicker = new Runnable() {
            public void run() {
                RefreshDistance();
                // Each run schedules the next one. This repeats every 120000 ms until onPause or
                // onStop removes the callback.
                _handler.postDelayed(mTicker, 120000);
            }
        };
        _handler.postDelayed(mTicker, 120000);

    }

    private void BaixarOcorrencias() {
        // Repeats the callers' check, so the prompt appears only while no occurrences are stored.
        if (ocorrencias == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setIcon(R.drawable.alerta);
            builder.setTitle("Ocorrências");
            // With cancel disabled and only a positive button, the dialog can close only by
            // starting the download.
            builder.setCancelable(false);
            builder.setIcon(R.drawable.chegada);
            builder.setMessage("Necessário atualizar as ocorrências para o celular, deseja fazer isso agora?");
            builder.setPositiveButton("Atualizar Agora", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int botao) {
                    mDialog = new ProgressDialog(getActivity());
                    mDialog.setMessage("Baixando ocorrências. \n Por favor aguarde...");
                    mDialog.setTitle("Ocorrências");
                    mDialog.setIndeterminate(true);
                    mDialog.setCancelable(false);

                    // The fragment is passed as the listener, so the task's progress callbacks
                    // arrive at onPreExecute and onTaskComplete below.
                    OcorrenciaTask _task = new OcorrenciaTask(getActivity(), mDialog, ListaManifestoItemFragment.this, null);
                    _task.execute();
                }
            });
            builder.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Only the refresh entry is handled here; any other id falls through to the default
            // handling.
            case R.id.action_atualizarManifesto: {

                ObterManifesto();

                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void ObterManifesto() {

        mDialog = new ProgressDialog(getActivity());
        mDialog.setMessage("Carregando Manifesto.");
        mDialog.setTitle("Manifesto");
        mDialog.setIndeterminate(true);
        mDialog.setCancelable(false);

        // The manifest is requested by its system id. The outcome returns through onTaskComplete,
        // which reloads the list.
        ManifestoTask _task = new ManifestoTask(getActivity(), mDialog, _manifesto.getId_ManifestoSistema(), this, null);

        _task.execute();

    }

    /**
     * The checks run in a fixed order: a stored manifest id, then a GPS fix, then connectivity. A
     * missing GPS fix opens the settings prompt and stops.
     */
    private void Roteirizar() {
        if (_appPrefs.getId_Manifesto() > 0) {
            if (!((Delivery) getActivity()).gpsTracker.canGetLocation()) {
                ((Delivery) getActivity()).gpsTracker.showSettingsAllert();
                return;
            }

            boolean conectado = Utils.Conectado(getContext());

            if (!conectado)
                ((Delivery) getActivity()).ShowError("Delivery", "Sem acesso a internet");
            else {
                mDialog = new ProgressDialog(getContext());
                mDialog.setMessage("Por favor Aguarde...");
                mDialog.setTitle("Delivery");
                mDialog.setIndeterminate(true);
                mDialog.setCancelable(false);

                RoteirizarTask _task = new RoteirizarTask(getContext(), mDialog, this);
                _task.execute();
            }
        } else
            ((Delivery) getActivity()).ShowError("Delivery", "Nenhum manifesto ativo");
    }

    private void RefreshDistance() {

        try {

            // Items are re-read from the DAO rather than taken from the adapter, so database
            // changes made by the tasks appear in the list.
            List<ManifestoItem> itensLista = _db.getDaoSession().getManifestoItemDao().queryBuilder().where(ManifestoItemDao.Properties.Id_Manifesto.eq(_manifesto.getId_Manifesto())).list();

            for (ManifestoItem _item : itensLista) {
                _item.setDistancia(0d);
                Location _location = ((Delivery) getActivity()).gpsTracker.getLocation();
                // The location is read once per item. If it is null, the resulting exception ends
                // the whole refresh before the adapter is updated.
                _item.setDistancia(((Delivery) getActivity()).gpsTracker.getDistance(_location.getLatitude(), _location.getLongitude(), _item.getNr_Latitude(), _item.getNr_Longitude()));
            }
            // Passes null in place of the stored occurrence list; only the items and their
            // distances are refreshed here.
            adapterManifestoItem.updateItems(itensLista, null, false);
            adapterManifestoItem.notifyDataSetChanged();
        } catch (Exception exr) {

        }
    }

    private class ListaManifestoItemTextWatcher implements TextWatcher {

        public ListaManifestoItemTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // The whole search text goes to the adapter's filter on every change; a failure is
                // only logged.
                adapterManifestoItem.getFilter().filter(s.toString());
            } catch (Exception e) {
                Log.e(TAG, "Erro ao tentar Filtar itens na lista.");
            }

        }


    }


    @Override
    public void onPause() {
        super.onPause();
        if (_handler != null) {
            // Stops the distance loop while the fragment is not in the foreground; onResume
            // restarts it.
            _handler.removeCallbacks(mTicker);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (_handler != null) {
            // Repeats the removal so the loop is also stopped when the fragment stops.
            _handler.removeCallbacks(mTicker);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved; on re-creation the state is rebuilt from preferences and the database
        // in onCreateView.
        super.onSaveInstanceState(outState);

    }

    @Override
    public <T> void onPreExecute() {
        // Locks the orientation while a task runs, so a rotation does not re-create the activity
        // during the task.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
    }

    @Override
    public <T> void onProgressUpdate(T result) {

    }

    @Override
    public <T> void onTaskComplete(T result) {
        // Rotation is allowed again, and distances are refreshed after any task completes.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        RefreshDistance();

        // Only an exact ResultadoOperacao result shows a message and reloads the list. An empty
        // message is replaced by a default text naming the manifest's system id.
        if (result.getClass() == ResultadoOperacao.class) {
            ((Delivery) getActivity()).ShowMessage("Delivery", "".equals(((ResultadoOperacao) result).get_mensagem()) ? "O manifesto " + _manifesto.getId_ManifestoSistema() + " foi atualizado" : ((ResultadoOperacao) result).get_mensagem());
            loadData(false);
        }
    }

    @Override
    public <T> void onEventCallback(int i, T result) {

    }

    @Override
    public <T> void onPostExecute(T result) {

    }
}
