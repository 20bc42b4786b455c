/*
 * Wraps the system LocationManager in a process-wide singleton bound to the application context.
 * getLngAndLat stores the caller's listener and checks that fine or coarse location permission is
 * granted. It then picks the network provider if that is enabled, or else GPS. It reports the last
 * known fix through onLocationResult and subscribes for updates, which arrive through
 * OnLocationChange on the main thread. removeListener unsubscribes and clears the listener. The
 * stored listener is the only link between a request and its callbacks.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * 系统定位：getLngAndLat 先回调最近一次已知位置，再在位置变化时回调 OnLocationChange，
 * 直到 removeListener。没有定位权限或没有可用的定位源时不回调。
 */
public class GPSUtils {

    private static GPSUtils instance;
    /**
     * Holding the application context keeps the singleton from pinning an activity.
     */
    private final Context mContext;
    private LocationManager locationManager;
    private OnLocationResultListener mOnLocationListener;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mOnLocationListener != null && location != null) {
                mOnLocationListener.OnLocationChange(location);
            }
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

    private GPSUtils(Context context) {
        // Only the first caller's context matters, and only for reaching the application context.
        this.mContext = context.getApplicationContext();
    }

    public static synchronized GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void getLngAndLat(OnLocationResultListener onLocationResultListener) {
        // Stored before the permission check, so even a call that returns early replaces the
        // previous listener.
        mOnLocationListener = onLocationResultListener;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        List<String> providers = locationManager.getProviders(true);
        String provider;
        // The network provider wins whenever both network and GPS are enabled.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            return;
        }
        // This can be null when the provider has no cached fix; in that case only later updates
        // arrive.
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null && mOnLocationListener != null) {
            mOnLocationListener.onLocationResult(location);
        }
        // Updates arrive at most every 2000 ms, only after a move of at least 1 metre, and on the
        // main looper.
        locationManager.requestLocationUpdates(provider, 2000, 1, locationListener, Looper.getMainLooper());
    }

    public void removeListener() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        // Clearing the listener also silences any update that is already queued.
        mOnLocationListener = null;
    }

    public interface OnLocationResultListener {
        void onLocationResult(Location location);

        void OnLocationChange(Location location);
    }
}
