package pl.selvario.mylbpro;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;

/** What a user of the games/scan area does on screen: pick a bottom tab, tap a text, read dialogs. */
final class GamesUi {
    private GamesUi() {}

    /** Picks the bottom menu tab with this title. */
    static void tab(AppRunner r, String title) throws Exception {
        AppRunner.tab(r.current, title);
        r.follow(2000, null);
    }

    /** Taps the visible text (or the nearest clickable view around it). */
    static void tap(AppRunner r, String text) throws Exception {
        View v = AppRunner.textView(r.current.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no '" + text + "' on screen: " + AppRunner.texts(r.current.getWindow().getDecorView()));
        AppRunner.tap(v);
        r.follow(2000, null);
    }

    /** Taps the text in the dialog that shows on top (or the nearest clickable view around it). */
    static void tapInDialog(AppRunner r, String text) throws Exception {
        View v = null;
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0 && v == null; i--) {
            if (shown.get(i).isShowing()) v = AppRunner.textView(shown.get(i).getWindow().getDecorView(), text);
        }
        if (v == null) throw new AssertionError("no '" + text + "' in a dialog: " + dialogs());
        AppRunner.tap(v);
        r.follow(2000, null);
    }

    /** Taps the view with this id on the current screen. */
    static void tapId(AppRunner r, int id) throws Exception {
        List<androidx.fragment.app.Fragment> shown = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) r.current).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) shown.add(f);
        }
        View v = shown.isEmpty() ? r.current.findViewById(id) : shown.get(shown.size() - 1).getView().findViewById(id);
        if (v == null) throw new AssertionError("no view " + r.current.getResources().getResourceEntryName(id) + " on " + r.fragments());
        v.performClick();
        r.follow(2000, null);
    }

    /** The texts of the dialogs that show. */
    static List<String> dialogs() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.addAll(AppRunner.texts(d.getWindow().getDecorView()));
        }
        return out;
    }

}
