/*
 * Checks what a fresh install shows at start, and that a line logged through Delivery.logger ends
 * up in a file in the app's log folder.
 */
package com.br.ellenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.br.ellenia.Fragments.LoginFragment;
import com.br.ellenia.Helpers.DeliveryPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Level;

@RunWith(RobolectricTestRunner.class)
public class DeliveryStartTest extends AppTeste {

    @Test
    public void freshInstallShowsTheLoginForm() {
        Delivery delivery = iniciar();
        // Nothing is stored yet, so the container holds the login form.
        assertTrue(delivery.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment);
        assertNotNull(delivery.findViewById(R.id.etCodigoEmpresa));
        assertEquals("Entrar", ((Button) delivery.findViewById(R.id.btLogin)).getText().toString());
    }

    @Test
    public void loggerLinesReachTheLogFile() throws Exception {
        Delivery delivery = iniciar();
        Delivery.logger.log(Level.INFO, "linha de teste do log");

        // Every file in the folder is read and their contents joined, so the test does not depend
        // on the log file's name.
        File[] arquivos = new File(DeliveryPreferences.getLogFolder(delivery)).listFiles();
        assertNotNull(arquivos);
        String conteudo = "";
        for (File arquivo : arquivos) {
            conteudo += new String(Files.readAllBytes(arquivo.toPath()), "UTF-8");
        }
        assertTrue(conteudo.contains("linha de teste do log"));
    }
}
