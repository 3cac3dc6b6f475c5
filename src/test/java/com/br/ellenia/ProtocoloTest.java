/*
 * Checks the protocol list opened from Delivery's menu after a sync. The first row carries the
 * synced item's document, protocol, occurrence and date, and a row for an item not yet sent shows
 * a fixed not-integrated text. A view holder rebound from one position to another must clear the
 * fields the second row lacks. linha builds and binds a holder directly through the adapter.
 */
package com.br.ellenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.br.ellenia.Activities.ProtocoloActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocoloTest extends AppTeste {

    static View linha(RecyclerView lista, int posicao) {
        // Creating and binding a holder by hand gives the row view for any position without
        // depending on the RecyclerView laying out children.
        RecyclerView.ViewHolder holder = lista.getAdapter().createViewHolder(lista, 0);
        lista.getAdapter().bindViewHolder(holder, posicao);
        return holder.itemView;
    }

    @Test
    public void theProtocolsScreenListsTheSyncedItemWithItsProtocolAndTheOthersWithout() throws Exception {
        Delivery delivery = SincronizacaoTest.trabalharItem();
        SincronizacaoTest.sincronizar(delivery);

        shadowOf(delivery).clickMenuItem(R.id.action_protocolo);
        Intent pedido = shadowOf(delivery).getNextStartedActivity();
        assertEquals(ProtocoloActivity.class.getName(), pedido.getComponent().getClassName());
        // getNextStartedActivity only records the launch, so the recorded intent is started here
        // by hand.
        ProtocoloActivity protocolos = Robolectric.buildActivity(ProtocoloActivity.class, pedido).setup().get();
        final RecyclerView lista = protocolos.findViewById(R.id.rvProtocolo);
        // The adapter may be filled after setup returns, so the test waits until it has rows.
        esperar(() -> lista.getAdapter().getItemCount() > 0);

        // The driver's manifests 1001 and 1002.
        assertEquals(4, lista.getAdapter().getItemCount());
        View entregue = linha(lista, 0);
        assertEquals("Doc: CT-100, Nf: 5501", ListaManifestoItemTest.texto(entregue, R.id.tvDocumento));
        assertEquals("PRT-000001", ListaManifestoItemTest.texto(entregue, R.id.tvProtocolo));
        assertEquals("Entrega realizada", ListaManifestoItemTest.texto(entregue, R.id.tvOcorrencia));
        assertTrue(ListaManifestoItemTest.texto(entregue, R.id.tvDataProtocolo).length() > 0);
        assertEquals("Não integrado com servidor!", ListaManifestoItemTest.texto(linha(lista, 1), R.id.tvProtocolo));

        // A row reused for an item without occurrence keeps nothing of the previous item.
        RecyclerView.ViewHolder reusada = lista.getAdapter().createViewHolder(lista, 0);
        // Binding position 0 first fills every field. The empty values after binding position 1
        // therefore show that binding clears old text rather than leaving it.
        lista.getAdapter().bindViewHolder(reusada, 0);
        lista.getAdapter().bindViewHolder(reusada, 1);
        assertEquals("", ListaManifestoItemTest.texto(reusada.itemView, R.id.tvOcorrencia));
        assertEquals("", ListaManifestoItemTest.texto(reusada.itemView, R.id.tvDataProtocolo));
        assertEquals("", ListaManifestoItemTest.texto(reusada.itemView, R.id.tvDataEntrega));
    }
}
