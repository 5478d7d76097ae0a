/*
 * Replaces SupportMapFragment.getMapAsync under Robolectric so its callback receives a GoogleMap
 * built on a dynamic proxy of the map delegate, which draws nothing. Static state records what the
 * app did: markers maps each marker proxy to its MarkerOptions in insertion order, camera logs
 * every update as [method name, arguments...], and position holds the target and zoom those
 * updates imply. map() builds the GoogleMap once, installing proxy delegates into
 * CameraUpdateFactory and BitmapDescriptorFactory first, so updates the app creates reach onMap as
 * plain arrays. Only the map's clear empties markers; camera and position are not reset by this
 * class.
 */
package pl.selvario.mylbpro;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in (host side) for Google Maps, whose renderer comes from Google Play services on the device:
 * SupportMapFragment hands its callback a GoogleMap that draws nothing but records the markers on it and
 * the camera updates. Use with {@code @Config(shadows = ShadowGoogleMap.class)}.
 */
@Implements(SupportMapFragment.class)
public class ShadowGoogleMap {
    /** The markers on the map (marker delegate to its options), in the order they were added. */
    public static final Map<Object, MarkerOptions> markers = new LinkedHashMap<>();
    /** Every camera update: [kind, arguments...]. */
    public static final List<Object[]> camera = new ArrayList<>();
    /**
     * Starts at target (0,0), zoom 2, no tilt or bearing; each move replaces it.
     */
    private static CameraPosition position = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private static GoogleMap map;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        GoogleMap m = map();
        // Posted to the main looper rather than called inline, so onMapReady runs only once that
        // looper is idled.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(m));
    }

    /** The one stand-in map (the factories of camera updates and icons are set up with it). */
    public static synchronized GoogleMap map() {
        // Checked under the method's lock, so the factories and the map are set up once.
        if (map == null) {
            // Every camera factory method returns its own name and arguments, wrapped; for example
            // newLatLngZoom(target, 15f) yields ["newLatLngZoom", target, 15f], which move unwraps
            // when the map is told to move.
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (m, a) -> ObjectWrapper.wrap(update(m.getName(), a))));
            // Every icon the app requests is the same kind of wrapped one-element array.
            BitmapDescriptorFactory.zza(proxy(zzi.class, (m, a) -> ObjectWrapper.wrap(new Object[] {"icon"})));
            map = new GoogleMap(proxy(IGoogleMapDelegate.class, ShadowGoogleMap::onMap));
        }
        return map;
    }

    /** The titles of the markers on the map. */
    public static List<String> titles() {
        List<String> out = new ArrayList<>();
        // Follows insertion order; a removed marker no longer appears.
        for (MarkerOptions o : markers.values()) out.add(o.getTitle());
        return out;
    }

    private static Object[] update(String kind, Object[] args) {
        // One slot more than the arguments; null args (a method without parameters) give just
        // [kind].
        Object[] u = new Object[(args == null ? 0 : args.length) + 1];
        u[0] = kind;
        if (args != null) System.arraycopy(args, 0, u, 1, args.length);
        return u;
    }

    /**
     * Unlisted methods return null, which proxy turns into false or zero for primitive return
     * types.
     */
    private static Object onMap(Method m, Object[] a) {
        switch (m.getName()) {
            case "getCameraPosition":
                return position;
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                // All four move and animate forms carry the wrapped update array first; durations
                // and callbacks are ignored, and no callback is invoked.
                move((Object[]) ObjectWrapper.unwrap((IObjectWrapper) a[0]));
                return null;
            case "addMarker":
                return marker((MarkerOptions) a[0]);
            case "clear":
                markers.clear();
                return null;
            case "getProjection":
                // A new projection on each call: every LatLng maps to screen point (0,0), every
                // screen point to the current camera target, and any other call returns a region
                // spanning latitudes -85 to 85 and longitudes -180 to 179.99.
                return proxy(IProjectionDelegate.class, (pm, pa) -> {
                    if (pm.getName().equals("toScreenLocation")) return ObjectWrapper.wrap(new Point(0, 0));
                    if (pm.getName().equals("fromScreenLocation")) return position.target;
                    LatLng sw = new LatLng(-85, -180), ne = new LatLng(85, 179.99);
                    return new VisibleRegion(sw, new LatLng(-85, 179.99), new LatLng(85, -180), ne, new LatLngBounds(sw, ne));
                });
            case "getUiSettings":
                // Every UI settings call does nothing; boolean getters read false through proxy.
                return proxy(IUiSettingsDelegate.class, (um, ua) -> null);
            default:
                return null;
        }
    }

    private static void move(Object[] u) {
        // Logged before position changes, so kinds that fall to the default branch, and leave
        // position as it is, are still recorded.
        camera.add(u);
        switch ((String) u[0]) {
            case "newLatLng":
                // Keeps the current zoom; tilt and bearing go back to 0.
                position = new CameraPosition((LatLng) u[1], position.zoom, 0f, 0f);
                break;
            case "newLatLngZoom":
                // u[2] is the zoom argument, boxed as Float by reflection.
                position = new CameraPosition((LatLng) u[1], (Float) u[2], 0f, 0f);
                break;
            case "newLatLngBounds":
            case "newLatLngBoundsWithSize":
                // Moves to the centre of the bounds without working out a zoom that fits them.
                position = new CameraPosition(((LatLngBounds) u[1]).getCenter(), position.zoom, 0f, 0f);
                break;
            case "newCameraPosition":
                position = (CameraPosition) u[1];
                break;
            default:
        }
    }

    private static Object marker(MarkerOptions options) {
        // A one-slot array lets the handler refer to its own proxy, which exists only after proxy
        // returns.
        Object[] self = new Object[1];
        // Answers by delegate method name: three readers return the options' position, title and
        // snippet; zzn drops this marker from markers; zzu writes a new position into the stored
        // options; zzC and zzg give identity equality and hash.
        self[0] = proxy(zzx.class, (m, a) -> {
            switch (m.getName()) {
                case "zzi": return options.getPosition();
                case "zzl": return options.getTitle();
                case "zzk": return options.getSnippet();
                case "zzn": markers.remove(self[0]); return null;
                case "zzu": options.position((LatLng) a[0]); return null;
                case "zzC": return a[0] == self[0];
                case "zzg": return System.identityHashCode(self[0]);
                default: return null;
            }
        });
        // Keyed by the same object handed back to the app, so a later removal finds it.
        markers.put(self[0], options);
        return self[0];
    }

    /**
     * Unlike InvocationHandler it gets no proxy argument; a handler that needs its own proxy
     * captures it, as marker does.
     */
    interface Handler2 {
        Object on(Method m, Object[] a) throws Throwable;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Handler2 h) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            // Object's methods never reach the handler: hash and equality go by identity, and
            // anything else (toString) returns the type name.
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "hashCode": return System.identityHashCode(p);
                    case "equals": return p == a[0];
                    default: return type.getSimpleName() + "(stand-in)";
                }
            }
            if (m.getName().equals("asBinder")) return null;
            Object r = h.on(m, a);
            // A null for a primitive return type would fail when the proxy unboxes it, so the
            // matching zero or false is returned instead.
            if (r == null && m.getReturnType().isPrimitive()) {
                Class<?> t = m.getReturnType();
                if (t == boolean.class) return false;
                if (t == float.class) return 0f;
                if (t == int.class) return 0;
                if (t == long.class) return 0L;
                if (t == double.class) return 0d;
            }
            return r;
        });
    }
}
