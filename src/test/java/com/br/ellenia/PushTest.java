/*
 * Exercises the app's background entry points under Robolectric: token registration by
 * RegistrationIntentService, messages handed to DeliveryFcmListenerService, the repeating reminder
 * alarm and the boot broadcast. receberPush builds the listener service and passes it a
 * RemoteMessage whose only data entry, "mensagem", holds the JSON. A received message is stored,
 * then either notified or turned into work on FilaDeTrabalho.FILA, which the tests run with
 * FilaDeTrabalho.executar. Results are read from servidor's recorded requests, the stored Mensagem
 * rows and the posted notifications.
 */
package com.br.ellenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.br.ellenia.Entities.Foto;
import com.br.ellenia.Entities.Mensagem;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Services.DeliveryFcmListenerService;
import com.br.ellenia.Services.OnAlarmReceiver;
import com.br.ellenia.Services.RegistrationIntentService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.ArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTeste {

    /** The push service handing a message to the app's listener service, as Google's would. */
    static void receberPush(String mensagemJson) {
        // create() runs the service's onCreate before any message is delivered.
        DeliveryFcmListenerService servico = Robolectric.buildService(DeliveryFcmListenerService.class).create().get();
        // All command fields travel inside the one JSON string under the mensagem key.
        servico.onMessageReceived(new RemoteMessage(Collections.singletonMap("mensagem", mensagemJson)));
    }

    static List<Mensagem> mensagens(Context context) {
        return DatabaseManager.getInstance(context).getDaoSession().getMensagemDao().loadAll();
    }

    @Test
    public void theTokenIsKeptOnANewVersionAndSyncSendsIt() throws Exception {
        Delivery delivery = buscarManifesto("1", "1001");
        // Other services start as well, so the loop skips recorded starts until it reaches the
        // registration one. The test requires such a start, because a null from
        // getNextStartedService would end the loop in an exception.
        Intent registro = shadowOf(app).getNextStartedService();
        while (!registro.getComponent().getClassName().equals(RegistrationIntentService.class.getName())) {
            registro = shadowOf(app).getNextStartedService();
        }
        // The recorded intent is handled synchronously, then the main looper is idled so anything
        // it posted finishes before the token is read.
        Robolectric.buildIntentService(RegistrationIntentService.class, registro).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        String token = new DeliveryPreferences(delivery).getTokenGCM();
        assertFalse(token.isEmpty());

        // Same version next time: no new registration.
        shadowOf(app).clearStartedServices();
        // iniciar runs start-up again with the version unchanged, and the loop drains every
        // recorded start, checking that none targets RegistrationIntentService.
        iniciar();
        for (Intent iniciado = shadowOf(app).getNextStartedService(); iniciado != null; iniciado = shadowOf(app).getNextStartedService()) {
            assertFalse(iniciado.getComponent().getClassName().equals(RegistrationIntentService.class.getName()));
        }

        SincronizacaoTest.sincronizar(delivery);
        // The kept token must be the ds_tokenGCM field of the first request to
        // api/Usuario/TokenGCM.
        assertEquals(token, servidor.recebidos("api/Usuario/TokenGCM").get(0).campos.get("ds_tokenGCM"));
    }

    @Test
    public void aCommandRunsInTheSyncServiceAndItsResultIsNotified() throws Exception {
        Delivery delivery = buscarManifesto("1", "1001");
        // Item 7002 is deleted first, so its return after the command shows the manifest was
        // fetched again.
        DatabaseManager.getInstance(delivery).getDaoSession().getManifestoItemDao().deleteByKey(7002L);
        FilaDeTrabalho.FILA.clear();
        // The message row is stored as soon as the push arrives, before any queued work runs. Its
        // command and ds_Extra lead to the refresh checked after executar.
        receberPush("{\"id_Mensagem\":31,\"ds_Mensagem\":\"Manifesto alterado\",\"nr_comando\":6,\"ds_Extra\":\"5001\",\"dt_Mensagem\":\"2026-12-18T10:00:00\"}");
        Mensagem mensagem = mensagens(delivery).get(0);
        assertEquals(Long.valueOf(31), mensagem.getId_Mensagem());
        assertNotNull(mensagem.getDt_Mensagem());

        // Queued work runs only here. Afterwards the message has a read date and a single
        // notification names manifest 1001.
        FilaDeTrabalho.executar();
        assertNotNull(DatabaseManager.getInstance(delivery).getDaoSession().getManifestoItemDao().load(7002L));
        assertEquals("[O manifesto 1001 foi atualizado em seu aparelho]", SincronizacaoTest.notificacoes(delivery).toString());
        assertNotNull(mensagens(delivery).get(0).getDt_Leitura());
    }

    @Test
    public void pushCommandsSendThePositionsTheLogAndThePhotos() throws Exception {
        SincronizacaoTest.trabalharItem();
        FilaDeTrabalho.FILA.clear();
        // Three commands are received and run together. The assertions look for a position
        // request, the log carrying the line trabalharItem wrote, and the photo sent as
        // 1_9001m.jpg.
        receberPush("{\"id_Mensagem\":34,\"nr_comando\":4}");
        receberPush("{\"id_Mensagem\":35,\"nr_comando\":5}");
        receberPush("{\"id_Mensagem\":36,\"nr_comando\":3}");
        FilaDeTrabalho.executar();
        assertFalse(servidor.recebidos("api/Localizacao").isEmpty());
        assertTrue(servidor.recebidos("api/LogSistema").get(0).corpo.contains("linha de log do motorista"));
        assertEquals("1_9001m.jpg", servidor.recebidos("api/Arquivo").get(0).campos.get("ds_NomeArquivo"));
    }

    @Test
    public void aMessageWithoutCommandIsNotifiedAndAnUnknownCommandOnlyStored() throws Exception {
        Delivery delivery = entrar("1", 0);
        FilaDeTrabalho.FILA.clear();
        // A message without nr_comando becomes only a notification with its own text.
        receberPush("{\"id_Mensagem\":32,\"ds_Mensagem\":\"Passe na filial ao final do dia\"}");
        assertEquals("[Passe na filial ao final do dia]", SincronizacaoTest.notificacoes(delivery).toString());

        final List<LogRecord> registros = new ArrayList<>();
        // A java.util.logging handler collects what Delivery.logger publishes while the unknown
        // command is received. It is removed right after so later tests are unaffected.
        Handler registro = new Handler() {
            @Override public void publish(LogRecord r) { registros.add(r); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Delivery.logger.addHandler(registro);
        receberPush("{\"id_Mensagem\":33,\"ds_Mensagem\":\"?\",\"nr_comando\":99}");
        Delivery.logger.removeHandler(registro);
        // The command it can't run is logged, not dropped silently.
        assertEquals(Level.SEVERE, registros.get(registros.size() - 1).getLevel());
        // Both messages are stored, but only the first was notified and nothing was queued.
        assertEquals(2, mensagens(delivery).size());
        assertTrue(FilaDeTrabalho.FILA.isEmpty());
        assertEquals(1, SincronizacaoTest.notificacoes(delivery).size());
    }

    @Test
    public void theReminderAlarmNotifiesAPendingItemEvenInAColdProcess() throws Exception {
        // Company 2 requires write-offs: the chosen item has a photo and no occurrence.
        final Delivery delivery = buscarManifesto("2", "2001");
        // Opening company 2's manifest schedules the reminder at 30 × 60 × 1000 = 1,800,000 ms,
        // that is, every 30 minutes.
        ShadowAlarmManager.ScheduledAlarm alarme = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(30 * 60 * 1000, alarme.interval);
        DatabaseManager.getInstance(delivery).getDaoSession().getFotoDao()
                .insert(new Foto(null, 0L, 2L, 9101L, "9101m", ".jpg", null, new Date(), "1", null, 1L, false));
        // The empty file makes the photo exist on disk as well as in the photo table.
        new File(DeliveryPreferences.getImageFolder(delivery) + "2_9101m.jpg").createNewFile();
        new DeliveryPreferences(delivery).setLista_ManifestoItem(Collections.singletonList(7101L));

        // The alarm fires only after processoNovo, so the notification has to come from what was
        // stored in the database, files and preferences.
        processoNovo();
        alarme.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The alarm's saved intent targets OnAlarmReceiver, which posts the reminder text checked
        // next.
        assertEquals(OnAlarmReceiver.class.getName(), shadowOf(alarme.operation).getSavedIntent().getComponent().getClassName());
        assertEquals("[Existe um serviço que necessita ser finalizado. Clique aqui para efetuar a baixa ou tirar a foto.]",
                SincronizacaoTest.notificacoes(delivery).toString());
    }

    @Test
    public void bootShowsItsToast() {
        // The toast appears only after the main looper idles, once the boot receiver has run.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Iniciado", ShadowToast.getTextOfLatestToast());
    }
}
