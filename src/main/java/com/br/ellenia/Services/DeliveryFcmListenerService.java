/*
 * Receives Firebase Cloud Messaging data messages, parses the payload as a JSON Mensagem, saves it
 * to the local database, and then either shows it as a notification or turns its command number
 * into one or more jobs queued on ManifestoService. Each job carries resultReceiver, so when
 * ManifestoService replies, this service marks the stored message as read and may show the reply
 * text as a notification. The msg field links the two halves: ProcessMessage sets it, and the
 * receiver callback writes back whichever message ProcessMessage parsed most recently.
 */
package com.br.ellenia.Services;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.br.ellenia.Delivery;
import com.br.ellenia.Entities.Mensagem;
import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Enums.TipoComando;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Helpers.NotificationHelper;
import com.br.ellenia.R;
import com.br.ellenia.Utils.DateDeserializer;
import com.br.ellenia.Utils.DateSerializer;
import com.br.ellenia.Utils.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.logging.Level;

public class DeliveryFcmListenerService extends FirebaseMessagingService {
    private static final String TAG = "DeliveryGcmListener";
    public static final String RETORNO = "retorno";
    private Mensagem msg;
    private DatabaseManager _db;
    private DeliveryPreferences _appPrefs;

    /**
     * Callbacks are posted to a Handler bound to the thread that built this service instance.
     * ManifestoService sends one reply per job, so a command that queues three jobs can produce up
     * to three callbacks.
     */
    private final ResultReceiver resultReceiver = new ResultReceiver(new Handler()) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // Reads the ResultadoOperacao that the worker put into the bundle under the "retorno"
            // key.
            ResultadoOperacao resultado = (ResultadoOperacao) resultData.getSerializable(RETORNO);

            // Acts only on a successful reply that has text. ManifestoService fills the text only
            // for EXCLUIRMANIFESTO and for an OBTERMANIFESTO that refreshed the manifesto
            // currently held in preferences, so other successful commands show nothing here.
            if (resultado.get_sucesso() && !resultado.get_mensagem().equals("")) {
                // Marks the last parsed message as read and writes it over its stored row.
                msg.setDt_Leitura(new Date());
                _db.getDaoSession().getMensagemDao().insertOrReplace(msg);

                try {
                    Intent in = new Intent(getApplicationContext(), Delivery.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Request code 1000 with FLAG_UPDATE_CURRENT reuses one pending intent for
                    // these result notifications. It stays separate from request code 0, which
                    // plain messages use.
                    PendingIntent pd = PendingIntent.getActivity(getApplicationContext(), 1000, in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    NotificationHelper.sendBasicNotification(getApplicationContext(),
                            "Delivery", resultado.get_mensagem(), pd);
                }catch (Exception ex){
                    Delivery.logger.log(Level.SEVERE, ex.toString(), ex);
                }
        }
        }
    };

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        super.onMessageReceived(remoteMessage);

