package pl.selvario.mylbpro;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

/** Test helpers of the places area: the shown fragment of a type, the rows of a list. */
public final class Places {
    private Places() {
    }

    /** The visible fragment of this type on the current screen, or null. */
    public static <T extends Fragment> T shown(AppRunner r, Class<T> type) {
        for (Fragment f : ((FragmentActivity) r.current).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        return null;
    }

    /** The section of the home screen whose title is this text (the section's root view). */
    public static View section(View root, String title) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            while (v.getParent() instanceof View) {
                if (((View) v.getParent()).getId() == R.id.llMain) return v;
                v = (View) v.getParent();
            }
        }
        return null;
    }

    /** The first RecyclerView under the view. */
    public static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView rv = list(((ViewGroup) view).getChildAt(i));
                if (rv != null) return rv;
            }
        }
        return null;
    }
}
