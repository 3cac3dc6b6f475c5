/*
 * Performs login as a chain of steps on a background thread, each run only if the previous one
 * succeeded, and hands the first failure or the final result to the fragment's onTaskComplete. It
 * stores the company id, fetches the configuration from the getUrlServidorESL endpoint, switches
 * to the client API address when the configuration supplies one and fetches again, then
 * authenticates with Logar and finally loads occurrences through OcorrenciaTask. Logar saves the
 * token, company, usage type and active user in preferences and the user in the database.
 */
package com.br.ellenia.Tasks;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.br.ellenia.Delivery;
import com.br.ellenia.Entities.AsyncTaskListener;
import com.br.ellenia.Entities.ConfiguracaoCliente;
import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Entities.Usuario;
import static com.br.ellenia.Enums.Status.*;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Helpers.HttpHelper;

import java.util.logging.Level;

import org.json.JSONObject;

public class LoginTask extends AsyncTask<String, String, ResultadoOperacao> {
    protected Context context;
    ProgressDialog _progress;
    DatabaseManager _db;
    private long _codigoCliente;
    private String _tipoUtilizacao;
    private String _usuario;
    private String _senha;
    private AsyncTaskListener callback;
    private DeliveryPreferences _app;

    /**
     * The fragment is both the context source and the listener, so it must implement
     * AsyncTaskListener and be attached to an activity when the task is built.
     */
    public LoginTask(ProgressDialog progress, String tipoUtilizacao, long codigoCliente, String usuario, String senha, Fragment _fragment)
    {
        _progress = progress;
        _codigoCliente = codigoCliente;
        _tipoUtilizacao = tipoUtilizacao;
        _usuario = usuario;
        _senha = senha;
        context = _fragment.getActivity();
        callback = (AsyncTaskListener) _fragment;
        _app = new DeliveryPreferences(context);
        _db = DatabaseManager.getInstance(context);
    }

