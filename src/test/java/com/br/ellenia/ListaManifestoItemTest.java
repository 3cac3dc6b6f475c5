/*
 * Robolectric tests of the manifest item list. They cover the rows built by the adapter's getView,
 * the search filter, tap and long-press selection, the prompt to download the occurrence
 * catalogue, the update menu action, the GPS binding after the activity cycles, the photo count
 * per document, and the routing task. Tests push fixed positions into the inherited gps listener.
 * To see which item ids were chosen, they read the selection stored in DeliveryPreferences.
 * ItemDetalheTest reuses lista.
 */
package com.br.ellenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.br.ellenia.Entities.DaoSession;
import com.br.ellenia.Entities.Foto;
import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Fragments.ListaManifestoItemFragment;
import com.br.ellenia.Fragments.ManifestoItemDetalheFragment;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Tasks.RoteirizarTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ListaManifestoItemTest extends AppTeste {

    static ListView lista(Delivery delivery) {
        return delivery.findViewById(R.id.lvManifestoItem);
    }

    /**
     * Reads a label inside a row view that the adapter built, not one attached to the activity.
     */
    static String texto(View linha, int id) {
        return ((TextView) linha.findViewById(id)).getText().toString();
    }

    @Test
    public void eachRowShowsItsItemAndTheDistanceFromThePhone() throws Exception {
        // The position is set before the fetch. Against the first item's coordinates -22.9056,
        // -47.0608 it is about 0.48 km apart in latitude and 0.18 km in longitude, roughly 0.51
        // km, the distance checked below.
        final Delivery delivery = entrar("1", 0);
        Location aqui = new Location("gps");
        aqui.setLatitude(-22.9099);
        aqui.setLongitude(-47.0626);
        gps.onLocationChanged(aqui);
        digitar(delivery, R.id.etManifesto, "1001");
        delivery.findViewById(R.id.btBuscarManifesto).performClick();
        esperar(() -> tela(delivery) instanceof ListaManifestoItemFragment);

        ListView lista = lista(delivery);
        // getView is called with no recycled view, so each row is inflated fresh and read as the
        // list would show it.
        View linha = lista.getAdapter().getView(0, null, lista);
        assertEquals("Mercado Bom Preço", texto(linha, R.id.tvItemDestinatario));
        assertEquals("Doc: CT-100", texto(linha, R.id.tvItemDocumento));
        assertEquals("Rua das Flores, 100", texto(linha, R.id.tvItemEndereco));
        assertEquals("NF: 5501", texto(linha, R.id.tvItemNotaFiscal));
        assertEquals("Entrega", texto(linha, R.id.tvItemTipoDocumento));
        assertEquals("0 Foto(s)", texto(linha, R.id.tvqItemQuantidadeFotos));
        assertEquals("08:00", texto(linha, R.id.tvTempoInicial));
        assertEquals("Km aprox.: 0.51", texto(linha, R.id.tvItemTempoEstimado));
        assertEquals("Coleta", texto(lista.getAdapter().getView(1, null, lista), R.id.tvItemTipoDocumento));
        // The third item is written off and its occurrence integrated.
        assertEquals("CT-102", ((com.br.ellenia.Entities.ManifestoItem) lista.getAdapter().getItem(2)).getNr_Documento());
    }

    @Test
    public void searchFiltersByDocumentInvoiceRecipientAndAddress() throws Exception {
        final Delivery delivery = buscarManifesto("1", "1001");
        // Each pair is a query and the one document it must leave. Matching ignores case: ct-102
        // finds CT-102 and BOM PREÇO finds Mercado Bom Preço. It also covers the invoice number
        // and the street.
        String[][] buscas = {{"ct-102", "CT-102"}, {"5502", "CT-101"}, {"BOM PREÇO", "CT-100"}, {"avenida", "CT-101"}};
        for (final String[] busca : buscas) {
            digitar(delivery, R.id.etSearch, busca[0]);
            // The filter applies after typing, so the count is awaited before asserting; the
            // message argument of assertEquals names the query that failed.
            esperar(() -> lista(delivery).getAdapter().getCount() == 1);
            assertEquals(busca[0], 1, lista(delivery).getAdapter().getCount());
            assertEquals(busca[1], ((com.br.ellenia.Entities.ManifestoItem) lista(delivery).getAdapter().getItem(0)).getNr_Documento());
        }
        // Clearing the text brings back all three items.
        digitar(delivery, R.id.etSearch, "");
        esperar(() -> lista(delivery).getAdapter().getCount() == 3);
        assertEquals(3, lista(delivery).getAdapter().getCount());
    }

    @Test
    public void tapOpensTheItemsDetail() throws Exception {
        final Delivery delivery = buscarManifesto("1", "1001");
        // A plain tap on row 1 stores only that item, so the stored list is [7002].
        shadowOf(lista(delivery)).performItemClick(1);
        esperar(() -> tela(delivery) instanceof ManifestoItemDetalheFragment);
        assertTrue(tela(delivery) instanceof ManifestoItemDetalheFragment);
        assertEquals("[7002]", new DeliveryPreferences(delivery).getLista_ManifestoItem().toString());
    }

    @Test
    public void longPressStartsMultiSelectAndTodosSelectsAllOpenItems() throws Exception {
        final Delivery delivery = buscarManifesto("1", "1001");
        ListView lista = lista(delivery);
        // The fourth argument 7001 is the item id; this long-press makes the multi-select bar
        // rlMultiple visible.
        lista.getOnItemLongClickListener().onItemLongClick(lista, null, 0, 7001);
        assertEquals(View.VISIBLE, delivery.findViewById(R.id.rlMultiple).getVisibility());

        ((CheckBox) delivery.findViewById(R.id.cbTodos)).setChecked(true);
        delivery.findViewById(R.id.btDetalhe).performClick();
        esperar(() -> tela(delivery) instanceof ManifestoItemDetalheFragment);
        // The item whose occurrence is integrated can't be selected.
        assertEquals("[7001, 7002]", new DeliveryPreferences(delivery).getLista_ManifestoItem().toString());
    }

    @Test
    public void withoutTheOccurrenceCatalogueATapOffersToDownloadIt() throws Exception {
        final Delivery delivery = entrar("1", 0);
        // Emptying the catalogue makes the next tap offer a download; confirming fetches the three
        // occurrences back.
        DatabaseManager.getInstance(delivery).getDaoSession().getOcorrenciaDao().deleteAll();
        digitar(delivery, R.id.etManifesto, "1001");
        delivery.findViewById(R.id.btBuscarManifesto).performClick();
        esperar(() -> tela(delivery) instanceof ListaManifestoItemFragment);

        shadowOf(lista(delivery)).performItemClick(0);
        assertEquals("Necessário atualizar as ocorrências para o celular, deseja fazer isso agora?", mensagemDoDialogo());
        confirmar();
        esperar(() -> DatabaseManager.getInstance(delivery).getDaoSession().getOcorrenciaDao().count() == 3);
        assertEquals(3, DatabaseManager.getInstance(delivery).getDaoSession().getOcorrenciaDao().count());
    }

    @Test
    public void atualizarManifestoFetchesItAgain() throws Exception {
        final Delivery delivery = buscarManifesto("1", "1001");
        // A row is removed locally so that the update shows up as restoring it, giving three items
        // again.
        DatabaseManager.getInstance(delivery).getDaoSession().getManifestoItemDao().deleteByKey(7002L);
        shadowOf(delivery).clickMenuItem(R.id.action_atualizarManifesto);
        esperar(() -> mensagemDoDialogo().equals("O manifesto 1001 foi atualizado"));
        assertEquals("O manifesto 1001 foi atualizado", mensagemDoDialogo());
        assertEquals(3, lista(delivery).getAdapter().getCount());
    }

    @Test
    public void atualizarManifestoInUsageDReloadsTheManifest() throws Exception {
        // Here the manifest is reached by adding document CT-101 instead of typing its number; the
        // update must still bring item 7002 back from the server.
        final Delivery delivery = entrar("1", 2);
        digitar(delivery, R.id.etDocumento, "CT-101");
        delivery.findViewById(R.id.btAdicionarDocumento).performClick();
        delivery.findViewById(R.id.btBuscarManifesto).performClick();
        esperar(() -> tela(delivery) instanceof ListaManifestoItemFragment);
        DatabaseManager.getInstance(delivery).getDaoSession().getManifestoItemDao().deleteByKey(7002L);
        shadowOf(delivery).clickMenuItem(R.id.action_atualizarManifesto);
        esperar(() -> mensagemDoDialogo().equals("O manifesto 1001 foi atualizado"));
        assertEquals("O manifesto 1001 foi atualizado", mensagemDoDialogo());
        assertNotNull(DatabaseManager.getInstance(delivery).getDaoSession().getManifestoItemDao().load(7002L));
    }

    @Test
    public void afterThePhoneLeavesTheAppTheGpsIsBoundAgainAndDistancesKeepRefreshing() throws Exception {
        final Delivery delivery = buscarManifesto("1", "1001");
        // The activity is cycled from pause through resume. The main looper is then idled so any
        // rebinding has run, and exactly one bound service connection must remain.
        controlador.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        Location aqui = new Location("gps");
        aqui.setLatitude(-22.9099);
        aqui.setLongitude(-47.0626);
        gps.onLocationChanged(aqui);
        // Two minutes of looper time are run after the new position, and the first row's distance
        // then reads 0.51 km again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals("Km aprox.: 0.51", texto(lista(delivery).getAdapter().getView(0, null, lista(delivery)), R.id.tvItemTempoEstimado));
    }

    @Test
    public void itemsSharingADocumentCountItsPhotosOnce() throws Exception {
        Delivery delivery = buscarManifesto("1", "1001");
        DaoSession banco = DatabaseManager.getInstance(delivery).getDaoSession();
        ManifestoItem primeiro = banco.getManifestoItemDao().load(7001L);
        ManifestoItem segundo = banco.getManifestoItemDao().load(7002L);
        // The second item takes the first item's document type and system id, so the one photo for
        // that document, with its file 1_9001m.jpg in the image folder, is counted once for the
        // row.
        segundo.setTp_Documento(primeiro.getTp_Documento());
        segundo.setId_DocumentoSistema(primeiro.getId_DocumentoSistema());
        banco.getManifestoItemDao().update(segundo);
        banco.getFotoDao().insert(new Foto(null, 0L, 1L, 9001L, "9001m", ".jpg", null, new Date(), primeiro.getTp_Documento(), null, 1L, false));
        new File(DeliveryPreferences.getImageFolder(delivery) + "1_9001m.jpg").createNewFile();

        // The app is started again so the list is rebuilt from the changed rows and the inserted
        // photo.
        delivery = iniciar();
        assertEquals("1 Foto(s)", texto(lista(delivery).getAdapter().getView(0, null, lista(delivery)), R.id.tvqItemQuantidadeFotos));
    }

    @Test
    public void routingWithoutAnActiveManifestAnswersAnError() throws Exception {
        Delivery delivery = entrar("1", 0);
        Location aqui = new Location("gps");
        aqui.setLatitude(-22.9099);
        aqui.setLongitude(-47.0626);
        gps.onLocationChanged(aqui);
        // The task is run with null for its two other arguments and waited on with get. With no
        // manifest fetched after login, its result carries the message Nenhum manifesto ativo.
        ResultadoOperacao resultado = new RoteirizarTask(delivery, null, null).execute().get();
        assertEquals("Nenhum manifesto ativo", resultado.get_mensagem());
    }
}
