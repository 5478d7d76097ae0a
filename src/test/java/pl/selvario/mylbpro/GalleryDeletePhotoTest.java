package pl.selvario.mylbpro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralderel.MainActivity;
import gallery.GalleryFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gallery: the pictures show with their upload day; a long press selects the newest, delete removes it from the server's gallery. */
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
        GalleryFragment gallery = AppRunner.shown(main, GalleryFragment.class);
        assertNotNull(gallery);
        RecyclerView rows = gallery.requireView().findViewById(R.id.rvGallery);
        // The row shows the day its newest picture was uploaded.
        assertTrue(AppRunner.texts(rows).contains(
                java.time.LocalDate.now().minusDays(3).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivGalleryPicture1).performLongClick();
        ContentScreens.idle(500);
        MenuItem delete = main.getMenu().findItem(R.id.menu_delete);
        assertTrue(delete.isVisible());
        main.onOptionsItemSelected(delete);
        ContentScreens.idle(3000);

        boolean deleted = false;
        for (JsonElement e : JsonParser.parseString(AppRunner.get("__stub/galleryFiles?objectType=1&objectId=1")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("Guid").getAsString().equals("gallery-1-1-1")) deleted = e.getAsJsonObject().get("IsDeleted").getAsBoolean();
        }
        assertTrue(deleted);
    }
}
