package com.br.ellenia;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Host part: the phone's geocoding service, which Robolectric doesn't give the synchronous
 * Geocoder.getFromLocationName. Every address resolves to the one place a test sets.
 */
@Implements(Geocoder.class)
public class GeocodificadorHost {

    static double latitude;
    static double longitude;

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        Address endereco = new Address(Locale.getDefault());
        endereco.setLatitude(latitude);
        endereco.setLongitude(longitude);
        List<Address> lista = new ArrayList<>();
        lista.add(endereco);
        return lista;
    }
}
