package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Baidu's location client (the Baidu location SDK can't be had). Once started it
 * takes fixes from Android's LocationManager (best enabled provider), looks up their address with
 * Android's Geocoder where the device has one, and tells every registered listener on the main
 * thread.
 */
public class LocationClient {
    private static final long minTimeMillis = 60000;
    private static final float minDistanceMeters = 100;

    private final Context context;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService geocoder = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "location-geocoder");
        thread.setDaemon(true);
        return thread;
    });

    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unregisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts taking fixes; without a location permission or provider no fix comes. */
    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            String provider = manager.getBestProvider(new Criteria(), true);
            if (provider == null) {
                return;
            }
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                report(last);
            }
            manager.requestLocationUpdates(provider, minTimeMillis, minDistanceMeters, fixListener,
                    Looper.getMainLooper());
        } catch (SecurityException e) {
            // no location permission granted: no fixes
        }
    }

    private void report(final Location location) {
        geocoder.execute(() -> {
            Address address = null;
            if (Geocoder.isPresent()) {
                try {
                    List<Address> found = new Geocoder(context).getFromLocation(
                            location.getLatitude(), location.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        address = found.get(0);
                    }
                } catch (IOException e) {
                    // no address for this fix
                }
            }
            // These are Android's WGS84 coordinates. Baidu's client gives coordinates in the
            // system its options choose, and by default that is not WGS84.
            final BDLocation fix = address == null
                    ? new BDLocation(location.getLatitude(), location.getLongitude(), null, null, null, null)
                    : new BDLocation(location.getLatitude(), location.getLongitude(), address.getLocality(),
                    address.getSubLocality(), address.getThoroughfare(), address.getSubThoroughfare());
            mainHandler.post(() -> {
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(fix);
                }
            });
        });
    }
}
