/*
 * Tracks the device position as a bound service and records fixes against the current manifest.
 * onCreate gets the LocationManager and calls startGPSListener. That method subscribes this
 * service to the GPS and network providers, at an interval read from the company's
 * ConfiguracaoCliente row. Each fix then reaches onLocationChanged, which keeps it in the shared
 * location field and stores it when DeliveryPreferences holds a manifest id. Clients reach the
 * instance through LocalBinder and read getLocation; the distance and geocoding helpers touch no
 * shared state. onDestroy unsubscribes.
 */
package com.br.ellenia.Services;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.br.ellenia.Entities.ConfiguracaoCliente;
import com.br.ellenia.Entities.ManifestoLocalizacao;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Bound service that follows the phone's position. While a manifest is current, every position
 * it receives is kept as a ManifestoLocalizacao row (tp_Integrado "N") for LocalizacaoBL to send.
 * Updates come at most every ConfiguracaoCliente.qt_TempoAtualizacaoPosicao seconds.
 */
public class GPSTracker extends Service implements LocationListener {

    /**
     * Fallback interval, in seconds. It is used when there is no database session, no
     * configuration row for the company, or a null or non-positive value in it.
     */
    private static final long TEMPO_PADRAO_SEGUNDOS = 60;

    private final IBinder binder = new LocalBinder();
    private LocationManager locationManager;
    /**
     * Latest fix. It is seeded from getLastKnownLocation at start and replaced on each
     * onLocationChanged; it is null until either happens.
     */
    private Location location;

    /**
     * Returned by onBind so a client in the same process can call the service's methods directly.
     */
    public class LocalBinder extends Binder {
        public GPSTracker getService() {
            return GPSTracker.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Subscribes at once. If the permission is not granted yet, nothing is registered and
        // startGPSListener must be called again later.
        startGPSListener();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Unregisters this listener so the LocationManager stops calling a destroyed service.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    /**
     * Asks for GPS and network positions; does nothing while the location permission is missing.
     */
    public void startGPSListener() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        long segundos = TEMPO_PADRAO_SEGUNDOS;
        DatabaseManager db = DatabaseManager.getInstance(getApplicationContext());
        // getDaoSession is null while the database is not open; the default interval then stays.
        if (db.getDaoSession() != null) {
            ConfiguracaoCliente configuracao = db.getDaoSession().getConfiguracaoClienteDao().load(new DeliveryPreferences(this).getEmpresa());
            // Example: a value of 30 gives 30000 ms below. A value of 0, a negative value or null
            // keeps 60 s.
            if (configuracao != null && configuracao.getQt_TempoAtualizacaoPosicao() != null && configuracao.getQt_TempoAtualizacaoPosicao() > 0) {
                segundos = configuracao.getQt_TempoAtualizacaoPosicao();
            }
        }
        // Drops any earlier registration first, so calling this method again replaces the
        // subscriptions instead of adding a second set.
        locationManager.removeUpdates(this);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                // The minimum distance is 0, so only the time limits updates. Both providers can
                // be active at once, and each one delivers to onLocationChanged.
                locationManager.requestLocationUpdates(provider, segundos * 1000, 0, this);
                // GPS is tried first, so its last known fix wins; the network fix is used only
                // when GPS had none or GPS is off. A value already set is kept.
                if (location == null) {
                    location = locationManager.getLastKnownLocation(provider);
                }
            }
        }
    }

    public boolean canGetLocation() {
        // True when either provider is on; this does not check the permission.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The service has no window for a dialog: it tells the driver with a toast and opens the
     * location settings.
     */
    public void showSettingsAllert() {
        Toast.makeText(this, "Ative a localização (GPS) do aparelho", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Required because the activity is started from a service context, which has no task of
        // its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Distance in kilometres between the two points; 0 when the second point is not known.
     */
    public Double getDistance(double latitude, double longitude, Double latitudeDestino, Double longitudeDestino) {
        if (latitudeDestino == null || longitudeDestino == null) {
            return 0d;
        }
        // distanceBetween writes the distance in metres into the first element, so the array needs
        // at least one slot.
        float[] resultado = new float[1];
        Location.distanceBetween(latitude, longitude, latitudeDestino, longitudeDestino, resultado);
        // Example: 2500 m gives 2.5.
        return resultado[0] / 1000d;
    }

    /**
     * The places Geocoder finds for the address; empty (never null) when none or on failure.
     */
    public static List<Address> getLocationFromAddress(Context context, String endereco) {
        try {
            // Asks for up to 5 matches. getFromLocationName can throw IOException when no geocoder
            // backend answers; that case lands in the catch below.
            List<Address> lista = new Geocoder(context).getFromLocationName(endereco, 5);
            if (lista != null) {
                return lista;
            }
        } catch (Exception ignore) {
        }
        return new ArrayList<>();
    }

    @Override
    public void onLocationChanged(Location novaLocalizacao) {
        // Kept even when no manifest is current, so getLocation returns the newest fix either way.
        location = novaLocalizacao;
        long id_Manifesto = new DeliveryPreferences(this).getId_Manifesto();
        DatabaseManager db = DatabaseManager.getInstance(getApplicationContext());
        // An id of 0 or less means no manifest is open, and the fix is not stored.
        if (id_Manifesto > 0 && db.getDaoSession() != null) {
            // The provider code is 1 for GPS and 2 for any other provider. The time stamp is the
            // phone's clock at arrival, not the fix's own time, and "N" marks the row as not yet
            // integrated.
            db.getDaoSession().getManifestoLocalizacaoDao().insert(new ManifestoLocalizacao(null, 0L, id_Manifesto,
                    novaLocalizacao.getLatitude(), novaLocalizacao.getLongitude(),
                    LocationManager.GPS_PROVIDER.equals(novaLocalizacao.getProvider()) ? 1 : 2, new Date(), "N"));
        }
    }

    /**
     * Provider changes are ignored. A provider switched on after startGPSListener is not
     * subscribed until that method runs again.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
