/*
 * Opens My consents for a guest, collects every CheckBox under the consent fragment in layout
 * order, ticks the second and saves. It then checks the success dialog and that the server's guest
 * record lists consent ids 1 and 2.
 */
package profile;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** Profile › My consents: the guest's consents show as agreed on the server; ticking one more and saving stores it. */
@RunWith(RobolectricTestRunner.class)
public class ConsentsSavedTest {
    @Test
    public void tickedConsentIsStoredOnTheServer() throws Exception {
        AppRunner r = ProfileTestSupport.openAccountTab("+48600300400");
        ProfileTestSupport.tapText(r, r.current.getString(R.string.profile_my_consents));
        r.follow(3000, null);
        assertTrue(r.fragments().contains(ProfileConsentsFragment.class.getName()));

        java.util.List<CheckBox> boxes = new java.util.ArrayList<>();
        collect(r.current.findViewById(R.id.fragmentConsent), boxes);
        // Exactly two boxes are expected; the index checks below rely on that order.
        assertTrue("consents shown: " + boxes.size(), boxes.size() == 2);
        assertTrue(boxes.get(0).isChecked() && !boxes.get(1).isChecked()); // Jan agreed to consent 1 only
        // Ticks the box that starts unticked, so saving should add its consent to the one already
        // agreed.
        boxes.get(1).performClick();
        r.current.findViewById(R.id.btSave).performClick();
        r.follow(3000, null);

        Dialog saved = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(saved.getWindow().getDecorView()).contains(r.current.getString(R.string.profile_consents_saved)));
        String guest = AppRunner.get("__stub/guest?id=1002");
        // Spaces are stripped before matching, so "[1, 2]" in the reply also matches.
        assertTrue(guest, guest.replace(" ", "").contains("\"agreedConsentIds\":[1,2]"));
    }

    /**
     * Adds a CheckBox, then recurses into any ViewGroup's children by index, so boxes are listed
     * depth-first in layout order.
     */
    private static void collect(android.view.View v, java.util.List<CheckBox> out) {
        if (v instanceof CheckBox) out.add((CheckBox) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }
}
