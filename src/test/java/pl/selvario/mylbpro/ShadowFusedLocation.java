/*
 * Replaces both LocationServices client factories under Robolectric with a dynamic proxy of
 * FusedLocationProviderClient that answers from the application's platform LocationManager. Tests
 * call feed to grant location permissions, switch location on and push a GPS fix through
 * Robolectric's ShadowLocationManager. A callback registered with requestLocationUpdates then gets
 * each fix wrapped in a LocationResult. The static listeners map ties each LocationCallback to the
 * LocationListener registered for it, so removeLocationUpdates can unregister that same listener.
 * Calls the proxy does not serve throw UnsupportedOperationException.
 */
package pl.selvario.mylbpro;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.Shadows;

/**
 * Stand-in (host side) for Play services' fused location, which needs Google Play services on the device:
 * LocationServices hands out a client that reads and follows the platform LocationManager. Tests feed the
 * device position with {@link #feed} (Robolectric's ShadowLocationManager delivers it to the listeners).
 * Use with {@code @Config(shadows = ShadowFusedLocation.class)}.
 */
@Implements(LocationServices.class)
public class ShadowFusedLocation {
    /**
     * Keyed by the LocationCallback object and shared by every proxy client, since all of them
     * register on the same application LocationManager.
     */
    private static final Map<Object, LocationListener> listeners = new HashMap<>();

    /**
     * Both overloads build a new proxy on each call, and both reach the same application
     * LocationManager through client, so all clients see the same fixes.
     */
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity);
    }

    /** Grants the location permissions, switches location on and sets the device position. */
    public static void feed(double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Granted on the Robolectric application, so later permission checks by app code pass.
        shadowApp.grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                android.Manifest.permission.POST_NOTIFICATIONS);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(lm).setLocationEnabled(true);
        Location position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(latitude);
        position.setLongitude(longitude);
        // Accuracy and a current timestamp are set explicitly, so the fix does not carry zero for
        // either.
        position.setAccuracy(5f);
        position.setTime(System.currentTimeMillis());
        // Stores the fix as the last known GPS location and delivers it to listeners on the
        // manager, including those added by requestLocationUpdates below.
        Shadows.shadowOf(lm).simulateLocation(position);
    }

    private static FusedLocationProviderClient client(Context context) {
        // The application context is used so that clients made from an Activity or any other
        // context share one manager.
        LocationManager lm = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    // Dispatches on the method name only, so every overload of a name reaches the
                    // same case.
                    switch (method.getName()) {
                        case "getLastLocation":
                            // A completed Task whose result stays null until feed has run at least
                            // once.
                            return Tasks.forResult(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                        case "requestLocationUpdates":
                            // Only the three-argument form with a LocationCallback second is
                            // served, and its third argument is taken as the Looper; other
                            // overloads break out to the exception below.
                            if (args.length == 3 && args[1] instanceof LocationCallback) {
                                LocationCallback callback = (LocationCallback) args[1];
                                LocationListener listener = location -> callback.onLocationResult(
                                        LocationResult.create(Collections.singletonList(location)));
                                listeners.put(callback, listener);
                                // Zero minimum time and distance pass every simulated fix through,
                                // on the caller's Looper.
                                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, (Looper) args[2]);
                                Location last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                // Replays a fix fed before this request; it is posted, so it
                                // arrives when that Looper runs, not inside this call.
                                if (last != null) new android.os.Handler((Looper) args[2]).post(() -> listener.onLocationChanged(last));
                                return Tasks.forResult(null);
                            }
                            break;
                        case "removeLocationUpdates": {
                            // An unknown callback still completes with a successful Task.
                            LocationListener listener = listeners.remove(args[0]);
                            if (listener != null) lm.removeUpdates(listener);
                            return Tasks.forResult(null);
                        }
                        // Object methods are answered by identity so the proxy can be compared or
                        // used as a map key.
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "FusedLocationProviderClient(stand-in)";
                        default:
                    }
                    // Reached by unlisted methods and by the requestLocationUpdates overloads
                    // skipped above.
                    throw new UnsupportedOperationException("fused location stand-in: " + method.getName());
                });
    }
}
