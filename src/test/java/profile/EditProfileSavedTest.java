package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import com.google.android.material.tabs.TabLayout;
import com.ralderel.fragments.profileFragment.EditProfileFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** Profile › Personal information: the form shows the server's profile fields; a changed first name is saved on the server and shows on the profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the form shows the downloaded photo file
public class EditProfileSavedTest {
    @Test
    public void changedFirstNameIsStoredOnTheServer() throws Exception {
        AppRunner r = ProfileTestSupport.openAccountTab("+48600100200");
        EditText firstName = ProfileTestSupport.openEditProfile(r);
        assertTrue(r.fragments().contains(EditProfileFragment.class.getName()));
        assertEquals("Anna", firstName.getText().toString());
        assertEquals("First name *", firstName.getHint().toString());

        firstName.setText("Joanna");
        ProfileTestSupport.tapText(r, r.current.getString(R.string.profile_save));
        r.follow(3000, null);

        Dialog saved = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(saved.getWindow().getDecorView()).contains(r.current.getString(R.string.profile_settings_saved)));
        String guest = AppRunner.get("__stub/guest?id=1001").replace(" ", "");
        assertTrue(guest, guest.contains("\"firstName\":\"Joanna\"") && guest.contains("\"lastName\":\"Nowak\""));

        // Back on the account tab and on the overview, the new name shows.
        saved.dismiss();
        ((com.ralderel.MainActivity) r.current).onBackPressedSupport();
        r.follow(1000, null);
        assertTrue(AppRunner.texts(r.current.getWindow().getDecorView()).toString(),
                AppRunner.texts(r.current.getWindow().getDecorView()).contains("Joanna Nowak"));
        ((TabLayout) r.current.findViewById(R.id.tabLayout)).getTabAt(0).select();
        r.follow(2000, null);
        assertTrue(AppRunner.texts(r.current.getWindow().getDecorView()).toString(),
                AppRunner.texts(r.current.getWindow().getDecorView()).contains("Joanna Nowak"));

        // With a day and a month of birth on the form, neither required, the day left empty is saved.
        AppRunner.get("__stub/profileField?type=15&name=Day");
        AppRunner.get("__stub/profileField?type=16&name=Month");
        ((TabLayout) r.current.findViewById(R.id.tabLayout)).getTabAt(1).select();
        r.follow(2000, null);
        ProfileTestSupport.openEditProfile(r);
        EditText day = AppRunner.shown(r.current, EditProfileFragment.class).requireView().findViewWithTag("15");
        assertEquals("12", day.getText().toString());
        day.setText("");
        ProfileTestSupport.tapText(r, r.current.getString(R.string.profile_save));
        r.follow(3000, null);
        saved = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(saved.getWindow().getDecorView()).contains(r.current.getString(R.string.profile_settings_saved)));
        saved.dismiss();
        ((com.ralderel.MainActivity) r.current).onBackPressedSupport();
        r.follow(1000, null);

        // A profile holding a month of birth and no day opens with the month shown and the day empty.
        AppRunner.get("__stub/dropGuestField?id=1001&field=dayOfBirth");
        ProfileTestSupport.openEditProfile(r);
        android.view.View form = AppRunner.shown(r.current, EditProfileFragment.class).requireView();
        assertEquals("", ((EditText) form.findViewWithTag("15")).getText().toString());
        assertEquals("April", ((EditText) form.findViewWithTag("16")).getText().toString());

        // With no month stored, the empty month field saves no month (not January).
        ((com.ralderel.MainActivity) r.current).onBackPressedSupport();
        r.follow(1000, null);
        AppRunner.get("__stub/dropGuestField?id=1001&field=monthOfBirth");
        ProfileTestSupport.openEditProfile(r);
        ProfileTestSupport.tapText(r, r.current.getString(R.string.profile_save));
        r.follow(3000, null);
        assertTrue(AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(r.current.getString(R.string.profile_settings_saved)));
        String stored = AppRunner.get("__stub/guest?id=1001").replace(" ", "");
        assertTrue(stored, !stored.contains("\"monthOfBirth\""));

        // Leaving the form while a (slow) save is on its way: the late reply finds the form gone and the app goes on.
        ShadowDialog.getLatestDialog().dismiss();
        AppRunner.get("__stub/slow?path=SaveGuestProfile&ms=1500");
        ProfileTestSupport.tapText(r, r.current.getString(R.string.profile_save));
        ((com.ralderel.MainActivity) r.current).onBackPressedSupport();
        r.follow(3000, null);
        assertTrue(r.fragments().toString(), !r.fragments().contains(EditProfileFragment.class.getName()));
    }
}
