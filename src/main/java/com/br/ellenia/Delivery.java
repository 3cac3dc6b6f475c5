/*
 * Hosts the delivery app's single screen container and decides which fragment it shows. onCreate
 * opens the database, loads the client configuration for the stored company, creates image
 * folders, sets up logging, asks for permissions, starts registration and checks automatic time
 * before choosing a screen. CarregarTela picks the fragment from the login token, pending
 * occurrences, a requested name and the stored manifest state, and carregar commits it. While all
 * access is granted, each onResume queues ManifestoService work, resets a 30-minute repeating
 * alarm, starts a location lookup and binds GPSTracker, which onPause unbinds. Task results come
 * back through resultReceiver, which can post a notification that reopens this activity.
 */
package com.br.ellenia;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.br.ellenia.Activities.ProtocoloActivity;
import com.br.ellenia.Entities.AsyncTaskListener;
import com.br.ellenia.Entities.ConfiguracaoCliente;
import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Enums.TipoComando;
import com.br.ellenia.Fragments.BuscaManifestoFragment;
import com.br.ellenia.Fragments.ListaManifestoItemFragment;
import com.br.ellenia.Fragments.LoginFragment;
import com.br.ellenia.Fragments.ManifestoItemDetalheFragment;
import com.br.ellenia.Fragments.MapaManifestoItemFragment;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Helpers.Logging.LoggingHelper;
import com.br.ellenia.Helpers.NotificationHelper;
import com.br.ellenia.Services.BL.ManifestoBL;
import com.br.ellenia.Services.GPSTracker;
import com.br.ellenia.Services.ManifestoService;
import com.br.ellenia.Services.OnAlarmReceiver;
import com.br.ellenia.Services.RegistrationIntentService;
import com.br.ellenia.Tasks.ManifestoTask;
import com.br.ellenia.Tasks.OcorrenciaTask;
import com.br.ellenia.Utils.Utils;

