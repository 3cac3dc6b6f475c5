/*
 * Robolectric tests of the manifest search screen. They cover fetching by number, an empty or
 * unknown number, fetching by a list of documents, and the warnings shown when the loaded manifest
 * still has items waiting. itens counts the rows of the item list adapter. Each test reaches the
 * search through the inherited login helpers and then checks the screen shown, the action bar
 * title or the dialog message.
 */
package com.br.ellenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.br.ellenia.Entities.Foto;
import com.br.ellenia.Fragments.BuscaManifestoFragment;
import com.br.ellenia.Fragments.ListaManifestoItemFragment;
import com.br.ellenia.Fragments.ManifestoItemDetalheFragment;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ManifestoTest extends AppTeste {

    static int itens(Delivery delivery) {
        return ((ListView) delivery.findViewById(R.id.lvManifestoItem)).getAdapter().getCount();
    }

    @Test
    public void fetchByNumberOpensTheItemList() throws Exception {
        // Typed with blanks around the number.
        Delivery delivery = buscarManifesto("1", " 1001 ");
        assertTrue(tela(delivery) instanceof ListaManifestoItemFragment);
        // The blanks around the number don't stop the fetch: manifest 1001 opens with its three
        // items.
        assertEquals(3, itens(delivery));
        assertEquals("Manifesto: 1001", delivery.getSupportActionBar().getTitle());
    }

    @Test
    public void emptyNumberIsMarkedAndUnknownNumberShowsTheServersAnswer() throws Exception {
        final Delivery delivery = entrar("1", 0);
        // Clicking with the field empty sets an error on it and the search screen stays; 9999 then
        // reaches the server, and its not-found message is shown while the search stays open.
        delivery.findViewById(R.id.btBuscarManifesto).performClick();
        assertEquals("Informe do número no Manifesto", ((EditText) delivery.findViewById(R.id.etManifesto)).getError());

        digitar(delivery, R.id.etManifesto, "9999");
        delivery.findViewById(R.id.btBuscarManifesto).performClick();
        esperar(() -> mensagemDoDialogo().equals("Manifesto 9999 não localizado"));
        assertEquals("Manifesto 9999 não localizado", mensagemDoDialogo());
        assertTrue(tela(delivery) instanceof BuscaManifestoFragment);
    }

    @Test
    public void fetchByDocumentList() throws Exception {
        final Delivery delivery = entrar("1", 2);
        // CT-999 is added second and then removed by long-pressing position 1, leaving CT-100 and
        // CT-101, which fetch two items.
        for (String documento : new String[]{"CT-100", "CT-999", "CT-101"}) {
            digitar(delivery, R.id.etDocumento, documento);
            delivery.findViewById(R.id.btAdicionarDocumento).performClick();
        }
        ListView documentos = delivery.findViewById(R.id.lvDocumento);
        documentos.getOnItemLongClickListener().onItemLongClick(documentos, null, 1, 1);
        assertEquals(2, documentos.getAdapter().getCount());

        delivery.findViewById(R.id.btBuscarManifesto).performClick();
        esperar(() -> tela(delivery) instanceof ListaManifestoItemFragment);
        assertEquals(2, itens(delivery));
    }

    @Test
    public void pendingItemsWarnBeforeTheNextFetchAndTheDriverMayGoOn() throws Exception {
        // Manifest 1001 has one item written off and two waiting.
        final Delivery delivery = buscarManifesto("1", "1001");
        // The menu returns to the search with 1001 still loaded, so asking for 1002 raises the
        // pending-items warning; confirming goes on to the new list.
        shadowOf(delivery).clickMenuItem(R.id.action_buscaManifesto);
        esperar(() -> tela(delivery) instanceof BuscaManifestoFragment);
        digitar(delivery, R.id.etManifesto, "1002");
        delivery.findViewById(R.id.btBuscarManifesto).performClick();

        assertTrue(mensagemDoDialogo().startsWith("Há itens no manifesto que necessitam de ocorrências."));
        confirmar();
        esperar(() -> tela(delivery) instanceof ListaManifestoItemFragment);
        assertEquals("Manifesto: 1002", delivery.getSupportActionBar().getTitle());
    }

    @Test
    public void withObrigarBaixaPendingItemsBlockTheFetchAndOpenThePendingItem() throws Exception {
        // Company 2 requires write-offs: an item with a photo and no occurrence is pending.
        final Delivery delivery = buscarManifesto("2", "2001");
        // The inserted photo and its file 2_9101A.jpg in the image folder make an item of manifest
        // 2001 count as pending.
        Foto foto = new Foto(null, 0L, 2L, 9101L, "9101A", ".jpg", null, new Date(), "1", null, 1L, false);
        DatabaseManager.getInstance(delivery).getDaoSession().getFotoDao().insert(foto);
        new File(DeliveryPreferences.getImageFolder(delivery) + "2_9101A.jpg").createNewFile();

        shadowOf(delivery).clickMenuItem(R.id.action_buscaManifesto);
        esperar(() -> tela(delivery) instanceof BuscaManifestoFragment);
        digitar(delivery, R.id.etManifesto, "2001");
        delivery.findViewById(R.id.btBuscarManifesto).performClick();

        android.app.AlertDialog aviso = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // With write-offs required, the warning hides its negative button, and confirming opens
        // the pending item's detail with [7101] stored as the selection.
        assertEquals(View.GONE, aviso.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        confirmar();
        esperar(() -> tela(delivery) instanceof ManifestoItemDetalheFragment);
        assertTrue(tela(delivery) instanceof ManifestoItemDetalheFragment);
        assertEquals("[7101]", new DeliveryPreferences(delivery).getLista_ManifestoItem().toString());
    }
}
