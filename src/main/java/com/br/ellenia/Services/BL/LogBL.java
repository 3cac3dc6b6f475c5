package com.br.ellenia.Services.BL;

import android.content.Context;
import android.util.Log;

import com.br.ellenia.Entities.LogSistema;
import com.br.ellenia.Entities.LogSistemaDao;
import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Enums.Status;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Helpers.HttpHelper;
import com.br.ellenia.Utils.DateSerializer;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import java.util.Date;

public class LogBL
{
    private DeliveryPreferences _prefs;
    private DatabaseManager _db;
    private Context _context;

    public LogBL(Context context, DeliveryPreferences prefs, DatabaseManager db)
    {
        this._prefs = prefs;
        this._db = db;
        _context = context;
    }

    /**
     * Sends each LOG_SISTEMA row still "N" (written by Utils.Log) to LogSistema and marks it "S"
     * once the server took it.
     */
    public boolean EnviarLogSistema()
    {
        for (LogSistema log : _db.getDaoSession().getLogSistemaDao().queryBuilder()
                .where(LogSistemaDao.Properties.Tp_Integrado.eq("N")).list()) {
            if (PostJson(_prefs, DeliveryPreferences.URL_LOGSISTEMA, log)) {
                log.setTp_Integrado("S");
                _db.getDaoSession().getLogSistemaDao().update(log);
            }
        }
        return true;
    }

    /**
     * Posts the row as JSON (dates as DateSerializer writes them) to the API method; true when the
     * server took it. A 401 clears the token.
     */
    static boolean PostJson(DeliveryPreferences prefs, String metodo, Object linha)
    {
        try {
            ResultadoOperacao retorno = HttpHelper.makeRequest(prefs.getUrl(metodo, false), "POST",
                    new JSONObject(new GsonBuilder().registerTypeAdapter(Date.class, new DateSerializer()).create().toJson(linha)),
                    prefs.getToken());
            if (retorno.get_retorno() == Status.Unauthorized) {
                prefs.setToken("");
            }
            return retorno.get_retorno() == Status.OK;
        } catch (Exception ex) {
            Log.e(LogBL.class.getName(), metodo + " : " + ex.toString());
            return false;
        }
    }
}
