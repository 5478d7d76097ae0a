package pl.selvario.mylbpro;

import android.view.View;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeProfileTest {
    AppRunner r;
    void dump(String s) {
        System.out.println("PROBE " + s + " fragments " + r.fragments());
        System.out.println("PROBE " + s + " texts " + AppRunner.texts(r.current.getWindow().getDecorView()));
    }
    interface Step { void run() throws Exception; }
    void step(String name, Step s) {
        try { s.run(); r.follow(3000, null); dump(name); }
        catch (Throwable t) { System.out.println("PROBE " + name + " FAILED " + t); t.printStackTrace(System.out); }
    }
    void click(int id) {
        View v = r.current.findViewById(id);
        if (v == null) throw new RuntimeException("no view " + id);
        v.performClick();
    }
    void clickText(int res) {
        String t = r.current.getString(res);
        View v = find(r.current.getWindow().getDecorView(), t);
        if (v == null) throw new RuntimeException("no text " + t);
        v.performClick();
    }
    static View find(View v, String t) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && t.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View f = find(((android.view.ViewGroup) v).getChildAt(i), t); if (f != null) return f; }
        return null;
    }
    static void all(View v, int id, java.util.List<View> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) all(((android.view.ViewGroup) v).getChildAt(i), id, out);
    }
    @Test
    public void probe() throws Exception {
        AppRunner.onlyComponents("74,75,76");
        r = AppRunner.signIn("+48600100200", 60000);
        r.follow(3000, null);
        dump("home");
        step("workTab", () -> ((BottomNavigationView) r.current.findViewById(R.id.bottomNav)).setSelectedItemId(2));
        for (int i = 0; i < 3; i++) { final int k = i;
            step("seeAll" + i, () -> { java.util.List<View> l = new java.util.ArrayList<>(); all(r.current.getWindow().getDecorView(), R.id.tvSeeAll, l); System.out.println("PROBE seeAlls " + l.size()); l.get(k).performClick(); });
            if (i == 2) {
                step("lead", () -> { androidx.recyclerview.widget.RecyclerView rv = r.current.findViewById(R.id.rvLeads); System.out.println("PROBE leads " + rv.getAdapter().getItemCount()); rv.measure(1000, 2000); rv.layout(0,0,1000,2000); rv.getChildAt(0).performClick(); });
                step("edit", () -> { java.util.List<View> l = new java.util.ArrayList<>(); all(r.current.getWindow().getDecorView(), R.id.btnEdit, l); System.out.println("PROBE edits " + l.size()); l.get(0).performClick(); });
                step("back", () -> r.current.onBackPressed());
            }
            step("back", () -> r.current.onBackPressed()); }
    }
}