        // Notification-only messages have an empty data map and are ignored. For data messages,
        // only the first value the map's iterator returns is handled, whatever its key, so a
        // payload should carry a single entry.
        if (remoteMessage.getData().size() > 0)
        {
            String mensagem = remoteMessage.getData().values().iterator().next();
            ProcessMessage(mensagem);
        }
    }

    private void ProcessMessage(String mensagem)
    {
        Intent in = new Intent(this, Delivery.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Built before parsing for the plain-message branch. FLAG_ONE_SHOT lets a tap fire only
        // once, and CLEAR_TOP reuses an existing Delivery activity by finishing the activities
        // above it.
        PendingIntent pd = PendingIntent.getActivity(this, 0, in, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        try {
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(Date.class, new DateSerializer());
            builder.registerTypeAdapter(Date.class, new DateDeserializer());
            Gson gson = builder.create();

            // Malformed JSON throws here and the catch below logs it, so nothing is stored or
            // shown.
            msg = gson.fromJson(mensagem, Mensagem.class);

            _db = DatabaseManager.getInstance(getApplicationContext());
            _db.openReadableDb();
            // The message is stored before any command runs, so it stays in the database even if
            // the dispatch below fails.
            _db.getDaoSession().getMensagemDao().insertOrReplace(msg);
            Delivery.logger.log(Level.INFO, mensagem);

            if (msg.getNr_comando() != null) {
                // Ds_Extra is the target id when it is numeric: "42" gives 42, while null or "abc"
                // gives 0.
                long id = (msg.getDs_Extra() != null && Utils.isNumeric(msg.getDs_Extra())) ? Long.parseLong(msg.getDs_Extra()) : 0;
                // Nr_comando is used as an enum ordinal, so 3 selects the fourth TipoComando
                // constant. A value outside the range throws, and the catch below logs it.
                TipoComando tipo = TipoComando.values()[msg.getNr_comando().intValue()];
                this.startService(tipo, id);
            }
            else
            {
                // A message without a command is shown directly, titled with the app name.
                NotificationHelper.sendBasicNotification(this, this.getApplicationContext().getString(R.string.app_name), msg.getDs_Mensagem(), pd);
            }

       }
        catch (Exception ex)
        {
            Delivery.logger.log(Level.SEVERE, ex.toString(), ex);
        }
    }

    /**
     * Maps a command to its job requests, in order. Commands without a case here, such as NENHUM
     * or ANALISARMANIFESTOSFINALIZADOS, start nothing. Every helper enqueues on ManifestoService,
     * so ENVIARDADOSMANIFESTOITEM queues three jobs with the same command and id.
     */
    private void startService(TipoComando tipo, long p_id) {
        switch (tipo) {
            case ENVIARLOCALIZACAO:
                StartManifestoService(tipo, p_id);
                break;
            case ENVIARDADOSMANIFESTO:
                StartManifestoService(tipo, p_id);
                StartOcorrenciaService(tipo, p_id);
                break;
            case ENVIARDADOSMANIFESTOITEM:
                StartManifestoService(tipo, p_id);
                StartOcorrenciaService(tipo, p_id);
                StartFotoService(tipo, p_id);
                break;
            case ENVIARIMAGENS:
                StartFotoService(tipo, p_id);
                break;
            case ENVIARLOGERRO:
                StartLogService(tipo, p_id);
                break;
            case OBTERMANIFESTO:
                StartManifestoService(tipo, p_id);
                break;
            case EXCLUIRMANIFESTO:
                StartManifestoService(tipo, p_id);
                break;
            case OBTERLISTAMANIFESTOPORMOTORISTA:
                StartManifestoService(tipo, p_id);
                break;
            default:
                break;
        }
    }

    /**
     * Like the other Start helpers, hands the command, the id and resultReceiver to
     * ManifestoService, which chooses the work from the command. Because the receiver is
     * Parcelable, the worker's reply comes back to this instance's callback.
     */
    private void StartOcorrenciaService(TipoComando tipo, long p_id)
    {
        Intent intent = new Intent(this, ManifestoService.class);
        intent.putExtra("receiver", resultReceiver);
        intent.putExtra("command", tipo);
        intent.putExtra("id", p_id);
        ManifestoService.enqueueWork(this, intent);
    }

    private void StartLogService(TipoComando tipo, long p_id)
    {
        Intent intent = new Intent(this, ManifestoService.class);
        intent.putExtra("receiver", resultReceiver);
        intent.putExtra("command", tipo);
        intent.putExtra("id", p_id);
        ManifestoService.enqueueWork(this, intent);
    }

    /**
     * No "nome" extra is set, so for ENVIARIMAGENS ManifestoService takes the path that sends all
     * images.
     */
    private void StartFotoService(TipoComando tipo, long p_id)
    {
        Intent intent = new Intent(this, ManifestoService.class);
        intent.putExtra("receiver", resultReceiver);
        intent.putExtra("command", tipo);
        intent.putExtra("id", p_id);
        ManifestoService.enqueueWork(this, intent);
    }

    private void StartManifestoService(TipoComando tipo, long p_id)
    {
        Intent intent = new Intent(this, ManifestoService.class);
        intent.putExtra("receiver", resultReceiver);
        intent.putExtra("command", tipo);
        intent.putExtra("id", p_id);
        ManifestoService.enqueueWork(this, intent);
    }
}
