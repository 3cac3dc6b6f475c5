/*
 * Robolectric tests of the login form and of how HttpHelper reports errors. The form tests enter
 * credentials through logar. They then check the next screen, the title taken from the company,
 * the requests the server recorded under token, and the error shown in a dialog or on a field. The
 * last test starts its own JDK HttpServer, which answers with no body, to check the failed results
 * from both makeRequest overloads.
 */
package com.br.ellenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.br.ellenia.Fragments.BuscaManifestoFragment;
import com.br.ellenia.Fragments.LoginFragment;
import com.br.ellenia.Enums.Status;
import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.HttpHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTeste {

    @Test
    public void loginOpensTheManifestSearchWithTheCompanyName() throws Exception {
        final Delivery delivery = iniciar();
        ((CheckBox) delivery.findViewById(R.id.cbLembrarUsuarioSenha)).setChecked(true);
        // Remember is checked before logging in, so the same login and password fill the form when
        // it is opened again below.
        logar(delivery, "1", "motorista", "1234");
        esperar(() -> tela(delivery) instanceof BuscaManifestoFragment);

        assertTrue(tela(delivery) instanceof BuscaManifestoFragment);
        assertEquals("Transportes Exemplo", delivery.getSupportActionBar().getTitle());
        // One token request reached the server, and the three-row occurrence catalogue was
        // downloaded during login.
        assertEquals(1, servidor.recebidos("token").size());
        assertEquals(3, DatabaseManager.getInstance(delivery).getDaoSession().getOcorrenciaDao().count());
        // The password is kept only among the remembered users, not in the user's row.
        assertNull(DatabaseManager.getInstance(delivery).getDaoSession().getUsuarioDao().loadAll().get(0).getDs_Senha());

        // The remembered user fills the login form next time.
        delivery.onOptionsItemSelected(new RoboMenuItem(R.id.action_login));
        esperar(() -> tela(delivery) instanceof LoginFragment);
        assertEquals("motorista", ((EditText) delivery.findViewById(R.id.etLogin)).getText().toString());
        assertEquals("1234", ((EditText) delivery.findViewById(R.id.etSenha)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        final Delivery delivery = iniciar();
        // A wrong password and the unknown company code 99 each end with the server's message in a
        // dialog while the login form stays open.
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
        // The fields are checked in turn: a login of a single blank counts as empty, and each
        // failure sets its message as that field's error.
        logar(delivery, "", "motorista", "1234");
        assertEquals("Informe o Código da Empresa", ((EditText) delivery.findViewById(R.id.etCodigoEmpresa)).getError());
        logar(delivery, "1", " ", "1234");
        assertEquals("Informe o usuário", ((EditText) delivery.findViewById(R.id.etLogin)).getError());
        logar(delivery, "1", "motorista", "");
        assertEquals("Informe a senha", ((EditText) delivery.findViewById(R.id.etSenha)).getError());
        // The looper is drained so any request queued by the three attempts would have run before
        // checking that no token call arrived.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(servidor.recebidos("token").isEmpty());
    }

    @Test
    public void anErrorAnsweredWithoutABodyIsAFailedResult() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // the URL.
        HttpServer semCorpo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers 401 to GET and 400 to any other method; a length of -1 means no body is sent.
        semCorpo.createContext("/", troca -> { troca.sendResponseHeaders(troca.getRequestMethod().equals("GET") ? 401 : 400, -1); troca.close(); });
        semCorpo.start();
        String url = "http://127.0.0.1:" + semCorpo.getAddress().getPort() + "/api/Manifesto";
        try {
            // Both overloads must give a failed result carrying the status of the code:
            // Unauthorized for 401 and BadRequest for 400.
            ResultadoOperacao formulario = HttpHelper.makeRequest(url, "GET", null, null, "t", "application/json");
            assertFalse(formulario.get_sucesso());
            assertEquals(Status.Unauthorized, formulario.get_retorno());
            ResultadoOperacao json = HttpHelper.makeRequest(url, "POST", new org.json.JSONObject(), "t");
            assertFalse(json.get_sucesso());
            assertEquals(Status.BadRequest, json.get_retorno());
        } finally {
            // Stopping with delay 0 frees the port even when an assertion fails.
            semCorpo.stop(0);
        }
    }
}
