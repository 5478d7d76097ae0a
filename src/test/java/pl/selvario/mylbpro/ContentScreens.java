package pl.selvario.mylbpro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** What the content-area tests do on screen: find, tap, switch tabs, answer the activities the app starts for a result. */
final class ContentScreens {
    private ContentScreens() {
    }

    /** Runs the main looper (and lets network answers arrive) without starting the activities the app asks for. */
    static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The first visible view of the given id under the view. */
    static View visible(View v, int id) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = visible(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    static void tapText(Activity a, String text) {
        TextView t = AppRunner.textView(decor(a), text);
        if (t == null) throw new AssertionError("no visible text " + text + " in " + AppRunner.texts(decor(a)));
        AppRunner.tap(t);
    }

    /** A small PNG handed out by a content provider, as the phone's gallery hands out the picture the user picks. */
    static Uri pictureOnPhone(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                "pl.selvario.mylbpro.provider", file);
    }

    /** Answers the picker the app opened for a result with the given picture, as the phone's gallery app does. */
    static void answerPicker(Activity a, Uri picture) {
        ShadowActivity shadow = Shadows.shadowOf(a);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        if (asked == null) throw new AssertionError("no picker was opened");
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** Runs the crop screen the app opened for a result and hands its answer back. */
    static void answerCrop(Activity a) {
        ShadowActivity shadow = Shadows.shadowOf(a);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        if (asked == null) throw new AssertionError("no crop screen was opened");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity crop = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, asked.intent).setup().get();
        ShadowActivity cs = Shadows.shadowOf(crop);
        shadow.receiveResult(asked.intent, cs.getResultCode(), cs.getResultIntent());
    }
}
