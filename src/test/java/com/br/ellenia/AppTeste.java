package com.br.ellenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.br.ellenia.Fragments.BuscaManifestoFragment;
import com.br.ellenia.Fragments.ListaManifestoItemFragment;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Services.GPSTracker;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import servidor.ServidorEmpresa;
import servidor.ServidorOKEntrega;

/**
 * What the host does for the app under test: the stand-in company and OKEntrega servers on this
 * machine with the app's "urlServidor" and "urlOKEntrega" preferences pointing at them,
 * permissions granted, the GPS service bound.
 */
public abstract class AppTeste {

    protected ServidorEmpresa servidor;
    protected ServidorOKEntrega okEntrega;
    /** The bound GPS service; a test hands it positions as the phone's location provider would. */
    static GPSTracker gps;
    protected Application app;
    /** The last Delivery started, to pause and resume it as the phone does. */
    static ActivityController<Delivery> controlador;

    @Before
    public void iniciarServidor() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test is a fresh install: no FileProvider roots (its files folder changes) from an
        // earlier test, and a fresh process.
        Field caminhos = FileProvider.class.getDeclaredField("sCache");
        caminhos.setAccessible(true);
        ((Map<?, ?>) caminhos.get(null)).clear();
        processoNovo();
        FilaDeTrabalho.FILA.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(PicassoProvider.class);
        servidor = new ServidorEmpresa("stubs/server/dados.json", 0);
        okEntrega = new ServidorOKEntrega("stubs/server/dados.json", 0);
        app.getSharedPreferences("DeliveryPreferences", Context.MODE_PRIVATE).edit()
                .putString("urlServidor", servidor.getEndereco())
                .putString("urlOKEntrega", okEntrega.getEndereco()).commit();
    }

    @After
    public void pararServidor() {
        servidor.parar();
        okEntrega.parar();
    }

    /** A new process: the app's database is not open yet. */
    static void processoNovo() throws Exception {
        Field instancia = DatabaseManager.class.getDeclaredField("instance");
        instancia.setAccessible(true);
        instancia.set(null, null);
    }

    /** Delivery started from its launcher intent, as the phone does. */
    static Delivery iniciar() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Delivery.PERMISSIONS);
        gps = Robolectric.buildService(GPSTracker.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GPSTracker.class), gps.onBind(null));
        controlador = Robolectric.buildActivity(Delivery.class).setup();
        Delivery delivery = controlador.get();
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

    static Fragment tela(Delivery delivery) {
        return delivery.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void logar(Delivery delivery, String empresa, String login, String senha) {
        digitar(delivery, R.id.etCodigoEmpresa, empresa);
        digitar(delivery, R.id.etLogin, login);
        digitar(delivery, R.id.etSenha, senha);
        delivery.findViewById(R.id.btLogin).performClick();
    }

    /** Delivery started and logged in with the given usage type (0 M, 1 A, 2 D): the manifest search. */
    static Delivery entrar(String empresa, int tipoUtilizacao) throws Exception {
        final Delivery delivery = iniciar();
        ((Spinner) delivery.findViewById(R.id.cbTipoUtilizacao)).setSelection(tipoUtilizacao);
        logar(delivery, empresa, "motorista", "1234");
        esperar(() -> tela(delivery) instanceof BuscaManifestoFragment);
        return delivery;
    }

    /** Fetches a manifest by its number from the search screen, as the driver does: the item list. */
    static Delivery buscarManifesto(String empresa, String numero) throws Exception {
        final Delivery delivery = entrar(empresa, 0);
        digitar(delivery, R.id.etManifesto, numero);
        delivery.findViewById(R.id.btBuscarManifesto).performClick();
        esperar(() -> tela(delivery) instanceof ListaManifestoItemFragment);
        return delivery;
    }

    /** The message of the dialog shown last, "" when there is none. */
    static String mensagemDoDialogo() {
        Dialog dialogo = ShadowDialog.getLatestDialog();
        TextView mensagem = dialogo == null ? null : (TextView) dialogo.findViewById(android.R.id.message);
        return mensagem == null ? "" : mensagem.getText().toString();
    }

    /** Taps the positive button of the dialog shown last (framework or AppCompat). */
    static void confirmar() {
        Dialog dialogo = ShadowDialog.getLatestDialog();
        (dialogo instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialogo).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialogo).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void digitar(Delivery delivery, int id, String texto) {
        ((EditText) delivery.findViewById(id)).setText(texto);
    }
}
