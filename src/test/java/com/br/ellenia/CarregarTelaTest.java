/*
 * Checks which screen Delivery restores on relaunch. Each iniciar call builds a new Delivery over
 * the same stored state, so after login, after a manifest search and after choosing an item, a
 * relaunch must land on the matching fragment. It also checks that the menu entries open their
 * screens, and that the item detail falls back to login when no manifest was fetched.
 */
package com.br.ellenia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.br.ellenia.Fragments.BuscaManifestoFragment;
import com.br.ellenia.Fragments.ListaManifestoItemFragment;
import com.br.ellenia.Fragments.LoginFragment;
import com.br.ellenia.Fragments.ManifestoItemDetalheFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarregarTelaTest extends AppTeste {

    @Test
    public void reopeningShowsTheSearchTheListOrTheChosenItems() throws Exception {
        final Delivery delivery = entrar("1", 0);
        // A second Delivery from the launcher reads the state saved by the first; the first one
        // stays in use below.
        assertTrue(tela(iniciar()) instanceof BuscaManifestoFragment);

        digitar(delivery, R.id.etManifesto, "1001");
        delivery.findViewById(R.id.btBuscarManifesto).performClick();
        esperar(() -> tela(delivery) instanceof ListaManifestoItemFragment);
        assertTrue(tela(iniciar()) instanceof ListaManifestoItemFragment);

        // Chooses the first item of the manifest's list.
        shadowOf(ListaManifestoItemTest.lista(delivery)).performItemClick(0);
        esperar(() -> tela(delivery) instanceof ManifestoItemDetalheFragment);
        assertTrue(tela(iniciar()) instanceof ManifestoItemDetalheFragment);
    }

    @Test
    public void menuEntriesOpenTheirScreens() throws Exception {
        final Delivery delivery = buscarManifesto("1", "1001");
        shadowOf(delivery).clickMenuItem(R.id.action_buscaManifesto);
        esperar(() -> tela(delivery) instanceof BuscaManifestoFragment);
        assertTrue(tela(delivery) instanceof BuscaManifestoFragment);

        shadowOf(delivery).clickMenuItem(R.id.action_listaManifestoItem);
        esperar(() -> tela(delivery) instanceof ListaManifestoItemFragment);
        assertTrue(tela(delivery) instanceof ListaManifestoItemFragment);

        shadowOf(delivery).clickMenuItem(R.id.action_login);
        esperar(() -> tela(delivery) instanceof LoginFragment);
        assertTrue(tela(delivery) instanceof LoginFragment);
    }

    @Test
    public void theItemDetailWithoutAManifestGoesBackToLogin() throws Exception {
        final Delivery delivery = entrar("1", 0);
        // Asks for the detail screen directly while only logged in, before any manifest search.
        delivery.CarregarTela(ManifestoItemDetalheFragment.class.getSimpleName());
        esperar(() -> tela(delivery) instanceof LoginFragment);
        assertTrue(tela(delivery) instanceof LoginFragment);
    }
}
