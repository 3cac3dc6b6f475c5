/*
 * Robolectric tests of the item detail screen. Each test fetches a manifest through the inherited
 * helpers, selects rows of the item list by calling its long-press listener directly, and opens
 * the detail with the btDetalhe button. abrirItens bundles those steps for the other tests, texto
 * reads a view's text, and item reloads a ManifestoItem from the database. The assertions check
 * the tab count, the position label, the navigation intents, and the arrival and service times
 * stored on the items.
 */
package com.br.ellenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Entities.ManifestoItemOcorrencia;
import com.br.ellenia.Fragments.ManifestoItemDetalheFragment;
import com.br.ellenia.Helpers.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemDetalheTest extends AppTeste {

    /** The manifest fetched, the given rows long-pressed and the detail button tapped. */
    static Delivery abrirItens(String empresa, String manifesto, int... linhas) throws Exception {
        // The manifest is fetched first because the long-press listener and the detail button
        // belong to the item list shown after the search.
        final Delivery delivery = buscarManifesto(empresa, manifesto);
        ListView lista = ListaManifestoItemTest.lista(delivery);
        for (int linha : linhas) {
            // The listener is called directly with a null row view and with the row index also
            // passed as the id, so passing 0 and 1 long-presses the first two rows in that order.
            lista.getOnItemLongClickListener().onItemLongClick(lista, null, linha, linha);
        }
        delivery.findViewById(R.id.btDetalhe).performClick();
        // The helper returns only once the detail fragment is the current screen, so callers'
        // findViewById calls reach the detail's views and not the list's.
        esperar(() -> tela(delivery) instanceof ManifestoItemDetalheFragment);
        return delivery;
    }

    static String texto(Delivery delivery, int id) {
        return ((TextView) delivery.findViewById(id)).getText().toString();
    }

    static ManifestoItem item(Delivery delivery, long id) {
        DatabaseManager db = DatabaseManager.getInstance(delivery);
        // Clearing the session drops cached entities, so load reads the row as the screen stored
        // it instead of returning an object loaded before the change.
        db.getDaoSession().clear();
        return db.getDaoSession().getManifestoItemDao().load(id);
    }

    @Test
    public void detailShowsTheItemsInFourTabsAndNavigates() throws Exception {
        // A maps activity accepting ACTION_VIEW for the geo and google.navigation schemes is
        // registered so that an activity resolves both kinds of intent the navigate button builds;
        // each intent is then read back with getNextStartedActivity.
        ComponentName mapas = new ComponentName("com.exemplo.mapas", "com.exemplo.mapas.Mapa");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mapas);
        for (String esquema : new String[]{"geo", "google.navigation"}) {
            IntentFilter filtro = new IntentFilter(Intent.ACTION_VIEW);
            filtro.addCategory(Intent.CATEGORY_DEFAULT);
            filtro.addDataScheme(esquema);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(mapas, filtro);
        }
        Delivery delivery = abrirItens("1", "1001", 0, 1);
        confirmar(); // arrival

        assertEquals(4, ((TabHost) delivery.findViewById(R.id.thManifestoItemDetalhe)).getTabWidget().getTabCount());
        // The label is the position within the selected items: with two rows selected it reads
        // 1/2, and ibProximo and ibAnterior step between them.
        assertEquals("1/2", texto(delivery, R.id.tvItem));
        assertEquals("Mercado Bom Preço", texto(delivery, R.id.tvDetalheDestinatario));
        assertEquals("Entrega", texto(delivery, R.id.tvDetalheTipoDocumento));
        delivery.findViewById(R.id.ibNavegar).performClick();
        // The first item is sent as a geo query with its coordinates at six decimals and its
        // recipient in brackets; the second, below, is sent by address as a google.navigation
        // query with its blanks turned into plus signs.
        assertTrue(shadowOf(delivery).getNextStartedActivity().getDataString().startsWith("geo:0,0?q=-22.905600,-47.060800(Mercado Bom Preço)"));

        delivery.findViewById(R.id.ibProximo).performClick();
        assertEquals("2/2", texto(delivery, R.id.tvItem));
        assertEquals("Farmácia Central", texto(delivery, R.id.tvDetalheDestinatario));
        delivery.findViewById(R.id.ibNavegar).performClick();
        assertEquals("google.navigation:q=Avenida+Brasil,+2000+-+Jardim+Guanabara+-+Campinas+-+13070-000",
                shadowOf(delivery).getNextStartedActivity().getDataString());

        delivery.findViewById(R.id.ibAnterior).performClick();
        assertEquals("1/2", texto(delivery, R.id.tvItem));
    }

    @Test
    public void arrivalIsConfirmedOnOpening() throws Exception {
        Delivery delivery = abrirItens("1", "1001", 0, 1);
        // A single confirmation on opening writes to both selected items: 7001 gets an arrival
        // time and 7002 carries N in its arrival integration flag.
        assertTrue(mensagemDoDialogo().startsWith("Confirma entrada no cliente:"));
        confirmar();
        assertNotNull(item(delivery, 7001).getDt_ChegadaLocal());
        assertEquals("N", item(delivery, 7002).getTp_IntegradoChegada());
        assertTrue(texto(delivery, R.id.tvDetalheDataEntrada).length() > 0);
    }

    @Test
    public void serviceStartAndStopLandOnTheItemsWithArrivalControlOff() throws Exception {
        // Company 2 controls service times but not arrival.
        Delivery delivery = abrirItens("2", "2001", 0);
        // Each service button asks first, and its time is written after confirm: start to
        // Dt_InicioServico, stop to Dt_FimServico with its integration flag N.
        delivery.findViewById(R.id.btInicarServico).performClick();
        assertTrue(mensagemDoDialogo().startsWith("Confirma o Inicio do Servico"));
        confirmar();
        assertNotNull(item(delivery, 7101).getDt_InicioServico());

        delivery.findViewById(R.id.btPararServico).performClick();
        assertTrue(mensagemDoDialogo().startsWith("Confirma a Finalização do Servico"));
        confirmar();
        assertNotNull(item(delivery, 7101).getDt_FimServico());
        assertEquals("N", item(delivery, 7101).getTp_IntegradoFimServico());
    }

    @Test
    public void eachSelectedItemShowsItsOwnOccurrence() throws Exception {
        // The occurrence for item 7002 has to be inserted between the fetch and the detail, so the
        // selection steps of abrirItens are repeated inline here.
        final Delivery delivery = buscarManifesto("1", "1001");
        ManifestoItemOcorrencia ocorrencia = new ManifestoItemOcorrencia();
        ocorrencia.setId_Cliente(1L);
        ocorrencia.setId_Manifesto(5001L);
        ocorrencia.setId_ManifestoItem(7002L);
        ocorrencia.setId_OcorrenciaSistema(3L);
        ocorrencia.setCm_Entrega("Portão fechado");
        ocorrencia.setTp_Integrado("N");
        DatabaseManager.getInstance(delivery).getDaoSession().getManifestoItemOcorrenciaDao().insert(ocorrencia);
        ListView lista = ListaManifestoItemTest.lista(delivery);
        lista.getOnItemLongClickListener().onItemLongClick(lista, null, 0, 0);
        lista.getOnItemLongClickListener().onItemLongClick(lista, null, 1, 1);
        delivery.findViewById(R.id.btDetalhe).performClick();
        esperar(() -> tela(delivery) instanceof ManifestoItemDetalheFragment);

        EditText comentario = delivery.findViewById(R.id.etManifestoItemComentario);
        // The first item has no occurrence and its comment is editable; stepping to 7002 shows the
        // stored comment and disables the field, so the field follows the item shown.
        assertTrue(comentario.isEnabled());
        delivery.findViewById(R.id.ibProximo).performClick();
        assertEquals("Portão fechado", comentario.getText().toString());
        assertFalse(comentario.isEnabled());
    }
}
