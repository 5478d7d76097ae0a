package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonParser;
import com.ralderel.MainActivity;
import gallery.GalleryFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Gallery: add a picture from the phone's gallery; it is uploaded, attached to the company's gallery and listed; a tap shows a picture full size.
 *  A failed metadata save is reported, and an upload's answer after the gallery was left is ignored. */
@RunWith(RobolectricTestRunner.class)
public class GalleryAddPhotoTest {
    @Test
    public void aPickedPictureIsStoredInTheGallery() throws Exception {
        AppRunner.onlyComponents("52");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        MainActivity main = (MainActivity) r.current;
        int before = listed();

        ContentScreens.tapText(main, "Gallery");
        ContentScreens.idle(2000);
        assertNotNull(AppRunner.shown(main, GalleryFragment.class));
        MenuItem add = main.getMenu().findItem(R.id.menu_add);
        assertTrue(add.isVisible());
        // A metadata save whose connection is cut is reported as a failed upload.
        AppRunner.get("__stub/metadataCut?on=true");
        pick(main);
        ContentScreens.idle(4000);
        android.view.View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRunner.texts(notice).contains(main.getString(R.string.gallery_uploading_error)));
        AppRunner.tap(AppRunner.textView(notice, main.getString(R.string.OK)));
        AppRunner.get("__stub/metadataCut?on=false");
        // Leaving the gallery while an upload runs: its answer comes to a closed screen.
        pick(main);
        main.onBackPressed();
        ContentScreens.idle(3000);
        ContentScreens.tapText(main, "Gallery");
        ContentScreens.idle(2000);

        pick(main);
        ContentScreens.idle(4000);

        assertEquals(before + 1, listed());
        // The gallery reloads and lists the new picture with the others.
        RecyclerView rows = AppRunner.shown(main, GalleryFragment.class).requireView().findViewById(R.id.rvGallery);
        assertEquals(1, rows.getAdapter().getItemCount());
        int shown = 0;
        for (int id : new int[]{R.id.ivGalleryPicture1, R.id.ivGalleryPicture2, R.id.ivGalleryPicture3, R.id.ivGalleryPicture4}) {
            if (rows.findViewHolderForAdapterPosition(0).itemView.findViewById(id).getVisibility() == android.view.View.VISIBLE) shown++;
        }
        assertEquals(before + 1, shown);

        // A tap on a picture shows it full size.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivGalleryPicture1).performClick();
        ContentScreens.idle(1000);
        assertNotNull(AppRunner.shown(main, app.base.ImageZoomFragment.class));
    }

    /** Adds a picture from the phone's gallery through the add menu. */
    private static void pick(MainActivity main) throws Exception {
        main.onOptionsItemSelected(main.getMenu().findItem(R.id.menu_add));
        ContentScreens.idle(300);
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getAdapter().getView(1, null, sources), 1, 1); // choose from gallery
        ContentScreens.idle(300);
        ContentScreens.answerPicker(main, ContentScreens.pictureOnPhone("beach.png"));
    }

    /** The files of the company's gallery the server lists (not deleted). */
    private static int listed() throws Exception {
        int n = 0;
        for (com.google.gson.JsonElement e : JsonParser.parseString(AppRunner.get("__stub/galleryFiles?objectType=1&objectId=1")).getAsJsonArray()) {
            if (!e.getAsJsonObject().get("IsDeleted").getAsBoolean()) n++;
        }
        return n;
    }
}
