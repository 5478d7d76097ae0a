package pl.selvario.mylbpro;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): boots the real Application and the manifest's launcher under Robolectric,
 * lets the app run its own start (with -Dstart.login, as that guest), prints the screen that shows and its text, and saves it as a PNG
 * under target/screens/. Not part of the test run; `mvn -B test -Pstart` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // -Dstart.login=+48600100200 signs that guest in first (as the login screens do), so the home screen shows.
        String login = System.getProperty("start.login", "");
        if (!login.isEmpty()) {
            // A signed-in user who allowed location, as the check-in section asks.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        AppRunner runner = login.isEmpty() ? AppRunner.launch(Long.getLong("start.millis", 20000))
                : AppRunner.signIn(login, Long.getLong("start.millis", 60000));
        runner.follow(3000, null);
        System.out.println("activities started: " + runner.shown);
        System.out.println("screen: " + runner.current.getClass().getName() + " " + runner.fragments());
        View root = runner.current.getWindow().getDecorView();
        System.out.println("text: " + AppRunner.texts(root));
        String name = runner.current.getClass().getSimpleName();
        System.out.println("png: " + AppRunner.savePng(root, new File("target/screens/" + name + ".png")));
        if (runner.current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) runner.current).getSupportFragmentManager().getFragments()) {
                Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (dialog == null || !dialog.isShowing()) continue;
                View view = dialog.getWindow().getDecorView();
                System.out.println("dialog: " + f.getClass().getName() + " text: " + AppRunner.texts(view));
                System.out.println("png: " + AppRunner.savePng(view,
                        new File("target/screens/" + name + "-" + f.getClass().getSimpleName() + ".png")));
            }
        }
    }
}
