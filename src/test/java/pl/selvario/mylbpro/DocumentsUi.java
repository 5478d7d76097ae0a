package pl.selvario.mylbpro;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;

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
        View v = AppRunner.textView(root, text);
        if (v == null) throw new AssertionError("no visible text " + text + " in " + AppRunner.texts(root));
        AppRunner.tap(v);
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
        for (View v : AppRunner.all(row)) {
            if (v.hasOnClickListeners()) {
                target = v;
                break;
            }
        }
        target.performClick();
        r.follow(3000, null);
    }

    public static RecyclerView list(View root, Class<?> adapterType) {
        for (View v : AppRunner.all(root)) {
            if (v instanceof RecyclerView && v.isShown() && adapterType.isInstance(((RecyclerView) v).getAdapter())) {
                return (RecyclerView) v;
            }
        }
        return null;
    }

    /** The address the visible web view last loaded (null when none shows). */
    public static String loadedUrl(AppRunner r) {
        WebView web = webView(r);
        return web == null ? null : org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
    }

    public static WebView webView(AppRunner r) {
        for (View v : AppRunner.all(screen(r.current))) {
            if (v instanceof WebView && v.isShown()) return (WebView) v;
        }
        return null;
    }

    /** Taps the visible view with this id that reacts to taps (e.g. the "see all" of the section that has one). */
    public static void tapId(AppRunner r, int id) throws Exception {
        for (View v : AppRunner.all(screen(r.current))) {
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

}
