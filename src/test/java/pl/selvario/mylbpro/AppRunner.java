package pl.selvario.mylbpro;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import app.util.AppPreferences;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Runs the app as a user starts it: the manifest's launcher, then each activity the app starts itself. */
public final class AppRunner {
    public Activity current;
    public final List<String> shown = new ArrayList<>();
    private ActivityController<? extends Activity> controller;

    /** Starts the manifest's launcher activity and follows the app until it settles or the time runs out. */
    public static AppRunner launch(long maxMillis) throws Exception {
        return launch(maxMillis, null);
    }

    /** As launch(maxMillis), but stops as soon as an activity of the given type shows. */
    public static AppRunner launch(long maxMillis, Class<? extends Activity> until) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppRunner runner = new AppRunner();
        runner.start(launcher);
        runner.follow(maxMillis, until);
        return runner;
    }

    /**
     * Signs a seeded guest in the way LoginActivity and PinActivity do (SendToken, the code the backend
     * stand-in issued, ValidateToken, token and guest id stored), then starts the launcher and follows the
     * app to its home screen.
     */
    public static AppRunner signIn(String login, long maxMillis) throws Exception {
        storeSignIn(login);
        return launch(maxMillis, com.ralderel.MainActivity.class);
    }

    /** The sign-in of signIn without starting the app (a test then starts it, e.g. from a notification). */
    public static void storeSignIn(String login) throws Exception {
        String guid = RuntimeEnvironment.getApplication().getString(R.string.application_guid);
        post("SendToken", "{\"Login\":\"" + login + "\",\"ApplicationGuid\":\"" + guid + "\"}");
        String code = issuedCode(login);
        JsonObject valid = JsonParser.parseString(post("ValidateToken", "{\"Login\":\"" + login + "\",\"Token\":\""
                + code + "\",\"ApplicationGuid\":\"" + guid + "\"}")).getAsJsonObject();
        AppPreferences.setToken(valid.get("SecretToken").getAsString());
        AppPreferences.INSTANCE.setGuestId(valid.get("GuestId").getAsLong());
    }

    /** The one-time code the backend stand-in last issued for this login. */
    public static String issuedCode(String login) throws Exception {
        String issued = get("__stub/lastCode?login=" + java.net.URLEncoder.encode(login, "UTF-8"));
        return issued.replaceAll(".*\"code\":\"([0-9]+)\".*", "$1");
    }

    /** The push service the manifest declares for Firebase messaging's MESSAGING_EVENT, set up as the system does. */
    public static com.google.firebase.messaging.FirebaseMessagingService pushService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveService(event, 0).serviceInfo.name;
        return Robolectric.setupService(Class.forName(name).asSubclass(com.google.firebase.messaging.FirebaseMessagingService.class));
    }

    /** Test-only setting of the backend stand-in: its menus list only components of these types ("" for all). */
    public static void onlyComponents(String types) throws Exception {
        get("__stub/onlyComponents?types=" + types);
    }

    /** A GET to the backend stand-in (its test-only /__stub/ paths). */
    public static String get(String path) throws Exception {
        try (InputStream in = new URL("https://localhost/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String post(String method, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://portal.service-a.example/Api/RaldeRel/" + method)
                .openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public void start(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        controller = Robolectric.buildActivity(type, intent).setup();
        current = controller.get();
        shown.add(type.getName());
    }

    /** Recreates the current activity as a rotation does: its fragments come back from the saved state alone. */
    public void recreate() {
        controller.recreate();
        current = controller.get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the app's background work run; starts the activities the app asks for. */
    public void follow(long maxMillis, Class<? extends Activity> until) throws Exception {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end && (until == null || !until.isInstance(current))) {
            // The app's clock moves on with the real one, so its delays and timeouts come due.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
            }
            Thread.sleep(100);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects the bottom menu tab with this title, as a user taps it. */
    public static void tab(Activity activity, String title) {
        BottomNavigationView nav = activity.findViewById(R.id.bottomNav);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            if (title.contentEquals(nav.getMenu().getItem(i).getTitle())) {
                nav.setSelectedItemId(nav.getMenu().getItem(i).getItemId());
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The visible fragments of the current activity, outermost first. */
    public List<String> fragments() {
        List<String> names = new ArrayList<>();
        if (current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) names.add(f.getClass().getName());
            }
        }
        return names;
    }

    /** The screen on top of the main activity's container (the roller when nothing is opened above it). */
    public Fragment top() {
        Fragment top = null;
        for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.flContainer && f.isAdded() && !f.isHidden()) top = f;
        }
        return top;
    }

    /** The visible fragment of this type that shows on top, or null. */
    public static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        T found = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) found = type.cast(f);
        }
        return found;
    }

    /** The home screen's section (a child of the roller's list) showing this title, or null. */
    public View section(String title) {
        ViewGroup main = current.findViewById(R.id.llMain);
        for (boolean whole : new boolean[] {true, false}) {
            for (int i = 0; main != null && i < main.getChildCount(); i++) {
                View s = main.getChildAt(i);
                if (s.getVisibility() != View.VISIBLE) continue;
                for (String t : texts(s)) if (whole ? t.equals(title) : t.contains(title)) return s;
            }
        }
        return null;
    }

    /** The first visible TextView under the view showing this text, else the first one containing it, or null. */
    public static TextView textView(View root, String text) {
        TextView part = null;
        for (View v : all(root)) {
            if (v instanceof TextView && v.isShown()) {
                String t = String.valueOf(((TextView) v).getText());
                if (t.equals(text)) return (TextView) v;
                if (part == null && t.contains(text)) part = (TextView) v;
            }
        }
        return part;
    }

    /** The first view of the type under the view, depth first, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        for (View v : all(root)) if (type.isInstance(v)) return type.cast(v);
        return null;
    }

    /** Taps the view, or the nearest view around it that takes taps. */
    public static void tap(View v) {
        View target = v;
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) throw new AssertionError("nothing takes a tap around " + v);
        target.performClick();
    }

    /** The view and everything under it, depth first. */
    public static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        addAll(root, out);
        return out;
    }

    private static void addAll(View view, List<View> out) {
        if (view == null) return;
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) addAll(((ViewGroup) view).getChildAt(i), out);
        }
    }


    /** The text of every visible TextView under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the view (native graphics) into a PNG file. */
    public static File savePng(View view, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
