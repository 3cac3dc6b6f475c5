/*
 * Refreshes the stored occurrence catalogue from the server, or queues occurrence sends on
 * ManifestoService, off the UI thread. doInBackground chooses by TipoComando: NENHUM replaces all
 * local Ocorrencia rows with the server list. The two send commands check connectivity and enqueue
 * an intent carrying the receiver, the command and an id. Progress strings go to the listener, and
 * the result reaches onTaskComplete after the dialog is dismissed.
 */
package com.br.ellenia.Tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.ResultReceiver;

import androidx.fragment.app.Fragment;

import com.br.ellenia.Delivery;
import com.br.ellenia.Entities.AsyncTaskListener;
import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Entities.ManifestoItemDao;
import com.br.ellenia.Entities.Ocorrencia;
import com.br.ellenia.Entities.ResultadoOperacao;
import static com.br.ellenia.Enums.Status.*;
import com.br.ellenia.Enums.TipoComando;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Helpers.HttpHelper;
import com.br.ellenia.Services.ManifestoService;
import com.br.ellenia.Utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.json.JSONObject;

public class OcorrenciaTask extends AsyncTask<String, String, ResultadoOperacao> {

    ProgressDialog _progress;
    private AsyncTaskListener callback;
    private long _id_Manifesto;
    private long _id_ManifestoItem;
    private final TipoComando _tipo;
    private final ResultReceiver _receiver;
    DatabaseManager _db;
    private DeliveryPreferences _app;
    protected Context context;

    /**
     * Catalogue refresh: both ids are 0 and the command is NENHUM.
     */
    public OcorrenciaTask(Context context, ProgressDialog progress, Fragment listener, ResultReceiver receiver) {
        this(context, progress, 0, 0, listener, TipoComando.NENHUM, receiver);
    }

    /**
     * Whole-manifest send; the command is fixed to ENVIARDADOSMANIFESTO.
     */
    public OcorrenciaTask(Context context, ProgressDialog progress, long id_Manifesto, Fragment listener, ResultReceiver receiver) {
        this(context, progress, id_Manifesto, 0, listener, TipoComando.ENVIARDADOSMANIFESTO, receiver);
    }

    public OcorrenciaTask(Context context, ProgressDialog progress, long id_Manifesto, long id_ManifestoItem, Fragment listener, TipoComando tipo, ResultReceiver receiver) {
        this._progress = progress;
        this._id_Manifesto = id_Manifesto;
        this._id_ManifestoItem = id_ManifestoItem;
        this._tipo = tipo;
        this._receiver = receiver;
        this.context = context;
        // The fragment must implement AsyncTaskListener, or the cast throws ClassCastException
        // during construction; null means no callbacks.
        this.callback = listener != null ? (AsyncTaskListener) listener : null;
        this._app = new DeliveryPreferences(context);
        this._db = DatabaseManager.getInstance(this.context);
    }

