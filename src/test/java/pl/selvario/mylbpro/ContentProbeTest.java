package pl.selvario.mylbpro;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralderel.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentProbeTest {
    AppRunner r;

    interface Step { void run() throws Exception; }

    void step(String name, Step s) {
        try {
            s.run();
            r.follow(1500, null);
            System.out.println("PROBE " + name + " frags=" + r.fragments());
            System.out.println("PROBE " + name + " texts=" + AppRunner.texts(r.current.getWindow().getDecorView()));
        } catch (Throwable t) {
            System.out.println("PROBE " + name + " FAILED " + t);
            StackTraceElement[] st = t.getStackTrace();
            for (int i = 0; i < Math.min(25, st.length); i++) System.out.println("PROBE    at " + st[i]);
            Throwable c = t.getCause();
            while (c != null) { System.out.println("PROBE  cause " + c); StackTraceElement[] cs = c.getStackTrace(); for (int i = 0; i < Math.min(15, cs.length); i++) System.out.println("PROBE    at " + cs[i]); c = c.getCause(); }
        }
    }

    static View find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text); if (f != null) return f; }
        return null;
    }
    static <T> T findType(View v, Class<T> type) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T f = findType(((ViewGroup) v).getChildAt(i), type); if (f != null) return f; }
        return null;
    }
    static void clickUp(View v) {
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        if (v == null) throw new IllegalStateException("nothing clickable");
        v.performClick();
    }
    View decor() { return r.current.getWindow().getDecorView(); }
    void back() throws Exception { ((MainActivity) r.current).onBackPressed(); r.follow(800, null); }
    void tab(String title) {
        BottomNavigationView nav = findType(decor(), BottomNavigationView.class);
        Menu m = nav.getMenu();
        for (int i = 0; i < m.size(); i++) System.out.println("PROBE tab " + m.getItem(i).getItemId() + " " + m.getItem(i).getTitle());
        for (int i = 0; i < m.size(); i++) if (title.contentEquals(m.getItem(i).getTitle())) { nav.setSelectedItemId(m.getItem(i).getItemId()); return; }
        throw new IllegalStateException("no tab " + title);
    }

    @Test
    public void probe() throws Exception {
        AppRunner.onlyComponents("69,57,52,80");
        r = AppRunner.signIn("+48600100200", 60000);
        step("home", () -> {});
        step("newsItem", () -> {
            RecyclerView rv = findType(decor(), RecyclerView.class);
            System.out.println("PROBE rv " + rv + " count " + (rv == null ? -1 : rv.getAdapter().getItemCount()));
            rv.getChildAt(0).performClick();
        });
        step("back", this::back);
        step("banner", () -> clickUp(decor().findViewById(R.id.bannerContainer)));
        step("back", this::back);
        step("gallery", () -> clickUp(find(decor(), "Gallery")));
        step("back", this::back);
        step("search", () -> {
            Toolbar tb = ((MainActivity) r.current).getRollerFragment().getView().findViewById(R.id.toolbar);
            tb.getMenu().performIdentifierAction(R.id.menu_search, 0);
        });
        step("back", this::back);
        step("newsTab", () -> tab("News"));
        step("back", this::back);
        step("work", () -> tab("Work"));
        step("timeline", () -> clickUp(find(decor(), "Timeline")));
        step("back", this::back);
        step("addNews", () -> clickUp(find(decor(), "Add news")));
    }
}
