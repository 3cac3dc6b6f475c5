/*
 * Shows a long "Iniciado" toast whenever it receives a broadcast, without reading anything from
 * the intent.
 */
package com.br.ellenia.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class OnBootReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "Iniciado", Toast.LENGTH_LONG).show();
    }
}