    @Override
    protected void onProgressUpdate(String... values)
    {
        super.onProgressUpdate(values);
        if (_progress != null) {
            // Runs on the UI thread, so each step name published below replaces the dialog
            // message.
            _progress.setMessage(values[0]);
        }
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
            ResultadoOperacao result;
            // Set before the configuration request because ObterConfiguracao sends getEmpresa as
            // the id.
            _app.setEmpresa(_codigoCliente);
            publishProgress("Buscando Configurações");
            // This ConfiguracaoTask is never executed; ObterConfiguracao runs synchronously on
            // this thread, so its own dialog handling is not triggered and this task's dialog
            // stays up.
            ConfiguracaoTask task = new ConfiguracaoTask(_progress, (Fragment)callback);
            result = task.ObterConfiguracao(true);
            if(result.get_sucesso())
            {
                // Reads back the row just saved, keyed by company id, to get the client API
                // address.
                ConfiguracaoCliente configuracao = _db.getDaoSession().getConfiguracaoClienteDao().load(_app.getEmpresa());
                if(configuracao != null && configuracao.getDs_EnderecoAPICliente() != null && !configuracao.getDs_EnderecoAPICliente().equals(""))
                {
                    _app.setUrlAPI(configuracao.getDs_EnderecoAPICliente());
                    publishProgress("Atualizando Configurações");
                    ConfiguracaoTask task2 = new ConfiguracaoTask(_progress, (Fragment)callback);
                    // Passing false makes this second fetch use getUrl instead of
                    // getUrlServidorESL.
                    result = task2.ObterConfiguracao(false);
                }
                else
                {
                    // An empty address makes a later ConfiguracaoTask run select the
                    // getUrlServidorESL endpoint again.
                    _app.setUrlAPI("");
                }
            }

            if(result.get_sucesso())
            {
                result = Logar();
            }

            if(result.get_sucesso())
            {
                publishProgress("Buscando Ocorrências");
                OcorrenciaTask ocorrencia = new OcorrenciaTask(context, _progress, (Fragment)callback,null);
                result = ocorrencia.ObterListaOcorrencia();
            }

            // Holds the result of the first failed step, or the occurrence list result when all
            // steps succeed.
            return result;

        }
        catch (Exception ex)
        {
            Delivery.logger.log(Level.INFO, ex.toString(), ex);
            return  new ResultadoOperacao<>(false, "Ocorreu um erro ao efetuar o Login", null, GENERICERROR);
        }
    }

    /**
     * Posts form fields for a password grant with an empty token. On success it stores the session
     * in preferences and the user in the database; on failure it returns the server's
     * error_description when present, with the server's status.
     */
    private ResultadoOperacao Logar()
    {
        ContentValues params = new ContentValues();
        params.put("grant_type", "password");
        params.put("id_Cliente", String.valueOf(_codigoCliente));
        params.put("tp_Utilizacao", _tipoUtilizacao);
        params.put("UserName", _usuario);
        params.put("Password", _senha);

        try
        {
            ResultadoOperacao retorno;
            retorno = HttpHelper.makeRequest(_app.getUrl(DeliveryPreferences.URL_LOGIN, true), "POST", params, null,"", DeliveryPreferences.TIPO_JSON);

            if(retorno.get_sucesso())
            {
                JSONObject jsonRetorno = new JSONObject(retorno.get_mensagem());
                // org.json get throws JSONException when the key is absent, so a response without
                // access_token ends in the catch and reports a network error.
                if(jsonRetorno.get("access_token") == null)
                {
                    return  new ResultadoOperacao<>(false, "Não foi possível autenticar devido a falha de rede", null);
                }
                // previous active user, to detect a change of user
                long usuarioAnterior = _app.getUsuarioAtivo();
                _app.setTipoUtilizacao(_tipoUtilizacao);
                _app.setToken(jsonRetorno.get("access_token").toString());
                _app.setEmpresa(_codigoCliente);
                // Must follow the read of usuarioAnterior, which this call overwrites.
                _app.setUsuarioAtivo(jsonRetorno.getLong("id_Usuario"));

                Usuario usuario = new Usuario();
                usuario.setId_Usuario(jsonRetorno.getLong("id_Usuario"));
                usuario.setId_Cliente(jsonRetorno.getLong("id_Cliente"));
                usuario.setDs_Usuario(jsonRetorno.getString("ds_Usuario"));
                usuario.setDs_Login(jsonRetorno.getString("ds_Login"));
                usuario.setTp_Usuario(jsonRetorno.getString("tp_Usuario"));
                usuario.setId_Motorista(jsonRetorno.getLong("id_Motorista"));

                // Saved before setDs_Senha, so the database row gets no password here; the
                // password goes only to addUserToRemember when remembering is enabled.
                _db.getDaoSession().getUsuarioDao().insertOrReplace(usuario);

                if(_app.getGravarUsuarioSenha())
                {
                    usuario.setDs_Senha(_senha);
                    _app.addUserToRemember(usuario);
                }

                // A user other than the previous one clears the stored manifest id and item list.
                if(usuarioAnterior != jsonRetorno.getLong("id_Usuario"))
                {
                    _app.setId_Manifesto(0);
                    _app.setLista_ManifestoItem(null);
                }

                return new ResultadoOperacao<>(true,"Login efetuado com Sucesso", null, OK);
            }
            else
            {

                // Example: a body with "error_description":"bad credentials" yields "bad
                // credentials", and a body without that text yields the generic message. The test
                // is a substring match, so a non-JSON body containing that text makes the
                // JSONObject constructor throw and ends in the catch.
                String mensagem = retorno.get_mensagem().contains("error_description") ? new JSONObject(retorno.get_mensagem()).getString("error_description") : "Falha de rede ou autenticação!";

                return new ResultadoOperacao<>(false, mensagem, null, retorno.get_retorno());
            }
        }
        catch (Exception ex)
        {
            Delivery.logger.log(Level.SEVERE, "Logar: " +ex.toString());
            return new ResultadoOperacao<>(false, "Ocorreu um erro de rede", null, GENERICERROR);
        }
    }
}
