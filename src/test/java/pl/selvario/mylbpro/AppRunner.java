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
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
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

    public void start(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        current = controller.get();
        shown.add(type.getName());
    }

    /** Lets the main looper and the app's background work run; starts the activities the app asks for. */
    public void follow(long maxMillis, Class<? extends Activity> until) throws Exception {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end && (until == null || !until.isInstance(current))) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
            }
            Thread.sleep(100);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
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
