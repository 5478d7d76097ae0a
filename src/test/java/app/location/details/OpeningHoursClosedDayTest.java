/*
 * Binds a single today row with empty from and to times and checks that it shows the closed text
 * and no status mark.
 */
package app.location.details;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.selvario.mylbpro.R;

/** A day without opening times reads "closed" and carries no open/closed mark. */
@RunWith(RobolectricTestRunner.class)
public class OpeningHoursClosedDayTest {
    @Test
    public void dayWithoutTimesShowsClosed() {
        View row = OpeningHoursRow.today("", "", true);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.location_opening_hours_closed),
                ((TextView) row.findViewById(R.id.tvHours)).getText().toString());
        // GONE rather than INVISIBLE, so the hidden mark also takes no space in the row.
        assertEquals(View.GONE, row.findViewById(R.id.ivStatus).getVisibility());
    }
}