import java.io.File;
import java.util.Calendar;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Delivery extends AppCompatActivity implements AsyncTaskListener {
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private static final String TAG = "Delivery";
    public static Logger logger = Logger.getLogger(Delivery.class.getName());
    /**
     * Request code for the app-settings screen opened by VerificarPermissoes; onActivityResult
     * matches it to recheck access.
     */
    private static final int ACTION_REQUEST_PERMISSION = 1337;
    DatabaseManager _db;
    ConfiguracaoCliente _configuracao;
    ProgressDialog mDialog;
    AlarmManager alarm;
    public GPSTracker gpsTracker;
    private TextView tvMessage;
    private static Boolean alarmAtivo = false;
    private DeliveryPreferences _appPrefs;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    public final int PERMISSION_ALL = 1;
    /**
     * All of these are requested together in one call. Whether access counts as complete is
     * decided by Utils.canAccessEverything, not by this array.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_EXTERNAL_STORAGE };



    /**
     * Fragment chosen by the latest CarregarTela call; carregar commits it and onSaveInstanceState
     * stores its class name. It is null until the first CarregarTela.
     */
    Fragment tela = null;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable, so only a second
     * press inside that window can exit.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);

        NotificationHelper.CreateNotificationChannel(Delivery.this);
        _appPrefs = new DeliveryPreferences(getApplicationContext());

        _db = DatabaseManager.getInstance(this);
        // The database is opened before the configuration load below, which reads through the same
        // DAO session.
        _db.openReadableDb();

        // May load null when no row exists for the stored company; CarregarTela reloads it and
        // handles that case.
        _configuracao = _db.getDaoSession().getConfiguracaoClienteDao().load(_appPrefs.getEmpresa());

        CriarPastas();
        // Must run before CarregarTela below, because CarregarTela calls ShowMessage or
        // HideMessage, which use tvMessage.
        CarregarControles();

        LoggingHelper.configure(this, "delivery", true, Level.FINE);
        LoggingHelper.setupUncaughtExceptionHandler();

        // The request returns at once; the user's answer arrives later in
        // onRequestPermissionsResult.
        checkAndRequestPermissions();

        RegistrarGCM();

        checkAutoTime();

        // On a restore, the name saved under "fragment" by onSaveInstanceState is passed back. An
        // empty name lets CarregarTela choose from the stored preferences.
        if (findViewById(R.id.container) != null) {
            if (savedInstanceState != null) {
                CarregarTela(savedInstanceState.getString("fragment"));
            } else {
                CarregarTela("");
            }
        }

    }

    private void CarregarControles() {
        tvMessage = findViewById(R.id.tvMessage);

        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.slideToTop(v);
            }
        });
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation always asks for the manifest item list, subject to the same login and
        // pending-item rules as any other CarregarTela call. Returning true marks the event as
        // handled.
        CarregarTela(ListaManifestoItemFragment.class.getSimpleName());
        return true;
    }

    /**
     * The dialog cannot be dismissed. "Sim" opens the system date settings with request code 0,
     * which onActivityResult treats as a default case and ignores. "Não" closes the activity.
     */
    private void checkAutoTime() {
        if (!Utils.checkAutoTime(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.alerta);
            builder.setCancelable(false);
            builder.setTitle("Delivery");
            builder.setMessage("Para utilizar este aplicativo é necessário que a configuração de Data e Hora automática esteja habilitada \n Abrir as configurações agora? ");
            builder.setPositiveButton("Sim",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int botao) {
                            Intent i = new Intent();
                            i.setAction(Settings.ACTION_DATE_SETTINGS);
                            startActivityForResult(i, 0);
                        }
                    });
            builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getApplicationContext(), "Aplicação encerrada por falta de configuração.!", Toast.LENGTH_LONG).show();
                    finish();
                }
            });
            builder.show();
        }
    }

    /**
     * Asks for every entry of PERMISSIONS only when access is incomplete and the device runs API
     * 23 or later. It returns true in every case, whatever the user decides.
     */
    public boolean checkAndRequestPermissions() {

        if (!Utils.canAccessEverything(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
            }
        }
        return true;
    }

    /**
     * Called after a denied request. "Sim" opens this app's details page with
     * ACTION_REQUEST_PERMISSION, so onActivityResult rechecks access on return and closes the
     * activity if it is still incomplete. "Não" closes it at once.
     */
    private void VerificarPermissoes() {

        if (!Utils.canAccessEverything(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(R.drawable.alerta);
                builder.setTitle("Delivery");
                builder.setMessage("Para utilizar este aplicativo é necessário que as seguintes permissões sejam ativadas permanentemente: \n " +
                        "- Acesso à localização \n " +
                        "- Câmera \n " +
                        "- Armazenamento \n " +
                        "- Hora Automática do celular \n " +
                        "- Notificações \n " +
                        "Abrir as configurações para o aplicativo agora? ");
                builder.setPositiveButton("Sim",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int botao) {
                                Intent i = new Intent();
                                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                i.setData(Uri.parse("package:" + getPackageName()));
                                startActivityForResult(i, ACTION_REQUEST_PERMISSION);
                            }
                        });
                builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getApplicationContext(), "Aplicação encerrada por falta de permissões!", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
                builder.show();

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without full access, no work is queued, no alarm is set and no GPSTracker binding is
        // made on this resume.
        if (Utils.canAccessEverything(this)) {
            enqueueWork();
            // scheduleAlarm cancels any earlier alarm first, so repeated resumes keep one
            // repeating alarm whose next run is pushed 30 minutes ahead.
            scheduleAlarm();

            ObterLatitudeLongitude();
            // A new binding is made only while no GPSTracker is held. onPause and
            // onServiceDisconnected reset the field to null.
            if (gpsTracker == null) {
                Intent intent = new Intent(this, GPSTracker.class);
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
        }

    }


    @Override
    protected void onPause() {
        super.onPause();

        // unbindService throws IllegalArgumentException when nothing is bound, for example when
        // onResume skipped binding for lack of access; the exception is swallowed here.
        try{
            unbindService(serviceConnection);
        }catch (Exception e){

        }
        // Unbound: onResume binds again.
        gpsTracker = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "Permission callback called-------");
        switch (requestCode) {
            case PERMISSION_ALL: {

                // An interrupted request delivers empty result arrays, hence the length test.
                // Access is then rechecked as a whole rather than read from grantResults.
                if (grantResults.length > 0 && Utils.canAccessEverything(this)) {

                    // The listener starts here only if the tracker is already bound; otherwise
                    // gpsTracker stays null until onServiceConnected sets it.
                    if (gpsTracker != null) {
                        gpsTracker.startGPSListener();

                    }
                } else {
                    VerificarPermissoes();
                    Toast.makeText(this, "Todas as permissões sao necessárias para o funcionamento do aplicativo", Toast.LENGTH_SHORT)
                            .show();

                }
            }
        }
    }

    /**
     * Unlike the two-argument ShowMessage, this dialog shows no icon. It can be dismissed, and its
     * Ok button does nothing beyond closing it.
     */
    public void ShowError(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setCancelable(true);

        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).show();
    }

    /**
     * Five folders whose paths come from DeliveryPreferences are created in turn. mkdir makes only
     * the last directory of each path, and its result is not checked.
     */
    public void CriarPastas() {

        String state = Environment.getExternalStorageState();
        // If external storage is absent, no folder is created.
        if (state.equals(Environment.MEDIA_MOUNTED)) {

            File folder = new File(DeliveryPreferences.getImageFolder(getApplicationContext()));
            if (!folder.exists()) {
                folder.mkdir();
            }

            folder = new File(DeliveryPreferences.getImageFolderAEnviar(getApplicationContext()));
            if (!folder.exists()) {
                folder.mkdir();
            }

            folder = new File(DeliveryPreferences.getImageFolderCanhotos(getApplicationContext()));
            if (!folder.exists()) {
                folder.mkdir();
            }

            folder = new File(DeliveryPreferences.getTmpImageFolder(getApplicationContext()));
            if (!folder.exists()) {
                folder.mkdir();
            }

            folder = new File(DeliveryPreferences.getImageFolderThumb(getApplicationContext()));
            if (!folder.exists()) {
                folder.mkdir();
            }
        }
    }

    public void ShowMessage(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.alerta);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int botao) {
                    }
                }).show();
    }

    /**
     * Choice order: the login screen whenever the token is empty; then, if occurrences are
     * pending, the list or detail screen with the requested name ignored; then the named screen;
     * then a screen chosen from the stored manifest state. Example: an empty name with a token,
     * Id_Manifesto 7 and an empty item list gives ListaManifestoItemFragment.
     */
    public void CarregarTela(String nomeTela) {
        // Connectivity only toggles the banner; screen selection goes on either way.
        if (!Utils.Conectado(this)) {
            ShowMessage("Sem conexão com a internet");
        } else {
            HideMessage();
        }

        tela = null;

        // Reloaded on each call instead of reusing the onCreate value, so the check below sees the
        // row as it is now.
        _configuracao = _db.getDaoSession().getConfiguracaoClienteDao().load(_appPrefs.getEmpresa());

        if (_configuracao == null) {
            // With no configuration for the company, the token is cleared, which forces the login
            // screen just below.
            _appPrefs.setToken("");
        }

        if (_appPrefs.getToken().equals("")) {
            tela = new LoginFragment();
            carregar();
            return;
        }

        if (Utils.BaixaAtualpendente(this)) {
            ShowError("Delivery", "Há itens no manifesto que necessitam de ocorrências. \nPor favor finalize-os. \n ");
            // Both checks run in turn, so a non-empty item list overrides the list screen with the
            // detail screen.
            if (_appPrefs.getId_Manifesto() > 0) {
                tela = new ListaManifestoItemFragment();
            }
            if (_appPrefs.getLista_ManifestoItem().size() > 0) {
                tela = new ManifestoItemDetalheFragment();
            }

            carregar();
            return;
        }

        if (!nomeTela.equals("")) {
            // A fragment already registered under this tag is reused. carregar tags each fragment
            // with its simple class name, so the names compared here must match those tags.
            tela = getSupportFragmentManager().findFragmentByTag(nomeTela);

            // A name that matches none of the five classes leaves tela null, so the stored-state
            // fallback below decides.
            if (tela == null) {
                if (nomeTela.equals(BuscaManifestoFragment.class.getSimpleName())) {
                    tela = new BuscaManifestoFragment();
                }
                if (nomeTela.equals(ListaManifestoItemFragment.class.getSimpleName())) {
                    tela = new ListaManifestoItemFragment();
                }
                if (nomeTela.equals(LoginFragment.class.getSimpleName())) {
                    tela = new LoginFragment();
                }
                if (nomeTela.equals(ManifestoItemDetalheFragment.class.getSimpleName())) {
                    tela = new ManifestoItemDetalheFragment();
                }
                if (nomeTela.equals(MapaManifestoItemFragment.class.getSimpleName())) {
                    tela = new MapaManifestoItemFragment();
                }
            }
        }

        if (tela == null && !_appPrefs.getToken().equals("")) {
            // Later checks override earlier ones. Id_Manifesto 0 gives the search screen, a
            // positive id gives the list, and any stored item gives the detail screen. For
            // example, id 5 with two stored items ends on ManifestoItemDetalheFragment.
            if (_appPrefs.getId_Manifesto() == 0) {
                tela = new BuscaManifestoFragment();
            }
            if (_appPrefs.getId_Manifesto() > 0) {
                tela = new ListaManifestoItemFragment();
            }
            if (_appPrefs.getLista_ManifestoItem().size() > 0) {
                tela = new ManifestoItemDetalheFragment();
            }
        }

        carregar();
    }


    /**
     * Replaces the container content with tela, tagged by its simple class name for later
     * findFragmentByTag lookups. tela must be non-null here. Each call also adds a back-stack
     * entry.
     */
    private void carregar() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, tela, tela.getClass().getSimpleName())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_delivery, menu);

        MenuItem action_listaManifestoItem = menu.findItem(R.id.action_listaManifestoItem);
        // The list shortcut is shown only when a manifest is selected and at least one item is
        // stored; either missing hides it.
        if (_appPrefs.getId_Manifesto() > 0 && _appPrefs.getLista_ManifestoItem().size() > 0) {
            action_listaManifestoItem.setVisible(true);
        } else {
            action_listaManifestoItem.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Each branch runs independently, and the method returns false even when an item was handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.action_reenviar) {
            EnviarItensManifestoAtual();
        }

        if (id == R.id.action_protocolo) {
            Intent intent = new Intent(this, ProtocoloActivity.class);
            startActivity(intent);
        }

        if (id == R.id.action_buscaManifesto) {
            // The search screen is refused while occurrences are pending, the same rule
            // CarregarTela applies.
            if (!Utils.BaixaAtualpendente(this)) {
                CarregarTela(BuscaManifestoFragment.class.getSimpleName());
            } else {
                ShowError("Delivery", "Há itens no manifesto que necessitam de ocorrências. \nPor favor finalize-os. \n ");
            }
        }
        if (id == R.id.action_login) {
            CarregarTela(LoginFragment.class.getSimpleName());
        }
        if (id == R.id.action_logout) {
            // finish followed by System.exit(0) ends the whole process, not just this activity.
            finish();
            System.exit(0);
        }

        if (id == R.id.action_listaManifestoItem) {
            CarregarTela(ListaManifestoItemFragment.class.getSimpleName());
        }

        return false;
    }

    private void EnviarItensManifestoAtual() {
        // Only runs with a manifest selected. Both tasks get the same id, progress dialog and
        // resultReceiver, and they are started one right after the other.
        if (_appPrefs.getId_Manifesto() > 0) {
            if (!Utils.Conectado(this)) {
                // The no-connection error does not stop the tasks below from being started.
                ShowError("Delivery", "Sem acesso a internet");
            }

            mDialog = new ProgressDialog(Delivery.this);
            mDialog.setMessage("Por favor Aguarde...");
            mDialog.setTitle("Delivery");
            mDialog.setIndeterminate(true);
            mDialog.setCancelable(false);

            new OcorrenciaTask(this, mDialog, _appPrefs.getId_Manifesto(), null, resultReceiver).execute();

            new ManifestoTask(this, mDialog, _appPrefs.getId_Manifesto(), null, TipoComando.ENVIARDADOSMANIFESTO, resultReceiver).execute();

        }
    }

    /**
     * The listener callbacks here are all empty, so this activity reacts to task results only
     * through resultReceiver.
     */
    @Override
    public <T> void onEventCallback(int CALLBACK_IMPORTACAOMANIFESTO, T result) {

    }

    @Override
    public <T> void onPreExecute() {

    }

    @Override
    public <T> void onPostExecute(T result) {

    }

    @Override
    public <T> void onProgressUpdate(T result) {

    }

    @Override
    public <T> void onTaskComplete(T result) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The simple class name stored here is what onCreate passes back to CarregarTela on
        // restore.
        String nomeTela = tela.getClass().getSimpleName();
        outState.putString("fragment", nomeTela);
    }

    public void RegistrarGCM() {
        // checkPlayServices returns true unconditionally, so only Utils.checkUpdateInstall decides
        // whether RegistrationIntentService is started.
        if (checkPlayServices()) {

            if (Utils.checkUpdateInstall(getApplicationContext())) {
                Intent intent = new Intent(getApplicationContext(), RegistrationIntentService.class);
                startService(intent);
            }
        }

    }

    private boolean checkPlayServices() {
        return true;
    }

    public void ObterLatitudeLongitude() {
        if (Utils.canAccessEverything(this)) {
            // The lookup runs on a new plain thread, off the UI thread. onResume starts a fresh
            // one each time access is complete.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    new ManifestoBL(Delivery.this, _appPrefs, _db).ObterLatitudeLongitude();
                }
            };

            thread.start();
        }
    }


    public void enqueueWork() {
        Intent serviceIntent = new Intent(this, ManifestoService.class);
        // The NENHUM command tells ManifestoService which command to run for this queued job.
        serviceIntent.putExtra("command", TipoComando.NENHUM);

        ManifestoService.enqueueWork(Delivery.this, serviceIntent);
    }

    public void scheduleAlarm() {

        cancelAlarm();
        // Set the alarm to start at 30 minutes
        Calendar calendar = Calendar.getInstance();

        AlarmManager alarmMgr = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(this, OnAlarmReceiver.class);

        int flags = PendingIntent.FLAG_IMMUTABLE;

        // 1000 ms × 60 × 30 = 1,800,000 ms. It is used both as the delay from now to the first run
        // and as the repeat interval.
        int timeOut = 1000 * 60 * 30; //30 Minutos

        // Request code ALARMID, the OnAlarmReceiver intent and the flags must match cancelAlarm
        // exactly, or cancel will not find this PendingIntent.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(this, Utils.ALARMID, alarmIntent, flags);
        // RTC_WAKEUP counts from wall-clock time and wakes the device to deliver the broadcast to
        // OnAlarmReceiver.
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + timeOut, timeOut, alarmPendingIntent);

    }

    public void cancelAlarm() {
        int flags = PendingIntent.FLAG_IMMUTABLE;
        AlarmManager alarmMgr = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(this, OnAlarmReceiver.class);
        // Rebuilt with the same request code, receiver class and flags as in scheduleAlarm, so it
        // matches that PendingIntent and cancel removes its alarm.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(this, Utils.ALARMID, alarmIntent, flags);
        alarmMgr.cancel(alarmPendingIntent);
    }


    @Override
    public void onBackPressed() {
        // Second press within the window. If occurrences are pending, an error is shown and the
        // activity stays open; otherwise it finishes. super is never called, so the fragment back
        // stack is not popped by the back key.
        if (doubleBackToExitPressedOnce) {

            if (Utils.BaixaAtualpendente(this)) {
                ShowError("Delivery", "Há itens no manifesto que necessitam de ocorrências. \nPor favor finalize-os. \n ");
            } else {
                finish();
            }

            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Toque duas vezes para sair", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);


    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {

        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated with attachToRoot false because the fragment manager adds the returned view
            // to the container itself.
            View rootView = inflater.inflate(R.layout.fragment_delivery, container, false);
            return rootView;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the app-settings return is handled. The date-settings return, with request code 0,
        // falls to default and does nothing.
        switch (requestCode) {
            case (ACTION_REQUEST_PERMISSION):

                if (!Utils.canAccessEverything(this)) {
                    Toast.makeText(getApplicationContext(), "Aplicação encerrada por falta de permissões!", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {


        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // GPSTracker returns a LocalBinder, so the cast gives direct access to the service
            // instance in this process.
            GPSTracker.LocalBinder binder = (GPSTracker.LocalBinder) service;
            gpsTracker = binder.getService();
        }

        @Override
        public void onBindingDied(ComponentName name) {

            // A dead or null binding is only logged under the tag "dat"; gpsTracker is left as it
            // was.
            String nome = name.getClassName();
            Log.d("dat" , nome);
        }

        @Override
        public void onNullBinding(ComponentName name) {
            String nome = name.getClassName();
            Log.d("dat" , nome);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            gpsTracker = null;
        }

    };

    @SuppressLint("HandlerLeak")
    public final ResultReceiver resultReceiver = new ResultReceiver(new Handler()) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {

            ResultadoOperacao result = (ResultadoOperacao) resultData.getSerializable(Utils.RETORNO);
            // Only a successful result with a non-empty message produces a notification. Failures,
            // empty messages and a missing result are dropped without feedback.
            if (result != null) {
                if (result.get_sucesso()) {
                    if (result.get_mensagem() != null && !result.get_mensagem().equals("")) {
                        try {
                            Intent myIntent = new Intent(Delivery.this, Delivery.class);
                            // SINGLE_TOP brings back an instance that is already on top instead of
                            // stacking a new one. The fixed request code with FLAG_UPDATE_CURRENT
                            // makes later notifications reuse one PendingIntent.
                            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // API 31 and above require a mutability flag on every PendingIntent.
                            PendingIntent pendingIntent = PendingIntent.getActivity(Delivery.this, 1000, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            String title = "Delivery";
                            String infoBody = result.get_mensagem();
                            NotificationHelper.sendBasicNotification(Delivery.this, title, infoBody, pendingIntent);

                        } catch (Exception e) {
                        }
                    }

                }
            }
        }
    };

    /**
     * Sets the banner text and slides it into view. HideMessage below clears the text and sets the
     * banner to GONE.
     */
    public void ShowMessage(String msg) {
        tvMessage.setText(msg);

        Utils.slideToBottom(tvMessage);
    }

    public void HideMessage() {
        tvMessage.setText("");
        tvMessage.setVisibility(View.GONE);
    }


}
