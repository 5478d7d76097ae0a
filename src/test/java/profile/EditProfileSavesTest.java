package profile;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ralderel.databinding.FragmentEditProfileBinding;
import com.ralderel.fragments.profileFragment.EditProfileFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** Profile › Personal information: the form shows the guest's data; a changed name is saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileSavesTest {
    @Test
    public void changedNameIsSavedOnTheServer() throws Exception {
        AppRunner r = ProfileTestSupport.openAccountTab("+48600300400");
        ProfileTestSupport.tapText(r, r.current.getString(R.string.profile_personal_information));
        r.follow(3000, null);
        EditProfileFragment edit = null;
        for (Fragment f : ((FragmentActivity) r.current).getSupportFragmentManager().getFragments()) {
            if (f instanceof EditProfileFragment) edit = (EditProfileFragment) f;
        }
        assertTrue(r.fragments().toString(), edit != null && edit.isVisible());
        java.lang.reflect.Field b = EditProfileFragment.class.getDeclaredField("binding");
        b.setAccessible(true);
        FragmentEditProfileBinding form = (FragmentEditProfileBinding) b.get(edit);
        assertTrue(form.etFirstName.getText().toString(), form.etFirstName.getText().toString().equals("Jan"));

        form.etFirstName.setText("Janusz");
        edit.onSubmitClick(); // the form's submit action
        r.follow(3000, null);

        Dialog saved = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(saved.getWindow().getDecorView()).contains(r.current.getString(R.string.profile_settings_saved)));
        String guest = AppRunner.get("__stub/guest?id=1002");
        assertTrue(guest, guest.contains("\"firstName\":\"Janusz\""));
    }
}
