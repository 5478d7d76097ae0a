package pl.selvario.mylbpro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.StyleSettingsBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralderel.MainActivity;
import gallery.GalleryFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gallery, recreated as after a rotation: the pictures show with their upload day; a long press selects the newest, delete removes
 *  it from the server's gallery and leaves a picture that was checked only in an earlier, ended selection. */
@RunWith(RobolectricTestRunner.class)
public class GalleryDeletePhotoTest {
    @Test
    public void aSelectedPictureIsDeleted() throws Exception {
        AppRunner.onlyComponents("52");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        MainActivity main = (MainActivity) r.current;

        ContentScreens.tapText(main, "Gallery");
        ContentScreens.idle(2000);
        r.recreate(); // as a rotation does; the gallery comes back from its saved state
        r.follow(1000, null);
        main = (MainActivity) r.current;
        GalleryFragment gallery = AppRunner.shown(main, GalleryFragment.class);
        assertNotNull(gallery);
        RecyclerView rows = gallery.requireView().findViewById(R.id.rvGallery);
        // The row shows the day its newest picture was uploaded.
        assertTrue(AppRunner.texts(rows).contains(
                java.time.LocalDate.now().minusDays(3).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
        longPressNewest(rows); // selects the newest picture
        ((StyleSettingsBinding) DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(0).itemView)).checkBox2.performClick();
        longPressNewest(rows); // ends that selection without deleting
        longPressNewest(rows); // a new selection of the newest picture alone
        MenuItem delete = main.getMenu().findItem(R.id.menu_delete);
        assertTrue(delete.isVisible());
        main.onOptionsItemSelected(delete);
        ContentScreens.idle(3000);

        boolean deleted = false, olderDeleted = false;
        for (JsonElement e : JsonParser.parseString(AppRunner.get("__stub/galleryFiles?objectType=1&objectId=1")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("Guid").getAsString().equals("gallery-1-1-1")) deleted = e.getAsJsonObject().get("IsDeleted").getAsBoolean();
            if (e.getAsJsonObject().get("Guid").getAsString().equals("gallery-1-1-2")) olderDeleted = e.getAsJsonObject().get("IsDeleted").getAsBoolean();
        }
        assertTrue(deleted);
        assertFalse(olderDeleted);
    }

    private static void longPressNewest(RecyclerView rows) throws Exception {
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivGalleryPicture1).performLongClick();
        ContentScreens.idle(500);
    }
}
