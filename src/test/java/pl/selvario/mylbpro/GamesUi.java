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
        View v = withText(r.current.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no '" + text + "' on screen: " + AppRunner.texts(r.current.getWindow().getDecorView()));
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("'" + text + "' is not clickable");
        v.performClick();
        r.follow(2000, null);
    }

    /** Taps the text in the dialog that shows on top (or the nearest clickable view around it). */
    static void tapInDialog(AppRunner r, String text) throws Exception {
        View v = null;
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0 && v == null; i--) {
            if (shown.get(i).isShowing()) v = withText(shown.get(i).getWindow().getDecorView(), text);
        }
        if (v == null) throw new AssertionError("no '" + text + "' in a dialog: " + dialogs());
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        v.performClick();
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

    static View withText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
