package pl.selvario.mylbpro;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Test steps shared by the employee-area jobs: the guest signed in, on the "Work" tab of the home screen. */
public final class WorkTab {
    public static final String TYPES = "47,8,9,58,40";

    private WorkTab() {}

    /** Signs the seeded guest in and taps the bottom menu's "Work" tab (orderNo 2), where the employee sections are. */
    public static AppRunner open() throws Exception {
        AppRunner.onlyComponents(TYPES);
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        BottomNavigationView nav = r.current.findViewById(R.id.bottomNav);
        nav.setSelectedItemId(2);
        r.follow(4000, null);
        return r;
    }

    /** The first item view of a list whose texts contain the text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i);
            for (String t : AppRunner.texts(c)) if (t.contains(text)) return c;
        }
        throw new AssertionError("no row with " + text + " in " + AppRunner.texts(list));
    }

    /** The first RecyclerView under the view that has an item showing the text. */
    public static RecyclerView listWith(View root, String text) {
        if (root instanceof RecyclerView) {
            for (String t : AppRunner.texts(root)) if (t.contains(text)) return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView found = listWith(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
