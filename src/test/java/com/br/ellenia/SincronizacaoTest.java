/*
 * Tests the sync path from the Delivery screen and ManifestoService to servidor and okEntrega, and
 * holds helpers the other tests reuse. trabalharItem builds one worked item with every kind of
 * pending data. sincronizar clears FILA, queues the screen's work and runs it, and comando queues
 * one ManifestoService command with the screen's result receiver and runs it. Results are checked
 * three ways: requests recorded by servidor or okEntrega, integration flags re-read through banco,
 * and notification texts. A refused send leaves the flags at "N", so the next sync sends the same
 * rows again.
 */
package com.br.ellenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.br.ellenia.Adapters.AdapterNota;
import com.br.ellenia.Entities.ConfiguracaoCliente;
import com.br.ellenia.Entities.DaoSession;
import com.br.ellenia.Entities.Foto;
import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Entities.ManifestoLocalizacao;
import com.br.ellenia.Entities.ManifestoNotaFiscal;
import com.br.ellenia.Enums.TipoComando;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Services.BL.ManifestoBL;
import com.br.ellenia.Services.ManifestoService;
import com.br.ellenia.Tasks.BitmapWorkerTask;
import com.br.ellenia.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SincronizacaoTest extends AppTeste {

    static DaoSession banco(Context context) {
        DaoSession sessao = DatabaseManager.getInstance(context).getDaoSession();
        // Clearing the session's identity scope makes later loads read rows from the database
        // instead of returning entities cached before a service changed them.
        sessao.clear();
        return sessao;
    }

    static List<String> notificacoes(Context context) {
        List<String> textos = new ArrayList<>();
        // Walks every notification the shadow NotificationManager recorded and keeps each one's
        // main text, in the order recorded.
        for (Notification notificacao : shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // Each goes to the channel Delivery creates, and tapping it opens Delivery.
            assertEquals("delivery_channel", notificacao.getChannelId());
            assertEquals(Delivery.class.getName(), shadowOf(notificacao.contentIntent).getSavedIntent().getComponent().getClassName());
            // String.valueOf turns a missing text into "null" instead of failing.
            textos.add(String.valueOf(notificacao.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return textos;
    }

    /** Item 7001 of manifest 1001 worked: arrival, service times, a position, a photo, a log line, its write-off. */
    static Delivery trabalharItem() throws Exception {
        // Item row 0 of manifest 1001, item id 7001, gets its arrival confirmed, then the
        // position-1 write-off with receiver and document.
        Delivery delivery = OcorrenciaTest.abrirComChegada("1", "1001", 0);
        OcorrenciaTest.gravar(delivery, 1, "Ana Souza", "12345678", "");
        // Service times as a company that controls them would have them.
        DaoSession banco = banco(delivery);
        // Configuration row 1 is switched to "S" so service times count. The item then gets both
        // times, with their flags at "N" so sync sends them.
        ConfiguracaoCliente configuracao = banco.getConfiguracaoClienteDao().load(1L);
        configuracao.setTp_ControlaServico("S");
        banco.getConfiguracaoClienteDao().update(configuracao);
        ManifestoItem item = banco.getManifestoItemDao().load(7001L);
        item.setDt_InicioServico(new Date());
        item.setTp_IntegradoInicioServico("N");
        item.setDt_FimServico(new Date());
        item.setTp_IntegradoFimServico("N");
        banco.getManifestoItemDao().update(item);

        // One fix is fed to the gps listener, so a position row exists for api/Localizacao.
        Location aqui = new Location("gps");
        aqui.setLatitude(-22.9);
        aqui.setLongitude(-47.06);
        gps.onLocationChanged(aqui);
        // A JPEG is written to the temporary folder and run through BitmapWorkerTask, and get()
        // waits for it, so photo 9001 exists before returning. It later reaches the server as
        // 1_9001m.jpg.
        File temporaria = new File(DeliveryPreferences.getTmpImageFolder(delivery) + "foto.jpg");
        FileOutputStream out = new FileOutputStream(temporaria);
        out.write(CanhotoTest.imagem());
        out.close();
        new BitmapWorkerTask(delivery, null, 9001L, temporaria.getPath(),
                new Foto(null, 0L, 1L, 9001L, "9001m", ".jpg", null, new Date(), "1", null, 1L, false)).execute().get();
        // These are the log text and token value that tests later find in api/LogSistema and
        // api/Usuario/TokenGCM.
        Utils.Log(delivery, "linha de log do motorista");
        new DeliveryPreferences(delivery).setTokenGCM("token-push-1");
        return delivery;
    }

    static void sincronizar(Delivery delivery) throws Exception {
        // FILA is cleared first so that only the work enqueueWork queues is run by executar.
        FilaDeTrabalho.FILA.clear();
        delivery.enqueueWork();
        FilaDeTrabalho.executar();
    }

    @Test
    public void syncSendsTheWorkAndMarksEachRowSent() throws Exception {
        Delivery delivery = trabalharItem();
        sincronizar(delivery);

        // Each endpoint must have received at least one request. The path is the assertion
        // message, so a failure names the endpoint.
        for (String caminho : new String[]{"api/ManifestoItemChegada", "api/ManifestoItemSaida", "api/Usuario/TokenGCM",
                "api/ManifestoItemInicioServico", "api/ManifestoItemFimServico", "api/Localizacao", "api/Arquivo",
                "api/LogSistema", "api/ManifestoItemOcorrencia"}) {
            assertFalse(caminho, servidor.recebidos(caminho).isEmpty());
        }
        assertEquals("Ana Souza", servidor.recebidos("api/ManifestoItemOcorrencia").get(0).campos.get("ds_Recebedor"));
        assertTrue(servidor.recebidos("api/LogSistema").get(0).corpo.contains("linha de log do motorista"));

        // Flags are re-read through banco, which clears cached entities, so they show what the
        // sync wrote to the database.
        DaoSession banco = banco(delivery);
        ManifestoItem item = banco.getManifestoItemDao().load(7001L);
        assertEquals("S", item.getTp_IntegradoChegada());
        assertEquals("S", item.getTp_IntegradoSaida());
        assertEquals("S", item.getTp_IntegradoInicioServico());
        assertEquals("S", item.getTp_IntegradoFimServico());
        assertEquals("S", OcorrenciaTest.ocorrencias(delivery, 7001).get(0).getTp_Integrado());
        assertEquals("S", banco.getManifestoLocalizacaoDao().loadAll().get(0).getTp_Integrado());
        assertEquals("S", banco.getLogSistemaDao().loadAll().get(0).getTp_Integrado());
        assertTrue(banco.getFotoDao().loadAll().get(0).getTp_Integrado());
        // The first notification reports how many occurrences were sent, here one.
        assertTrue(notificacoes(delivery).get(0).startsWith("1 Ocorrência(s) para o Manifesto"));
    }

    @Test
    public void aRejectedSessionClearsTheTokenAndAFailedPostIsSentAgainLater() throws Exception {
        Delivery delivery = trabalharItem();
        // With the server down, both the sync and the item command fail, and nothing is marked
        // sent.
        servidor.setForaDoAr(true);
        sincronizar(delivery);
        comando(delivery, TipoComando.ENVIARDADOSMANIFESTOITEM, 7001);
        // Nothing the server refused is reported as sent.
        assertTrue(notificacoes(delivery).isEmpty());
        ManifestoBL manifestoBL = new ManifestoBL(delivery, new DeliveryPreferences(delivery), DatabaseManager.getInstance(delivery));
        // Calling ManifestoBL directly shows that each post reports failure through get_sucesso
        // rather than by throwing.
        assertFalse(manifestoBL.PostChegadaSaida(banco(delivery).getManifestoItemDao().load(7001L), 0).get_sucesso());
        assertFalse(manifestoBL.PostInicioFimServico(banco(delivery).getManifestoItemDao().load(7001L), 0).get_sucesso());
        assertEquals("N", OcorrenciaTest.ocorrencias(delivery, 7001).get(0).getTp_Integrado());
        assertEquals("N", banco(delivery).getManifestoItemDao().load(7001L).getTp_IntegradoChegada());
        assertEquals("N", banco(delivery).getManifestoItemDao().load(7001L).getTp_IntegradoInicioServico());
        assertEquals("N", banco(delivery).getLogSistemaDao().loadAll().get(0).getTp_Integrado());

        // Back online, a plain sync sends the occurrence and the arrival still marked "N".
        servidor.setForaDoAr(false);
        sincronizar(delivery);
        assertEquals("S", OcorrenciaTest.ocorrencias(delivery, 7001).get(0).getTp_Integrado());
        assertEquals("S", banco(delivery).getManifestoItemDao().load(7001L).getTp_IntegradoChegada());

        // The host's HttpURLConnection (the JDK's) fails a POST answered 401, so the rejected
        // session is seen on a GET, the manifest refresh.
        servidor.expirarSessoes();
        comando(delivery, TipoComando.OBTERMANIFESTO, 5001);
        // The refused session leaves the stored session token empty.
        assertEquals("", new DeliveryPreferences(delivery).getToken());
    }

    @Test
    public void reenviarFromTheMenuSendsTheCurrentManifest() throws Exception {
        Delivery delivery = trabalharItem();
        FilaDeTrabalho.FILA.clear();
        // The menu's resend queues two jobs, the first of them ENVIARDADOSMANIFESTO. The wait is
        // there because queueing may finish after the click returns.
        shadowOf(delivery).clickMenuItem(R.id.action_reenviar);
        esperar(() -> FilaDeTrabalho.FILA.size() == 2);
        assertEquals(TipoComando.ENVIARDADOSMANIFESTO, FilaDeTrabalho.FILA.get(0).getSerializableExtra("command"));
        FilaDeTrabalho.executar();

        // A resend sends every occurrence of the manifest again, the one saved here among them.
        assertEquals("7001", servidor.recebidos("api/ManifestoItemOcorrencia").get(0).campos.get("id_ManifestoItem"));
        // The count here is 2, against 1 in syncSendsTheWorkAndMarksEachRowSent, so the resend
        // covers occurrences beyond the one saved in this test.
        assertTrue(notificacoes(delivery).get(0).startsWith("2 Ocorrência(s) para o Manifesto 1001"));
    }

    /**
     * Builds the intent ManifestoService reads: the screen's result receiver for replies, the
     * command enum and a long id. enqueueWork only queues it, and executar runs it.
     */
    static void comando(Delivery delivery, TipoComando tipo, long id) throws Exception {
        Intent intent = new Intent(delivery, ManifestoService.class);
        intent.putExtra("receiver", delivery.resultReceiver);
        intent.putExtra("command", tipo);
        intent.putExtra("id", id);
        FilaDeTrabalho.FILA.clear();
        ManifestoService.enqueueWork(delivery, intent);
        FilaDeTrabalho.executar();
    }

    @Test
    public void anItemCommandSendsTheArrivalBeforeTheDriverLeaves() throws Exception {
        // Only the arrival was recorded, so the item command sends an arrival and no exit.
        Delivery delivery = OcorrenciaTest.abrirComChegada("1", "1001", 0);
        comando(delivery, TipoComando.ENVIARDADOSMANIFESTOITEM, 7001);
        assertEquals(1, servidor.recebidos("api/ManifestoItemChegada").size());
        assertTrue(servidor.recebidos("api/ManifestoItemSaida").isEmpty());
        assertEquals("S", banco(delivery).getManifestoItemDao().load(7001L).getTp_IntegradoChegada());
    }

    @Test
    public void itemSendRefreshAndRemovalCommands() throws Exception {
        Delivery delivery = trabalharItem();
        comando(delivery, TipoComando.ENVIARDADOSMANIFESTOITEM, 7001);
        assertEquals(1, servidor.recebidos("api/ManifestoItemChegada").size());
        assertEquals("S", OcorrenciaTest.ocorrencias(delivery, 7001).get(0).getTp_Integrado());

        // The refresh brings back what the phone lost, with the occurrence the server now holds.
        banco(delivery).getManifestoItemDao().deleteByKey(7002L);
        // The refresh uses manifest id 5001, while the notification names it by its number 1001.
        comando(delivery, TipoComando.OBTERMANIFESTO, 5001);
        assertNotNull(banco(delivery).getManifestoItemDao().load(7002L));
        assertTrue(notificacoes(delivery).contains("O manifesto 1001 foi atualizado em seu aparelho"));

        FilaDeTrabalho.FILA.clear();
        // The push names manifest 5001 in ds_Extra. Once it runs, the manifest, its items, the
        // photo rows and the photo file are gone, and the manifest kept in preferences is reset to
        // 0.
        PushTest.receberPush("{\"id_Mensagem\":37,\"nr_comando\":9,\"ds_Extra\":\"5001\"}");
        FilaDeTrabalho.executar();
        assertNull(banco(delivery).getManifestoDao().load(5001L));
        assertTrue(banco(delivery).getManifestoItemDao().loadAll().isEmpty());
        assertTrue(banco(delivery).getFotoDao().loadAll().isEmpty());
        assertFalse(new File(DeliveryPreferences.getImageFolder(delivery) + "1_9001m.jpg").exists());
        assertTrue(notificacoes(delivery).contains("O manifesto 1001 foi excluído do seu aparelho"));
        assertEquals(0, new DeliveryPreferences(delivery).getId_Manifesto());
    }

    @Test
    public void receiptStubsGoToOKEntregaAndARejectedOneKeepsTheError() throws Exception {
        // Company 2's item, with both stubs taken, is written off with position 1 and then synced.
        Delivery delivery = OcorrenciaTest.abrirItemDaEmpresa2ProntoParaBaixa();
        OcorrenciaTest.gravar(delivery, 1, "", "", "");
        sincronizar(delivery);

        // A single request reaches okEntrega, and its first ocorrenciaentregafoto entry carries
        // the photo as a string longer than 100 characters.
        assertEquals(1, okEntrega.recebidas.size());
        assertTrue(okEntrega.recebidas.get(0).getAsJsonArray("ocorrenciaentregafoto").get(0).getAsJsonObject().get("foto").getAsString().length() > 100);
        ManifestoNotaFiscal integrada = banco(delivery).getManifestoNotaFiscalDao().load(8101L);
        assertNotNull(integrada.getDt_IntegradoOKEntrega());
        // An accepted invoice gets an integration date and its stub image, named by the access
        // key, is removed. The refused one keeps a null date and the returned error text.
        assertFalse(new File(DeliveryPreferences.getImageFolderCanhotos(delivery) + integrada.getDs_ChaveNFe() + ".jpg").exists());
        ManifestoNotaFiscal recusada = banco(delivery).getManifestoNotaFiscalDao().load(8102L);
        assertNull(recusada.getDt_IntegradoOKEntrega());
        assertEquals("Chave de acesso inválida: NFE-7702", recusada.getDs_ErroOKEntrega());

        // A row reused for the invoice not integrated shows no integration status.
        AdapterNota notas = new AdapterNota(delivery, null, R.layout.item_nota, new ArrayList<Foto>(), java.util.Arrays.asList(integrada, recusada));
        View linha = notas.getView(0, null, null);
        assertEquals(View.VISIBLE, linha.findViewById(R.id.tvStatusEnvio).getVisibility());
        // Passing row 0 back as convertView reuses it, so GONE proves the status view is hidden
        // again rather than left visible.
        notas.getView(1, linha, null);
        assertEquals(View.GONE, linha.findViewById(R.id.tvStatusEnvio).getVisibility());
    }

    @Test
    @Config(shadows = GeocodificadorHost.class)
    public void positionsAreKeptAndItemsWithoutCoordinatesAreGeocodedAndSent() throws Exception {
        GeocodificadorHost.latitude = -22.91;
        GeocodificadorHost.longitude = -47.07;
        final Delivery delivery = buscarManifesto("1", "1001");
        // Item 7002 gets coordinates only after the manifest opens, so the test waits until its
        // latitude is set.
        esperar(() -> banco(delivery).getManifestoItemDao().load(7002L).getNr_Latitude() != null);
        assertEquals(-22.91, banco(delivery).getManifestoItemDao().load(7002L).getNr_Latitude(), 0.0001);

        Location aqui = new Location("gps");
        aqui.setLatitude(-22.95);
        aqui.setLongitude(-47.1);
        gps.onLocationChanged(aqui);
        // The GPS fix is stored as a position row tied to manifest id 5001.
        ManifestoLocalizacao posicao = banco(delivery).getManifestoLocalizacaoDao().loadAll().get(0);
        assertEquals(Long.valueOf(5001), posicao.getId_Manifesto());

        sincronizar(delivery);
        // The first request to api/Manifesto/ManifestoItemLatLong carries item 7002, its flag
        // becomes "S", and the position body contains the fix's -22.95.
        assertEquals("7002", servidor.recebidos("api/Manifesto/ManifestoItemLatLong").get(0).campos.get("id_ManifestoItem"));
        assertEquals("S", banco(delivery).getManifestoItemDao().load(7002L).getTp_IntegradoLatLong());
        assertTrue(servidor.recebidos("api/Localizacao").get(0).corpo.contains("-22.95"));
    }

    @Test
    public void aPhoneWithoutAMobileRadioIsOnlineOverWifi() {
        ConnectivityManager redes = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No mobile network info at all and a connected Wi-Fi network still have to count as
        // online for Utils.Conectado.
        shadowOf(redes).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(redes).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(Utils.Conectado(app));
    }
}
