package com.br.ellenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.br.ellenia.Fragments.BuscaManifestoFragment;
import com.br.ellenia.Fragments.LoginFragment;
import com.br.ellenia.Helpers.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTeste {

    @Test
    public void loginOpensTheManifestSearchWithTheCompanyName() throws Exception {
        final Delivery delivery = iniciar();
        ((CheckBox) delivery.findViewById(R.id.cbLembrarUsuarioSenha)).setChecked(true);
        logar(delivery, "1", "motorista", "1234");
        esperar(() -> tela(delivery) instanceof BuscaManifestoFragment);

        assertTrue(tela(delivery) instanceof BuscaManifestoFragment);
        assertEquals("Transportes Exemplo", delivery.getSupportActionBar().getTitle());
        assertEquals(1, servidor.recebidos("token").size());
        assertEquals(3, DatabaseManager.getInstance(delivery).getDaoSession().getOcorrenciaDao().count());

        // The remembered user fills the login form next time.
        delivery.onOptionsItemSelected(new RoboMenuItem(R.id.action_login));
        esperar(() -> tela(delivery) instanceof LoginFragment);
        assertEquals("motorista", ((EditText) delivery.findViewById(R.id.etLogin)).getText().toString());
        assertEquals("1234", ((EditText) delivery.findViewById(R.id.etSenha)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        final Delivery delivery = iniciar();
        logar(delivery, "1", "motorista", "errada");
        esperar(() -> mensagemDoDialogo().equals("O usuário ou a senha estão incorretos."));

        assertEquals("O usuário ou a senha estão incorretos.", mensagemDoDialogo());
        assertTrue(tela(delivery) instanceof LoginFragment);

        logar(delivery, "99", "motorista", "1234");
        esperar(() -> mensagemDoDialogo().equals("Empresa não encontrada"));
        assertEquals("Empresa não encontrada", mensagemDoDialogo());
    }

    @Test
    public void emptyFieldsAreMarkedWithoutCallingTheServer() throws Exception {
        Delivery delivery = iniciar();
        logar(delivery, "", "motorista", "1234");
        assertEquals("Informe o Código da Empresa", ((EditText) delivery.findViewById(R.id.etCodigoEmpresa)).getError());
        logar(delivery, "1", " ", "1234");
        assertEquals("Informe o usuário", ((EditText) delivery.findViewById(R.id.etLogin)).getError());
        logar(delivery, "1", "motorista", "");
        assertEquals("Informe a senha", ((EditText) delivery.findViewById(R.id.etSenha)).getError());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(servidor.recebidos("token").isEmpty());
    }
}
