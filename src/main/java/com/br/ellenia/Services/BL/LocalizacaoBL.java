/*
 * Pushes pending location rows to the server one request per row through LogBL.PostJson, which
 * takes the URL and token from the preferences, while the DatabaseManager's DAO session reads and
 * updates the rows.
 */
package com.br.ellenia.Services.BL;

import android.content.Context;

import com.br.ellenia.Entities.ManifestoLocalizacao;
import com.br.ellenia.Entities.ManifestoLocalizacaoDao;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;

public class LocalizacaoBL
{
    private DeliveryPreferences _prefs;
    private DatabaseManager _db;
    private Context _context;

    public LocalizacaoBL(Context context, DeliveryPreferences prefs, DatabaseManager db)
    {
        this._prefs = prefs;
        this._db = db;
        _context = context;
    }

    /**
     * Sends each MANIFESTO_LOCALIZACAO row still "N" (kept by GPSTracker) to Localizacao and marks
     * it "S" once the server took it.
     */
    public boolean EnviarLocalizacao()
    {
        for (ManifestoLocalizacao localizacao : _db.getDaoSession().getManifestoLocalizacaoDao().queryBuilder()
                .where(ManifestoLocalizacaoDao.Properties.Tp_Integrado.eq("N")).list()) {
            // A failed post leaves the row at "N", so a later call sends it again.
            if (LogBL.PostJson(_prefs, DeliveryPreferences.URL_LOCALIZACAO, localizacao)) {
                localizacao.setTp_Integrado("S");
                _db.getDaoSession().getManifestoLocalizacaoDao().update(localizacao);
            }
        }
        // Returns true whatever the outcome of each post.
        return true;
    }
}
