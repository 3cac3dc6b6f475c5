/*
 * Handles the sync alarm broadcast. When Utils.BaixaAtualpendente reports pending work, it logs
 * the manifesto items listed in preferences and posts a notification that opens Delivery so the
 * user can finish them.
 */
package com.br.ellenia.Services;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.br.ellenia.Delivery;
import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Entities.ManifestoItemDao;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Helpers.NotificationHelper;
import com.br.ellenia.Utils.Utils;
import com.google.gson.Gson;

import java.util.List;
import java.util.logging.Level;

public class OnAlarmReceiver extends BroadcastReceiver
{
    public final static String ACTION_ALARM = "ESL_SINCRONIZAR_DELIVERY";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        DatabaseManager db = DatabaseManager.getInstance(context);
        db.openReadableDb();
        if(Utils.BaixaAtualpendente(context)) {
            Intent in = new Intent(context, Delivery.class);
            // A receiver has no activity task, so NEW_TASK is needed; CLEAR_TASK starts Delivery
            // on a fresh task.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pd = PendingIntent.getActivity(context, 0, in, PendingIntent.FLAG_IMMUTABLE);
            DeliveryPreferences app = new DeliveryPreferences(context);
            // Loads only the items whose ids are in the preference list. Each match is logged as
            // JSON at WARNING level, and then one notification is posted however many items
            // matched.
            List<ManifestoItem> lista = db.getDaoSession().getManifestoItemDao().queryBuilder().where(ManifestoItemDao.Properties.Id_ManifestoItem.in(app.getLista_ManifestoItem())).list();

            for (ManifestoItem manifestoItem : lista)
            {
                Gson gson = new Gson();
                Delivery.logger.log(Level.WARNING, gson.toJson(manifestoItem));

            }

            NotificationHelper.sendBasicNotification(context, "Delivery", "Existe um serviço que necessita ser finalizado. Clique aqui para efetuar a baixa ou tirar a foto.", pd);
        }
    }
}
