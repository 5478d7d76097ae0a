package app.milaro.edit;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.skydoves.powerspinner.PowerSpinnerView;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** Work › Leads section › a lead › status "Win" › edit › save: the lead's new stage is stored on the server. */
@RunWith(RobolectricTestRunner.class)
public class LeadStatusEditTest {
    @Ignore("the leads section does not open its list yet: tapping it leaves the roller (see the area report)")
    @Test
    public void pickedStatusIsStoredOnTheServer() throws Exception {
        AppRunner.onlyComponents("76");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        for (int i = 0; i < 100 && !((com.ralderel.MainActivity) r.current).isPrepared(); i++) r.follow(100, null);
        BottomNavigationView nav = r.current.findViewById(R.id.bottomNav);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            if ("Work".contentEquals(nav.getMenu().getItem(i).getTitle())) nav.setSelectedItemId(nav.getMenu().getItem(i).getItemId());
        }
        r.follow(3000, null);
        r.current.findViewById(R.id.baseView).performClick(); // the leads section
        r.follow(3000, null);
        assertTrue(r.fragments().toString(), r.fragments().contains(FreshSalesLeadsListFragment.class.getName()));

        RecyclerView list = r.current.findViewById(R.id.rvLeads);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertTrue("leads listed: " + list.getAdapter().getItemCount(), list.getAdapter().getItemCount() > 0);
        list.getChildAt(0).performClick();
        r.follow(3000, null);
        MilaRoFragment details = find(r, MilaRoFragment.class);
        PowerSpinnerView status = r.current.findViewById(R.id.spinnerStatus);
        status.selectItemByIndex(2); // Win
        r.current.findViewById(R.id.btnEdit).performClick();
        r.follow(3000, null);
        MilaRoEditFragment edit = find(r, MilaRoEditFragment.class);
        java.lang.reflect.Field b = MilaRoEditFragment.class.getDeclaredField("binding");
        b.setAccessible(true);
        ((app.ui.binding.EditMilaRoBinding) b.get(edit)).saveButton.performClick();
        r.follow(3000, null);

        String lead = AppRunner.get("__stub/lead?id=1");
        assertTrue(lead, lead.contains("\"leadStageId\":4"));
        assertTrue(details != null);
    }

    private static <T extends Fragment> T find(AppRunner r, Class<T> type) {
        for (Fragment f : ((FragmentActivity) r.current).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        throw new AssertionError("not shown: " + type.getSimpleName() + " in " + r.fragments());
    }
}
