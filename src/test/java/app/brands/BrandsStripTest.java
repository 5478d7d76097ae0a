package app.brands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.location.details.LocationDetailsFragment;
import app.ui.binding.ProfileItemBinding;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.Places;
import pl.selvario.mylbpro.R;

/** Brands strip on the home screen: "see all" lists every brand; a brand opens the grid of its locations, a location opens its details. */
@RunWith(RobolectricTestRunner.class)
public class BrandsStripTest {
    @Test
    public void brandOpensItsLocations() throws Exception {
        AppRunner.onlyComponents("26");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        RecyclerView strip = r.current.findViewById(R.id.rvBrands);
        assertEquals(4, strip.getAdapter().getItemCount());
        // More than three brands: "see all" opens the list of every brand.
        View seeAll = r.section("Brands").findViewById(R.id.tvSeeAll);
        assertEquals(View.VISIBLE, seeAll.getVisibility());
        seeAll.performClick();
        r.follow(2000, null);
        assertNotNull(AppRunner.shown(r.current, BrandFragment.class));
        assertEquals(4, Places.list(AppRunner.shown(r.current, BrandFragment.class).requireView()).getAdapter().getItemCount());
        r.current.onBackPressed();
        r.follow(1000, null);
        strip.getChildAt(0).performClick(); // Selvario Coffee
        r.follow(2000, null);

        BrandLocationsFragment brand = AppRunner.shown(r.current, BrandLocationsFragment.class);
        assertNotNull(brand);
        RecyclerView grid = Places.list(brand.requireView());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            ProfileItemBinding item = DataBindingUtil.getBinding(grid.getChildAt(i));
            names.add(item.nameText.getText().toString());
        }
        assertEquals(List.of("Selvario Coffee Centrum", "Selvario Coffee Mokotow"), names);

        grid.getChildAt(1).performClick();
        r.follow(3000, null);
        assertNotNull(AppRunner.shown(r.current, LocationDetailsFragment.class));
        assertEquals(View.VISIBLE, r.current.findViewById(R.id.openingHoursTitle).getVisibility());

        // Back home, "see all" again: a rotation brings the list of every brand back with its brands.
        r.current.onBackPressed();
        r.follow(1000, null);
        r.current.onBackPressed();
        r.follow(1000, null);
        seeAll.performClick();
        r.follow(2000, null);
        r.recreate();
        r.follow(2000, null);
        assertEquals(4, Places.list(AppRunner.shown(r.current, BrandFragment.class).requireView()).getAdapter().getItemCount());
    }
}
