/*
 * Runs one manifest command off the UI thread and reports through an optional progress dialog and
 * an AsyncTaskListener. doInBackground chooses a branch from the TipoComando. The two send
 * commands check connectivity and then queue the work on ManifestoService with the ResultReceiver.
 * NENHUM and OBTERMANIFESTO download the manifest, either by system id or, when the usage type is
 * "D", by document list, and store it through Utils.DeserializarManifesto. They then read it back
 * from the local database, and because the download overwrites _id_manifesto with the server's id,
 * that lookup uses the new id. Offline, only the local lookup runs.
 */
package com.br.ellenia.Tasks;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.br.ellenia.Delivery;
import com.br.ellenia.Entities.AsyncTaskListener;
import com.br.ellenia.Entities.Manifesto;
import com.br.ellenia.Entities.ManifestoDao;
import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Entities.ManifestoItemDao;
import com.br.ellenia.Entities.ManifestoItemOcorrencia;
import com.br.ellenia.Entities.ManifestoItemOcorrenciaDao;
import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Entities.Usuario;
import static com.br.ellenia.Enums.Status.*;
import com.br.ellenia.Enums.TipoComando;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Helpers.HttpHelper;
import com.br.ellenia.Services.BL.ManifestoBL;
import com.br.ellenia.Services.ManifestoService;
import com.br.ellenia.Utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

public class ManifestoTask extends AsyncTask<String, String, ResultadoOperacao> {

    /**
     * Chooses the branch in doInBackground; NENHUM and OBTERMANIFESTO lead to the same fetch.
     */
    private TipoComando _tipo;
    /**
     * Manifest system id; not final because both online fetches replace it with the id of the
     * deserialized manifest before the local lookup.
     */
    private long _id_manifesto;
    /**
     * Documents for the per-document fetch; when null the server receives "0" instead of a joined
     * list.
     */
    private final List<String> _conhecimentos;
    /**
     * Read only by EnviarManifestoItem; the shorter constructors leave it at 0.
     */
    private long _id_ManifestoItem;
    private DeliveryPreferences _app;
    private AsyncTaskListener callback;
    ProgressDialog _progress;
    /**
     * Carried inside the service intent so ManifestoService can report back later; this task only
     * forwards it.
     */
    private final ResultReceiver _receiver;
    protected Context context;
    DatabaseManager _db;

    /**
     * Fetch by manifest id with command NENHUM and no document list.
     */
    public ManifestoTask(Context context, ProgressDialog progress, long id_manifesto, AsyncTaskListener listener, ResultReceiver receiver) {
        this(context, progress, id_manifesto, 0, null, listener, TipoComando.NENHUM, receiver);
    }

    /**
     * Lets the caller choose the command for a manifest id, for example ENVIARDADOSMANIFESTO to
     * queue a send.
     */
    public ManifestoTask(Context context, ProgressDialog progress, long id_manifesto, AsyncTaskListener listener, TipoComando tipoComando, ResultReceiver receiver) {
        this(context, progress, id_manifesto, 0, null, listener, tipoComando, receiver);
    }

    /**
     * Fetch by document list with manifest id 0 and command NENHUM.
     */
    public ManifestoTask(Context context, ProgressDialog progress, List<String> conhecimentos, AsyncTaskListener listener, ResultReceiver receiver) {
        this(context, progress, 0, 0, conhecimentos, listener, TipoComando.NENHUM, receiver);
    }

    /**
     * Every other constructor delegates here; preferences and the shared DatabaseManager instance
     * are resolved from the context when the task is built.
     */
    public ManifestoTask(Context context, ProgressDialog progress, long id_manifesto, long id_ManifestoItem, List<String> conhecimentos, AsyncTaskListener listener, TipoComando tipoComando, ResultReceiver receiver) {
        this._progress = progress;
        this.context = context;
        this.callback = listener;
        this._receiver = receiver;
        this._id_manifesto = id_manifesto;
        this._id_ManifestoItem = id_ManifestoItem;
        this._conhecimentos = conhecimentos;
        this._app = new DeliveryPreferences(context);
        this._tipo = tipoComando;
        this._db = DatabaseManager.getInstance(this.context);
    }

