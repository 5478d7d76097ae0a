package app.employees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.ralderel.App;
import com.ralderel.MainActivity;
import com.ralderel.dialogs.EmployeeDetailsDialog;
import com.ralderel.fragments.employeeListFragment.CircleView;
import com.ralderel.model.Favourites;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;
import pl.selvario.mylbpro.WorkTab;

/** Colleagues: the home section's "see all" opens the directory from the server; a long press opens the details sheet, whose star keeps a favourite; the filter narrows the list by role, then by location. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the letter bubble is drawn and its pixels read
public class ColleaguesTest {
    @Test
    public void sectionListAndDetailsDialog() throws Exception {
        AppRunner r = WorkTab.open();
        View section = r.section("Colleagues");
        section.findViewById(R.id.tvSeeAll).performClick();
        r.follow(3000, null);
        assertTrue(r.top() instanceof EmployeeListFragment);
        View screen = r.top().requireView();
        RecyclerView list = WorkTab.listWith(screen, "Lewandowski");
        assertTrue(AppRunner.texts(screen).toString(), list != null);

        // A touch on the letter index shows the bubble, whose first drawing fills the circle with
        // the top bar colour.
        screen.findViewById(R.id.sideBar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 120, 0));
        r.follow(500, null);
        CircleView bubble = screen.findViewById(R.id.circleView);
        Bitmap drawn = Bitmap.createBitmap(bubble.getWidth(), bubble.getHeight(), Bitmap.Config.ARGB_8888);
        bubble.draw(new Canvas(drawn));
        assertEquals(Color.parseColor(bubble.getStyle().getTopBarColor()), drawn.getPixel(bubble.getWidth() / 6, bubble.getHeight() / 2));
        screen.findViewById(R.id.sideBar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 120, 0));

        WorkTab.row(list, "Lewandowski").performLongClick();
        r.follow(1000, null);
        DialogFragment sheet = (DialogFragment) ((MainActivity) r.current).getSupportFragmentManager()
                .findFragmentByTag("MyBottomSheetDialogFragment");
        assertTrue(sheet instanceof EmployeeDetailsDialog);
        View dialog = sheet.requireView();
        assertTrue(AppRunner.texts(dialog).toString(), AppRunner.texts(dialog).contains("tomasz.lewandowski@selvario.example"));
        dialog.findViewById(R.id.tvAddRemove).performClick();
        r.follow(500, null);
        boolean stored = false;
        for (Favourites f : App.getDatabaseHelper().readFavourites()) {
            if (f.getSectionType() == 47 && f.getElementId() == 804) stored = true;
        }
        assertTrue(stored);
        assertEquals(r.current.getString(R.string.employees_dialog_remove),
                ((android.widget.TextView) dialog.findViewById(R.id.tvAddRemove)).getText().toString());
        sheet.dismiss();
        r.follow(500, null);

        // The toolbar's filter: role "Project lead" keeps Piotr Zielinski only.
        Shadows.shadowOf(r.current).clickMenuItem(R.id.menu_filter);
        r.follow(1000, null);
        assertTrue(String.valueOf(r.top()), r.top() instanceof EmployeeFilterFragment);
        View filter = r.top().requireView();
        choose(r, filter, r.current.getString(R.string.employees_filter_select_role), "Project lead");
        AppRunner.find(filter, com.ralderel.compontent.CustomButton.class).performClick();
        r.follow(1000, null);
        assertTrue(String.valueOf(r.top()), r.top() instanceof EmployeeListFragment);
        String shown = AppRunner.texts(r.top().requireView()).toString();
        assertTrue(shown, shown.contains("Zielinski") && !shown.contains("Lewandowski"));

        // Again: the role taken off, location "Selvario Bistro Krakow" keeps Ewa Wisniewska only.
        Shadows.shadowOf(r.current).clickMenuItem(R.id.menu_filter);
        r.follow(1000, null);
        filter = r.top().requireView();
        choose(r, filter, "Project lead", "Project lead");
        choose(r, filter, r.current.getString(R.string.employees_filter_select_location), "Selvario Bistro Krakow");
        AppRunner.find(filter, com.ralderel.compontent.CustomButton.class).performClick();
        r.follow(1000, null);
        shown = AppRunner.texts(r.top().requireView()).toString();
        assertTrue(shown, shown.contains("Wisniewska") && !shown.contains("Zielinski") && !shown.contains("Lewandowski"));

        // Back on the home section, turned with a colleague's sheet open: the sheet comes back with
        // the same details.
        r.current.onBackPressed();
        r.follow(2000, null);
        RecyclerView inSection = WorkTab.listWith(r.section("Colleagues"), "");
        inSection.getChildAt(0).performLongClick();
        r.follow(1000, null);
        String details = AppRunner.texts(((MainActivity) r.current).getSupportFragmentManager()
                .findFragmentByTag("MyBottomSheetDialogFragment").requireView()).toString();
        r.recreate();
        r.follow(1000, null);
        DialogFragment turned = (DialogFragment) ((MainActivity) r.current).getSupportFragmentManager()
                .findFragmentByTag("MyBottomSheetDialogFragment");
        assertEquals(details, AppRunner.texts(turned.requireView()).toString());
        turned.dismiss();
        r.follow(500, null);
    }

    /** Opens the filter row showing {@code row}, taps {@code choice} in its list and goes back to the rows. */
    private static void choose(AppRunner r, View filter, String row, String choice) throws Exception {
        AppRunner.textView(filter, row).performClick();
        r.follow(500, null);
        AppRunner.textView(filter, choice).performClick();
        r.current.onBackPressed();
        r.follow(500, null);
    }
}
