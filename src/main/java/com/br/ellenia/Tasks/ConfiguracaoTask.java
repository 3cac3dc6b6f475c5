/*
 * Fetches the client configuration over HTTP and saves it in the local database, either run as an
 * AsyncTask with an optional progress dialog or by calling ObterConfiguracao directly from another
 * background thread. doInBackground picks the server: with no API address stored in preferences it
 * uses the getUrlServidorESL endpoint, otherwise getUrl. The outcome goes to the fragment, acting
 * as AsyncTaskListener, through onTaskComplete.
 */
package com.br.ellenia.Tasks;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.br.ellenia.Entities.AsyncTaskListener;
import com.br.ellenia.Entities.ConfiguracaoCliente;
import com.br.ellenia.Entities.ResultadoOperacao;
import static com.br.ellenia.Enums.Status.*;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Helpers.HttpHelper;
import com.br.ellenia.Utils.DateDeserializer;
import com.br.ellenia.Utils.DateSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConfiguracaoTask extends AsyncTask<String, String, ResultadoOperacao>
{
    protected Context context;
    ProgressDialog _progress;
    DatabaseManager _db;
    private AsyncTaskListener callback;
    private DeliveryPreferences _app;

    public ConfiguracaoTask(ProgressDialog progress, Fragment _fragment)
    {
        _progress = progress;
        context = _fragment.getActivity();
        // The cast throws ClassCastException when the fragment does not implement
        // AsyncTaskListener; getActivity must also be non-null for the preferences and database.
        callback = (AsyncTaskListener) _fragment;
        _app = new DeliveryPreferences(context);
        _db = DatabaseManager.getInstance(context);
    }

    @Override
    protected void onProgressUpdate(String... values)
    {
        super.onProgressUpdate(values);
        if (callback != null)
        {
            callback.onProgressUpdate(values);
        }
    }

    @Override
    protected void onPreExecute()
    {
        if(_progress != null)
        {
            _progress.show();
        }
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ResultadoOperacao result)
    {
        super.onPostExecute(result);
        if(_progress != null)
        {
            _progress.dismiss();
        }

        if (callback != null)
        {
            callback.onTaskComplete(result);
        }
    }

    @Override
    protected ResultadoOperacao doInBackground(String... params)
    {
        try
        {
            // A null or empty stored API address passes true, which selects the getUrlServidorESL
            // endpoint.
            return ObterConfiguracao(_app.getUrlAPI() == null || _app.getUrlAPI().equals(""));
        }
        catch (Exception ex)
        {
            Log.e(getClass().getName(), "doInBackground: " + ex.toString());
            return  new ResultadoOperacao<>(false, "Ocorreu um erro ao obter as configurações", null, GENERICERROR);
        }
    }

    /**
     * Sends a GET with the company id and stored token. On success the response body is parsed as
     * JSON into a ConfiguracaoCliente and saved with insertOrReplace; the result lists the saved
     * object and succeeds when the returned row id is positive. A failed request returns
     * BadRequest whatever status the server gave, and an exception returns failure with status OK,
     * so callers must test get_sucesso rather than the status.
     */
    public ResultadoOperacao ObterConfiguracao(boolean buscarNoEsl)
    {
        long result;

        _db.openReadableDb();
        ContentValues params = new ContentValues();
        params.put("id", String.valueOf(_app.getEmpresa()));

        try
        {
            ResultadoOperacao retorno;
            retorno = HttpHelper.makeRequest(buscarNoEsl? _app.getUrlServidorESL(DeliveryPreferences.URL_CONFIGURACAO,false) :_app.getUrl(DeliveryPreferences.URL_CONFIGURACAO,false), "GET", params, null,_app.getToken(), DeliveryPreferences.TIPO_JSON);

            if(retorno.get_sucesso())
            {
                // The registered Date adapters let date fields in the response be read with the
                // format those classes handle.
                GsonBuilder gsonWithDateSerializer = new GsonBuilder();
                gsonWithDateSerializer.registerTypeAdapter(Date.class, new DateSerializer());
                gsonWithDateSerializer.registerTypeAdapter(Date.class, new DateDeserializer());
                Gson gson = gsonWithDateSerializer.create();
                ConfiguracaoCliente configuracao = gson.fromJson(String.valueOf(retorno.get_mensagem()), ConfiguracaoCliente.class);

                result = _db.getDaoSession().getConfiguracaoClienteDao().insertOrReplace(configuracao);
                List<Object> listaRetorno = new ArrayList<>();
                listaRetorno.add(configuracao);

                return new ResultadoOperacao<>(result > 0, "", listaRetorno, OK);

            }
            else
            {
                return new ResultadoOperacao<>(false, retorno.get_mensagem(), null, BadRequest);
            }
        }
        catch (Exception ex)
        {
            Log.e(getClass().getName(), "Logar : " +ex.toString());
            return new ResultadoOperacao<>(false, "Não foi possível obter a configuração devido a um erro de rede", null, OK);
        }
    }
}