    /**
     * Progress text goes only to the listener; the dialog keeps whatever message it was created
     * with.
     */
    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        if (callback != null) {
            callback.onProgressUpdate(values);
        }
    }

    /**
     * Only the dialog is shown here; the listener gets no pre-execute callback from this task.
     */
    @Override
    protected void onPreExecute() {
        if (this._progress != null) {
            this._progress.show();
        }
        super.onPreExecute();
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

    @Override
    protected ResultadoOperacao doInBackground(String... params) {
        if (_tipo == TipoComando.NENHUM) {
            return ObterListaOcorrencia();
        } else if (_tipo == TipoComando.ENVIARDADOSMANIFESTO) {
            return EnviarOcorrenciaManifesto();
        } else if (_tipo == TipoComando.ENVIARDADOSMANIFESTOITEM) {
            return EnviarOcorrenciaManifestoItem();
        } else {
            return new ResultadoOperacao<>(true, "", null);
        }
    }

    /**
     * Loads the item only to put its invoice number in the progress text; a true result means the
     * send was queued on ManifestoService, not completed.
     */
    private ResultadoOperacao EnviarOcorrenciaManifestoItem() {
        ManifestoItem manifestoItem = this._db.getDaoSession().getManifestoItemDao().queryBuilder()
                .where(ManifestoItemDao.Properties.Id_ManifestoItem.eq(_id_ManifestoItem)).unique();

        if (!Utils.Conectado(this.context)) {
            return new ResultadoOperacao<>(false, "Sem conexão com a internet para efetuar a operação.", null, GENERICERROR);
        }
        publishProgress("Enviando dados da nota Fiscal: "+ manifestoItem.getNr_NotaFiscal() + "\n Você será notificado quando finalizar o envio.");
        Intent serviceIntent = new Intent(this.context, ManifestoService.class);
        serviceIntent.putExtra("receiver", this._receiver);
        serviceIntent.putExtra("command", _tipo);
        serviceIntent.putExtra("id", _id_ManifestoItem);
        ManifestoService.enqueueWork(this.context, serviceIntent);
        return new ResultadoOperacao<>(true, "", null);
    }

    /**
     * Progress is published before the connectivity check, so the message appears even when the
     * offline failure is returned.
     */
    private ResultadoOperacao EnviarOcorrenciaManifesto() {
        publishProgress("Enviando dados do manifesto: "+ String.valueOf(_id_Manifesto) + "\n Você será notificado quando finalizar o envio.");
        if (!Utils.Conectado(this.context)) {
            return new ResultadoOperacao<>(false, "Sem conexão com a internet para efetuar a operação.", null, GENERICERROR);
        }
        Intent serviceIntent = new Intent(this.context, ManifestoService.class);
        serviceIntent.putExtra("receiver", this._receiver);
        serviceIntent.putExtra("command", _tipo);
        serviceIntent.putExtra("id", _id_Manifesto);
        ManifestoService.enqueueWork(this.context, serviceIntent);
        return new ResultadoOperacao<>(true, "", null);
    }

    /**
     * GET with no query content and JSON as the response type. Unlike the send branches, it does
     * not check connectivity first, so offline failures come back from the request or its
     * exception.
     */
    public ResultadoOperacao ObterListaOcorrencia() {
        this._db.openReadableDb();
        try {
            ResultadoOperacao r = HttpHelper.makeRequest(this._app.getUrl(DeliveryPreferences.URL_OCORRENCIA, false), "GET", null, null, this._app.getToken(), DeliveryPreferences.TIPO_JSON);
            if (!r.get_sucesso()) {
                String erro = r.get_mensagem();
                // When the error body carries error_description, only that field is shown; the
                // server status is passed through unchanged.
                if (r.get_mensagem().contains("error_description")) {
                    JSONObject jObject = new JSONObject(r.get_mensagem());
                    erro = jObject.getString("error_description");
                }
                return new ResultadoOperacao<>(false, erro, null, r.get_retorno());
            }

            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds Ocorrencia objects
            // rather than plain maps.
            java.lang.reflect.Type listType = new TypeToken<ArrayList<Ocorrencia>>() {
            }.getType();

            List<Ocorrencia> result = gson.fromJson(String.valueOf(r.get_mensagem()), listType);
            // The stored catalogue is fully replaced: old rows are deleted before the new list is
            // inserted, in one transaction, so if the insert fails the old rows stay.
            this._db.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    _db.getDaoSession().getOcorrenciaDao().deleteAll();
                    _db.getDaoSession().getOcorrenciaDao().insertOrReplaceInTx(result);
                }
            });
            // The message reports the count, for example 12 rows give "12 ocorrências foram
            // atualizadas no seu celular".
            return new ResultadoOperacao<Ocorrencia>(true, String.valueOf(result.size()) + " ocorrências foram atualizadas no seu celular", null);
        } catch (Exception e) {
            // Parsing and database failures also end here and are reported as a network error,
            // with no status argument.
            Delivery.logger.log(Level.INFO, e.toString());
            return new ResultadoOperacao<Ocorrencia>(false, "Ocorreu um erro de rede", null);
        }

    }

}
