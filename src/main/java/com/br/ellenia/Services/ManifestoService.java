/*
 * Runs queued sync jobs in the background as a JobIntentService. Each intent names a TipoComando
 * and an id, and onHandleWork chooses which business-logic calls upload or download manifest data,
 * images, locations, logs and occurrences. Jobs are handled one at a time, and the helper objects
 * and database handle are rebuilt for every job. When the intent carries a ResultReceiver, the
 * outcome goes back as a ResultadoOperacao with a success flag, an optional user-facing message
 * and a status, which DeliveryFcmListenerService uses to notify the user.
 */
package com.br.ellenia.Services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.br.ellenia.Delivery;
import com.br.ellenia.Entities.Manifesto;
import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Enums.Status;
import com.br.ellenia.Enums.TipoComando;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Services.BL.FotoBL;
import com.br.ellenia.Services.BL.LocalizacaoBL;
import com.br.ellenia.Services.BL.LogBL;
import com.br.ellenia.Services.BL.ManifestoBL;
import com.br.ellenia.Services.BL.MensagemBL;
import com.br.ellenia.Services.BL.OcorrenciaBL;
import com.br.ellenia.Utils.Utils;

import java.util.logging.Level;

public class ManifestoService extends JobIntentService {
    private static final String TAG = "ManifestoService";
    private boolean cancelled = false;
    private DeliveryPreferences _app;
    private DatabaseManager _db;
    FotoBL _fotoBL;
    LocalizacaoBL _localizacaoBL;
    LogBL _logBL;
    ManifestoBL _manifestoBL;
    MensagemBL _mensagemBL;
    OcorrenciaBL _ocorrenciaBL;


