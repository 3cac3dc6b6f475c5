package com.br.ellenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.Button;

import com.br.ellenia.Fragments.LoginFragment;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Services.GPSTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Level;

@RunWith(RobolectricTestRunner.class)
public class DeliveryStartTest {

    static Delivery iniciar() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Delivery.PERMISSIONS);
        GPSTracker gps = Robolectric.buildService(GPSTracker.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GPSTracker.class), gps.onBind(null));
        Delivery delivery = Robolectric.buildActivity(Delivery.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return delivery;
    }

    @Test
    public void freshInstallShowsTheLoginForm() {
        Delivery delivery = iniciar();
        assertTrue(delivery.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment);
        assertNotNull(delivery.findViewById(R.id.etCodigoEmpresa));
        assertEquals("Entrar", ((Button) delivery.findViewById(R.id.btLogin)).getText().toString());
    }

    @Test
    public void loggerLinesReachTheLogFile() throws Exception {
        Delivery delivery = iniciar();
        Delivery.logger.log(Level.INFO, "linha de teste do log");

        File[] arquivos = new File(DeliveryPreferences.getLogFolder(delivery)).listFiles();
        assertNotNull(arquivos);
        String conteudo = "";
        for (File arquivo : arquivos) {
            conteudo += new String(Files.readAllBytes(arquivo.toPath()), "UTF-8");
        }
        assertTrue(conteudo.contains("linha de teste do log"));
    }
}
