/*
 * Binds a today row whose one-hour span lies wholly before or after the present UTC time, and
 * checks that the status mark is visible and tinted grey.
 */
package app.location.details;

import static org.junit.Assert.assertEquals;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import java.time.LocalTime;
import java.time.ZoneOffset;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.selvario.mylbpro.R;

/** Today's opening hours that don't include the present minute mark the location closed (grey). */
@RunWith(RobolectricTestRunner.class)
public class OpeningHoursClosedNowTest {
    @Test
    public void hoursOutsideNowShowClosed() {
        // Chooses the side of now that stays within today. Before noon the span runs one to two
        // hours ahead; from noon on it runs two to one hours back. At 09:15 UTC the row is
        // 10:15-11:15.
        boolean morning = LocalTime.now(ZoneOffset.UTC).getHour() < 12;
        View row = morning
                ? OpeningHoursRow.today(OpeningHoursRow.nowUtcPlus(60), OpeningHoursRow.nowUtcPlus(120), true)
                : OpeningHoursRow.today(OpeningHoursRow.nowUtcPlus(-120), OpeningHoursRow.nowUtcPlus(-60), true);
        ImageView status = row.findViewById(R.id.ivStatus);
        assertEquals(View.VISIBLE, status.getVisibility());
        int grey = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.gray);
        assertEquals(new PorterDuffColorFilter(grey, PorterDuff.Mode.SRC_ATOP), status.getColorFilter());
    }
}