    /**
     * All enqueues for this class must share one job id, so callers go through this wrapper, which
     * always passes Utils.ID_MANIFESTOSERVICE.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, ManifestoService.class, Utils.ID_MANIFESTOSERVICE, work);
    }

    public ManifestoService() {
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        _app =  new DeliveryPreferences(getApplicationContext());
        _db = DatabaseManager.getInstance(getApplicationContext());
        _db.openReadableDb();

        _fotoBL = new FotoBL(getApplicationContext(), _app, _db);
        _localizacaoBL = new LocalizacaoBL(getApplicationContext(), _app, _db);
        _logBL = new LogBL(getApplicationContext(), _app, _db);
        _manifestoBL = new ManifestoBL(getApplicationContext(), _app, _db);
        _mensagemBL = new MensagemBL(getApplicationContext(), _app, _db);
        _ocorrenciaBL = new OcorrenciaBL(getApplicationContext(), _app, _db);

        String token = _app.getToken();

        // Without a stored token no work is done and no reply is sent, so a waiting receiver gets
        // no callback.
        if (token.equals("")) {
            return;
        }

        TipoComando tipo;
        Boolean sucesso = false;
        String mensagem = "";

        // A missing command falls back to NENHUM, the full sync below.
        if (intent.getSerializableExtra("command") == null) {
            tipo = TipoComando.NENHUM;
        }
        else {
            tipo = (TipoComando)intent.getSerializableExtra("command");
        }

        // A missing id defaults to 0.
        long id_comando = intent.getLongExtra("id", 0);

        // Only the ENVIARIMAGENS case reads this optional file name.
        String nomeArquivo = intent.getStringExtra("nome");

        switch (tipo) {

            case NENHUM:
                // Each step runs only if every step before it returned true, so the first failure
                // skips the rest and the job reports failure. The order therefore decides which
                // uploads still happen before a failure. Both ids are passed as 0 here.
                sucesso = _manifestoBL.EnviarChegada(0, 0) &&
                        _manifestoBL.EnviarSaida(0,0) &&
                        _manifestoBL.EnviarToken() &&
                        _manifestoBL.EnviarLatitudeLongitude(0,0) &&
                        _manifestoBL.EnviarInicioServico(0, 0) &&
                        _manifestoBL.EnviarFimServico(0, 0) &&
                        _localizacaoBL.EnviarLocalizacao() &&
                        _fotoBL.EnviarImagens() &&
                        _logBL.EnviarLogSistema() &&
                        _ocorrenciaBL.EnviarOcorrencia(0, 0) &&
                        _manifestoBL.EnviarCanhotosOKEntrega();
                break;

            case ENVIARDADOSMANIFESTO:
                // The id goes in as the first, manifesto-level argument. The item case below
                // passes it as the second argument instead.
                sucesso = _manifestoBL.EnviarChegada(id_comando, 0) &&
                        _manifestoBL.EnviarSaida(id_comando, 0) &&
                        _manifestoBL.EnviarToken() &&
                        _manifestoBL.EnviarLatitudeLongitude(id_comando, 0) &&
                        _manifestoBL.EnviarInicioServico(id_comando, 0) &&
                        _manifestoBL.EnviarFimServico(id_comando, 0) &&
                        _manifestoBL.EnviarCanhotosOKEntrega() &&
                        _ocorrenciaBL.EnviarOcorrencia(id_comando, 0);
                break;

            case ENVIARDADOSMANIFESTOITEM:
                sucesso = _manifestoBL.EnviarChegadaSaidaItem(id_comando) &&
                        _manifestoBL.EnviarLatitudeLongitude(0, id_comando) &&
                        _manifestoBL.EnviarInicioFimServicoItem(id_comando) &&
                        _manifestoBL.EnviarCanhotosOKEntrega() &&
                        _ocorrenciaBL.EnviarOcorrencia(0, id_comando);
                break;

            case OBTERMANIFESTO:
                sucesso = _manifestoBL.ObterManifestoPorIdSite(id_comando);
                break;

            case ANALISARMANIFESTOSFINALIZADOS:
                sucesso = _manifestoBL.AnalisarManifestosAparelho();
                break;

            case ENVIARIMAGENS:
                // With no file name, all pending images are sent; otherwise only the named one is
                // sent.
                sucesso = nomeArquivo == null ? _fotoBL.EnviarImagens() : _fotoBL.EnviarImagem(nomeArquivo);
                break;

            case ENVIARLOCALIZACAO:
                sucesso = _localizacaoBL.EnviarLocalizacao();
                break;

            case ENVIARLOGERRO:
                sucesso = _logBL.EnviarLogSistema();
                break;

            case EXCLUIRMANIFESTO:
                // The manifesto is loaded before deletion so that its system id can go into the
                // message. The message is set whether or not the deletion succeeds, and an unknown
                // id leaves the number blank.
                Manifesto manifesto = _db.getDaoSession().getManifestoDao().load(id_comando);
                mensagem = "O manifesto " + (manifesto != null ? manifesto.getId_ManifestoSistema() : "") + " foi excluído do seu aparelho";
                sucesso = ManifestoBL.ExcluirManifesto(id_comando, getApplicationContext());
                break;
        }

        // After a successful download, the user is told only if the refreshed manifesto is the one
        // stored as current in preferences. Otherwise the message stays empty and the listener
        // shows nothing.
        if(tipo == TipoComando.OBTERMANIFESTO && sucesso) {

            Manifesto manifesto = _db.getDaoSession().getManifestoDao().load(id_comando);
            if (manifesto != null && _app.getId_Manifesto() == manifesto.getId_Manifesto())
            {
                mensagem = "O manifesto " + manifesto.getId_ManifestoSistema() + " foi atualizado em seu aparelho";
            }
            Delivery.logger.log(Level.INFO, mensagem);
        }

        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        if (receiver != null)
        {
            Bundle data = new Bundle();
            data.putString("classe", this.getClass().getSimpleName());
            // A command with no case above, such as OBTERLISTAMANIFESTOPORMOTORISTA, leaves
            // sucesso false and so reports PENDINGERROR.
            data.putSerializable(Utils.RETORNO, new ResultadoOperacao<Boolean>(sucesso, mensagem, null, sucesso ? Status.OK : Status.PENDINGERROR));
            // Result code 0 is sent for every outcome; receivers read success from the bundle.
            receiver.send(0, data);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    @Override
    public boolean onStopCurrentWork()
    {
        Log.d(TAG, "onStopCurrentWork");
        // The inherited result of true asks for the interrupted work to be rescheduled.
        return super.onStopCurrentWork();
    }
}
