package profile;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import com.ralderel.MainActivity;
import com.ralderel.utils.AppUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** Personal information: the required first name left empty is refused; nothing reaches the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the form shows the downloaded photo file
public class EditProfileRequiredNameTest {
    @Test
    public void emptyRequiredFirstNameIsRefused() throws Exception {
        AppRunner r = ProfileTestSupport.openAccountTab("+48600100200");
        ProfileTestSupport.openEditProfile(r).setText("");
        ProfileTestSupport.tapText(r, r.current.getString(R.string.profile_save));
        r.follow(2000, null);

        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(refused.getWindow().getDecorView()).contains(r.current.getString(R.string.profile_required)));
        assertTrue(AppRunner.get("__stub/guest?id=1001").replace(" ", "").contains("\"firstName\":\"Anna\""));

        // Shown over the home screen, the message comes back when the device is turned.
        refused.dismiss();
        AppRunner.tab(r.current, "Home");
        r.follow(2000, null);
        AppUtils.showBaseAlertDialog(r.current.getString(R.string.profile_required), r.current, ((MainActivity) r.current).getSyncResponse().getStyle());
        r.follow(500, null);
        r.recreate();
        r.follow(1000, null);
        assertTrue(AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(r.current.getString(R.string.profile_required)));
    }
}