    /**
     * Runs on the UI thread for each publishProgress; the listener gets all values, but the dialog
     * shows only the first string.
     */
    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        if (callback != null) {
            callback.onProgressUpdate(values);
        }
        if (this._progress != null) {
            this._progress.setMessage(values[0]);
        }

    }

    /**
     * The dialog is shown and the listener notified before doInBackground starts on the worker
     * thread.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (this._progress != null) {
            this._progress.show();
        }
        if (callback != null) {
            callback.onPreExecute();
        }
    }

    @Override
    protected void onPostExecute(ResultadoOperacao r) {
        super.onPostExecute(r);
        // DISMISS DIALOG HERE
        if (this._progress != null) {
            this._progress.dismiss();
        }
        if (callback != null) {
            callback.onTaskComplete(r);
        }
    }

    /**
     * A command with no branch returns success with an empty message and no data.
     */
    @Override
    protected ResultadoOperacao doInBackground(String... params) {
        if (_tipo == TipoComando.NENHUM) {
            return ObterManifesto();
        } else if (_tipo == TipoComando.ENVIARDADOSMANIFESTO) {
            return EnviarManifesto();
        } else if (_tipo == TipoComando.ENVIARDADOSMANIFESTOITEM) {
            return EnviarManifestoItem();
        } else if (_tipo == TipoComando.OBTERMANIFESTO) {
            return ObterManifesto();
        } else {
            return new ResultadoOperacao(true, "", null);
        }
    }

    /**
     * Loads the item only to put its invoice number in the progress text; the send itself runs
     * later in ManifestoService, so a true result means the work was queued, not finished.
     */
    private ResultadoOperacao EnviarManifestoItem() {
        ManifestoItem manifestoItem = this._db.getDaoSession().getManifestoItemDao().queryBuilder()
                .where(ManifestoItemDao.Properties.Id_ManifestoItem.eq(_id_ManifestoItem)).unique();

        if (!Utils.Conectado(this.context)) {
            return new ResultadoOperacao<>(false, "Sem conexão com a internet para efetuar a operação.", null, GENERICERROR);
        }
        publishProgress("Enviando dados da nota Fiscal: "+ manifestoItem.getNr_NotaFiscal() + "\n Você será notificado quando finalizar o envio.");
        Intent serviceIntent = new Intent(this.context, ManifestoService.class);
        serviceIntent.putExtra("receiver", this._receiver);
        // The service gets the same TipoComando, which lets it tell an item send from a manifest
        // send when both use the "id" key.
        serviceIntent.putExtra("command", _tipo);
        serviceIntent.putExtra("id", _id_ManifestoItem);
        ManifestoService.enqueueWork(this.context, serviceIntent);
        return new ResultadoOperacao<>(true, "", null);

    }

    /**
     * Progress is published before the connectivity check, so the message appears even when the
     * offline failure is returned.
     */
    private ResultadoOperacao EnviarManifesto() {
        publishProgress("Enviando dados do manifesto: "+ String.valueOf(_id_manifesto) + "\n Você será notificado quando finalizar o envio.");
        if (!Utils.Conectado(this.context)) {
            return new ResultadoOperacao<>(false, "Sem conexão com a internet para efetuar a operação.", null, GENERICERROR);
        }
        Intent serviceIntent = new Intent(this.context, ManifestoService.class);
        serviceIntent.putExtra("receiver", this._receiver);
        serviceIntent.putExtra("command", _tipo);
        serviceIntent.putExtra("id", _id_manifesto);
        ManifestoService.enqueueWork(this.context, serviceIntent);
        return new ResultadoOperacao<>(true, "", null);
    }

    /**
     * Online, the fetch result is replaced by the local lookup only when the fetch succeeds, so
     * server errors reach the listener unchanged. Any exception becomes a failed result with the
     * exception text and GENERICERROR.
     */
    private ResultadoOperacao ObterManifesto() {
        try {
            this._db.openReadableDb();
            ResultadoOperacao r = null;
            if (Utils.Conectado(this.context)) {
                if (this._app.getTipoUtilizacao().equals("D")) {
                    r = ObterManifestoOnLinePorDocumento();
                } else {
                    r = ObterManifestoOnLine();
                }
                // Final success depends on the local lookup finding exactly one matching manifest.
                if (r.get_sucesso())
                    r = ObterManifestoLocal(this._id_manifesto);
                return r;

            } else {
                return ObterManifestoLocal(this._id_manifesto);
            }
        } catch (Exception e) {
            Delivery.logger.log(Level.INFO, e.toString());
            return new ResultadoOperacao(false, e.toString(), null, GENERICERROR);
        }
    }

    /**
     * Returns false when local data is still waiting to be sent: an item with an arrival date
     * whose arrival flag isn't "S", then an item with a departure date whose departure flag isn't
     * "S", then an occurrence flagged "N". Checks stop at the first non-empty query, and true
     * means all three are empty.
     */
    private Boolean VerifyPendingManifesto() {
        QueryBuilder<ManifestoItem> qbManifestoItens = this._db.getDaoSession().getManifestoItemDao().queryBuilder();
        // These are static greenDAO flags, so SQL and value logging stay on for every later query
        // in the process.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        qbManifestoItens.where(ManifestoItemDao.Properties.Dt_ChegadaLocal.isNotNull());
        qbManifestoItens.where(ManifestoItemDao.Properties.Tp_IntegradoChegada.notEq("S"));
        List<ManifestoItem> manifestosItensPendentes = qbManifestoItens.list();
        if (manifestosItensPendentes.size() > 0) {
            return false;
        } else {
            // A fresh builder is needed because where conditions accumulate, and reusing the first
            // one would also keep the arrival filters.
            qbManifestoItens = this._db.getDaoSession().getManifestoItemDao().queryBuilder();
            qbManifestoItens.where(ManifestoItemDao.Properties.Dt_SaidaLocal.isNotNull());
            qbManifestoItens.where(ManifestoItemDao.Properties.Tp_IntegradoSaida.notEq("S"));
            manifestosItensPendentes = qbManifestoItens.list();
            if (manifestosItensPendentes.size() > 0) {
                return false;
            }
            List<ManifestoItemOcorrencia> manifestoItemsOcorrencia = this._db.getDaoSession().getManifestoItemOcorrenciaDao().queryBuilder()
                    .where(ManifestoItemOcorrenciaDao.Properties.Tp_Integrado.eq("N"))
                    .orderAsc(ManifestoItemOcorrenciaDao.Properties.Id_ManifestoItem).list();
            if (manifestoItemsOcorrencia.size() > 0)
                return false;
        }
        return true;
    }

    /**
     * Queries the per-document endpoint with token, manifest id and the documents joined by comma
     * and space, for example ["123","456"] sent as "123, 456".
     */
    private ResultadoOperacao ObterManifestoOnLinePorDocumento() {
        ContentValues content = new ContentValues();
        content.put("token", this._app.getToken());
        content.put("id_ManifestoSistema", String.valueOf(this._id_manifesto));
        String result = "0";
        if (this._conhecimentos != null) {
            result = TextUtils.join(", ", this._conhecimentos);
        }
        content.put("conhecimentos", result);
        content.put("serializar", true);
        publishProgress("Tentando obter o manifesto do servidor");
        try {
            ResultadoOperacao result2 = HttpHelper.makeRequest(this._app.getUrl(DeliveryPreferences.URL_MANIFESTOPORDOCUMENTO, false), "GET", content, null, this._app.getToken(), DeliveryPreferences.TIPO_XML);
            // Unauthorized asks for a new login. A BadRequest whose body contains
            // error_description returns only that JSON field. Any other failure passes the server
            // message on with GENERICERROR.
            if (result2.get_retorno() == Unauthorized) {
                return new ResultadoOperacao<>(false, "Não autorizado!, Por favor, efetue o login novamente", null, Unauthorized);
            } else if (result2.get_retorno() == BadRequest && result2.get_mensagem().contains("error_description")) {
                String description = new JSONObject(result2.get_mensagem()).get("error_description").toString();
                return new ResultadoOperacao<>(false, description, null, GENERICERROR);
            } else if (!result2.get_sucesso()) {
                return new ResultadoOperacao<>(result2.get_sucesso(), result2.get_mensagem(), null, GENERICERROR);
            } else {
                publishProgress("Carregando os dados do Manifesto para seu celular. Isso pode levar algum tempo");
                // Deserialization stores the manifest locally; a null result gives a failed result
                // that still carries status OK.
                Manifesto manifesto = Utils.DeserializarManifesto(result2.get_mensagem(), this.context);
                _id_manifesto = manifesto != null ? manifesto.getId_ManifestoSistema() : this._id_manifesto;
                return new ResultadoOperacao<>(manifesto == null ? false : true, "", null, OK);
            }
        } catch (Exception e) {
            Delivery.logger.log(Level.INFO, e.toString());
            return new ResultadoOperacao<>(false, "Ocorreu um erro de rede", null, GatewayTimeout);
        }
    }

    /**
     * Same request and status handling as the per-document fetch, but keyed by "id". After
     * storing, it removes older local copies of the same manifest.
     */
    private ResultadoOperacao ObterManifestoOnLine() {
        ContentValues content = new ContentValues();
        content.put("token", this._app.getToken());
        content.put("id", String.valueOf(this._id_manifesto));
        content.put("serializar", true);
        publishProgress("Tentando obter o manifesto do servidor");
        try {
            ResultadoOperacao result2 = HttpHelper.makeRequest(this._app.getUrl(DeliveryPreferences.URL_MANIFESTO, false), "GET", content, null, this._app.getToken(), DeliveryPreferences.TIPO_XML);
            if (result2.get_retorno() == Unauthorized) {
                return new ResultadoOperacao<>(false, "Não autorizado!, Por favor, efetue o login novamente", null, Unauthorized);
            } else if (result2.get_retorno() == BadRequest && result2.get_mensagem().contains("error_description")) {
                String description = new JSONObject(result2.get_mensagem()).get("error_description").toString();
                return new ResultadoOperacao<>(false, description, null, GENERICERROR);
            } else if (!result2.get_sucesso()) {
                return new ResultadoOperacao<>(result2.get_sucesso(), result2.get_mensagem(), null, GENERICERROR);
            } else {
                publishProgress("Carregando os dados do Manifesto para seu celular. Isso pode levar algum tempo");
                Manifesto manifesto = Utils.DeserializarManifesto(result2.get_mensagem(), this.context);
                _id_manifesto = manifesto != null ? manifesto.getId_ManifestoSistema() : this._id_manifesto;
                // Reads the stored rows for the adopted system id; the list feeds the cleanup loop
                // below.
                ResultadoOperacao<Manifesto> result = ObterManifestoLocal(_id_manifesto);
                //Apaga o id_Manifesto antigo
                if (manifesto != null && result.get_listaClasse().size() > 0) {
                    for (Manifesto m : result.get_listaClasse()) {
                        //Se o Id_Manifesto for diferente apaga o registro
                        if (Objects.equals(m.getId_ManifestoSistema(), manifesto.getId_ManifestoSistema()) && !Objects.equals(m.getId_Manifesto(), manifesto.getId_Manifesto())) {
                            ManifestoBL.ExcluirManifesto(m.getId_Manifesto(), this.context);
                        }
                    }
                }
                return new ResultadoOperacao<>(manifesto == null ? false : true, "", null, OK);
            }
        } catch (Exception e) {
            Delivery.logger.log(Level.INFO, e.toString());
            return new ResultadoOperacao<>(false, "Ocorreu um erro de rede", null, GatewayTimeout);
        }
    }

    /**
     * Filters manifests by system id and the company from preferences. Success requires exactly
     * one row; zero or several rows give "Manifesto não localizado!" and GENERICERROR, but the
     * list is still returned.
     */
    private ResultadoOperacao<Manifesto> ObterManifestoLocal(Long id_Manifesto) {
        Usuario usuario = this._db.getDaoSession().getUsuarioDao().load(this._app.getUsuarioAtivo());
        List<Manifesto> result = new ArrayList<Manifesto>();
        QueryBuilder<Manifesto> qb = this._db.getDaoSession().getManifestoDao().queryBuilder().where(ManifestoDao.Properties.Id_ManifestoSistema.eq(this._id_manifesto)).where(ManifestoDao.Properties.Id_Cliente.eq(this._app.getEmpresa()));
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        // When the active user's client id differs from their user id, only that user's driver
        // manifests match; if no user is loaded, no driver filter is added.
        if (usuario != null && !usuario.getId_Cliente().equals(usuario.getId_Usuario())) {
            qb.where(ManifestoDao.Properties.Id_MotoristaSistema.eq(usuario.getId_Motorista()));
        }
        result = qb.list();
        boolean sucesso = false;
        if (result.size() == 1) {
            sucesso = true;
        }
        return new ResultadoOperacao<>(sucesso, sucesso ? "" : "Manifesto não localizado!", result, sucesso ? OK : GENERICERROR);
    }

}
