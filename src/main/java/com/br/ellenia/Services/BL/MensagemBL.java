package com.br.ellenia.Services.BL;

import android.content.Context;

import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;

/**
 * Messages business layer; ManifestoService only constructs it, messages themselves are stored by
 * DeliveryFcmListenerService.
 */
public class MensagemBL
{
    private DeliveryPreferences _prefs;
    private DatabaseManager _db;
    private Context _context;

    public MensagemBL(Context context, DeliveryPreferences prefs, DatabaseManager db)
    {
        this._prefs = prefs;
        this._db = db;
        _context = context;
    }
}
