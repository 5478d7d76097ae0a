package pl.selvario.mylbpro;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import profile.ProfileTestSupport;

/** Profile › Personal information › Edit photo › gallery: the picked picture is uploaded and becomes the guest's photo on the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture is decoded, resized and shown
public class EditProfilePhotoTest {
    @Test
    public void pickedPhotoIsStoredAsTheGuestsPhoto() throws Exception {
        AppRunner r = ProfileTestSupport.openAccountTab("+48600100200");
        ProfileTestSupport.openEditProfile(r);
        ProfileTestSupport.tapText(r, r.current.getString(R.string.edit_photo_text));
        r.follow(500, null);
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(null, 1, 1); // choose from the gallery
        r.follow(500, null);

        // The gallery hands out a picture of its own (not in the app's cache, where the app copies it).
        ContentScreens.pictureOnPhone("me.png");
        File gallery = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.png");
        Files.copy(new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png").toPath(), gallery.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ContentScreens.answerPicker(r.current, androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "pl.selvario.mylbpro.provider", gallery));
        for (int i = 0; i < 50 && AppRunner.get("__stub/guest?id=1001").contains("\"guest-avatar-1001\""); i++) r.follow(200, null);
        r.follow(1000, null);

        String guest = AppRunner.get("__stub/guest?id=1001").replace(" ", "");
        assertTrue(guest, guest.contains("\"logoGuid\":\"") && !guest.contains("\"guest-avatar-1001\""));

        // Leaving the form while a (slow) upload is on its way: the profile it fetches then finds the form gone.
        ProfileTestSupport.tapText(r, r.current.getString(R.string.edit_photo_text));
        r.follow(500, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        r.follow(500, null);
        AppRunner.get("__stub/slow?path=SaveGuestProfilePhoto&ms=1500");
        ContentScreens.answerPicker(r.current, androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "pl.selvario.mylbpro.provider", gallery));
        ((com.ralderel.MainActivity) r.current).onBackPressedSupport();
        r.follow(4000, null);
        assertTrue(r.fragments().toString(), !r.fragments().contains(com.ralderel.fragments.profileFragment.EditProfileFragment.class.getName()));
    }
}
