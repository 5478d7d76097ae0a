package pl.selvario.mylbpro;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/** What a user does on the documents screens: pick a bottom tab, tap a text or a list row, see the top screen. */
public final class DocumentsUi {
    private DocumentsUi() {
    }

    /** Taps the bottom menu tab with this title and lets the app show it. */
    public static void tab(AppRunner r, String title) throws Exception {
        AppRunner.tab(r.current, title);
        r.follow(1500, null);
    }

    /** Taps the visible text (the nearest clickable view holding it) and lets the app react. */
    public static void tap(AppRunner r, View root, String text) throws Exception {
        View v = textView(root, text);
        if (v == null) throw new AssertionError("no visible text " + text + " in " + AppRunner.texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        r.follow(3000, null);
    }

    /** Taps row [position] of the first visible list whose adapter is of this type. */
    public static void tapRow(AppRunner r, View root, Class<?> adapterType, int position) throws Exception {
        RecyclerView list = list(root, adapterType);
        if (list == null) throw new AssertionError("no list of " + adapterType.getSimpleName());
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            r.follow(500, null);
        }
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View target = row;
        for (View v : all(row)) {
            if (v.hasOnClickListeners()) {
                target = v;
                break;
            }
        }
        target.performClick();
        r.follow(3000, null);
    }

    public static RecyclerView list(View root, Class<?> adapterType) {
        for (View v : all(root)) {
            if (v instanceof RecyclerView && v.isShown() && adapterType.isInstance(((RecyclerView) v).getAdapter())) {
                return (RecyclerView) v;
            }
        }
        return null;
    }

    public static TextView textView(View root, String text) {
        for (View v : all(root)) {
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        }
        return null;
    }

    /** The screen on top of the main activity's container (the roller when nothing is opened above it). */
    public static Fragment top(AppRunner r) {
        Fragment top = null;
        for (Fragment f : ((FragmentActivity) r.current).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.flContainer && f.isAdded() && !f.isHidden()) top = f;
        }
        return top;
    }

    /** The address the visible web view last loaded (null when none shows). */
    public static String loadedUrl(AppRunner r) {
        WebView web = webView(r);
        return web == null ? null : org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
    }

    public static WebView webView(AppRunner r) {
        for (View v : all(screen(r.current))) {
            if (v instanceof WebView && v.isShown()) return (WebView) v;
        }
        return null;
    }

    /** Taps the visible view with this id that reacts to taps (e.g. the "see all" of the section that has one). */
    public static void tapId(AppRunner r, int id) throws Exception {
        for (View v : all(screen(r.current))) {
            if (v.getId() == id && v.isShown() && v.hasOnClickListeners()) {
                v.performClick();
                r.follow(3000, null);
                return;
            }
        }
        throw new AssertionError("no visible view with id " + id);
    }

    public static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The view and everything under it, depth first. */
    public static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        for (int i = 0; i < out.size(); i++) {
            View v = out.get(i);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int c = 0; c < g.getChildCount(); c++) out.add(g.getChildAt(c));
            }
        }
        return out;
    }
}
