package pl.selvario.mylbpro;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DeviceOrientationListener;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Play services' fused location provider, which needs Google Play services on the device:
 * it answers from the platform LocationManager (under Robolectric, ShadowLocationManager fed with a
 * position by the test). Only what the app calls does something; the rest reports no location.
 */
public final class DeviceLocationClient implements FusedLocationProviderClient {
    private final Context context;

    DeviceLocationClient(Context context) {
        this.context = context;
    }

    /** Routes LocationServices.getFusedLocationProviderClient to this stand-in (test JVM only). */
    @Implements(com.google.android.gms.location.LocationServices.class)
    public static final class ShadowLocationServices {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            return new DeviceLocationClient(context);
        }

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(android.app.Activity activity) {
            return new DeviceLocationClient(activity);
        }
    }

    private Location last() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location gps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return gps != null ? gps : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    @Override public Task<Location> getLastLocation() { return Tasks.forResult(last()); }
    @Override public Task<Location> getLastLocation(LastLocationRequest r) { return Tasks.forResult(last()); }
    @Override public Task<Location> getCurrentLocation(int priority, CancellationToken t) { return Tasks.forResult(last()); }
    @Override public Task<Location> getCurrentLocation(CurrentLocationRequest r, CancellationToken t) { return Tasks.forResult(last()); }
    @Override public Task<LocationAvailability> getLocationAvailability() { return Tasks.forResult(null); }

    @Override public Task<Void> requestLocationUpdates(LocationRequest r, Executor e, LocationListener l) {
        Location loc = last();
        if (loc != null) e.execute(() -> l.onLocationChanged(loc));
        return Tasks.forResult(null);
    }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, LocationListener l, Looper looper) {
        return requestLocationUpdates(r, new android.os.Handler(looper)::post, l);
    }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, LocationCallback c, Looper looper) {
        return requestLocationUpdates(r, new android.os.Handler(looper == null ? Looper.getMainLooper() : looper)::post, c);
    }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, Executor e, LocationCallback c) {
        Location loc = last();
        if (loc != null) e.execute(() -> c.onLocationResult(LocationResult.create(Collections.singletonList(loc))));
        return Tasks.forResult(null);
    }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, PendingIntent p) { return Tasks.forResult(null); }
    @Override public Task<Void> removeLocationUpdates(LocationListener l) { return Tasks.forResult(null); }
    @Override public Task<Void> removeLocationUpdates(LocationCallback c) { return Tasks.forResult(null); }
    @Override public Task<Void> removeLocationUpdates(PendingIntent p) { return Tasks.forResult(null); }
    @Override public Task<Void> flushLocations() { return Tasks.forResult(null); }
    @Override public Task<Void> setMockMode(boolean b) { return Tasks.forResult(null); }
    @Override public Task<Void> setMockLocation(Location l) { return Tasks.forResult(null); }
    @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest r, Executor e, DeviceOrientationListener l) { return Tasks.forResult(null); }
    @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest r, DeviceOrientationListener l, Looper looper) { return Tasks.forResult(null); }
    @Override public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener l) { return Tasks.forResult(null); }
    @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() { return null; }
}
