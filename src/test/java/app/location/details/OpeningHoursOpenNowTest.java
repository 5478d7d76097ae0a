/*
 * Binds a today row spanning thirty minutes either side of the present UTC time, and checks that
 * the status mark is visible and tinted light green.
 */
package app.location.details;

import static org.junit.Assert.assertEquals;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.selvario.mylbpro.R;

/** Today's opening hours that include the present minute mark the location open (green). */
@RunWith(RobolectricTestRunner.class)
public class OpeningHoursOpenNowTest {
    @Test
    public void hoursAroundNowShowOpen() {
        // Near midnight nowUtcPlus clamps the ends: at 00:10 UTC the span is 00:00-00:40, so now
        // still falls inside it.
        View row = OpeningHoursRow.today(OpeningHoursRow.nowUtcPlus(-30), OpeningHoursRow.nowUtcPlus(30), true);
        ImageView status = row.findViewById(R.id.ivStatus);
        assertEquals(View.VISIBLE, status.getVisibility());
        int green = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.light_green);
        assertEquals(new PorterDuffColorFilter(green, PorterDuff.Mode.SRC_ATOP), status.getColorFilter());
    }
}
