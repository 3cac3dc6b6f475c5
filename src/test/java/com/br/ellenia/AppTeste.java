package com.br.ellenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.br.ellenia.Services.GPSTracker;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import servidor.ServidorEmpresa;

/**
 * What the host does for the app under test: the stand-in company server on this machine with the
 * app's "urlServidor" preference pointing at it, permissions granted, the GPS service bound.
 */
public abstract class AppTeste {

    protected ServidorEmpresa servidor;
    protected Application app;

    @Before
    public void iniciarServidor() throws Exception {
        app = RuntimeEnvironment.getApplication();
        servidor = new ServidorEmpresa("stubs/server/dados.json", 0);
        app.getSharedPreferences("DeliveryPreferences", Context.MODE_PRIVATE).edit()
                .putString("urlServidor", servidor.getEndereco()).commit();
    }

    @After
    public void pararServidor() {
        servidor.parar();
    }

    /** Delivery started from its launcher intent, as the phone does. */
    static Delivery iniciar() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Delivery.PERMISSIONS);
        GPSTracker gps = Robolectric.buildService(GPSTracker.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GPSTracker.class), gps.onBind(null));
        Delivery delivery = Robolectric.buildActivity(Delivery.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return delivery;
    }

    /** Runs the main looper until the condition holds (background tasks post back to it). */
    static void esperar(Callable<Boolean> condicao) throws Exception {
        for (int i = 0; i < 300 && !condicao.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void digitar(Delivery delivery, int id, String texto) {
        ((EditText) delivery.findViewById(id)).setText(texto);
    }
}
