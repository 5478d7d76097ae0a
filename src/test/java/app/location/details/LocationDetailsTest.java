/*
 * Enables only component 21, signs in, taps the first cafe of the "Our cafes" list and waits for
 * its details fragment. It checks that the week list has seven rows and the today list one. It
 * then rebuilds today's expected hours and status colour from the seeded hours, turning the
 * server's UTC times into device-zone times through local.
 */
package app.location.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.Places;
import pl.selvario.mylbpro.R;

/**
 * A cafe of the "Our cafes" section opens its details: the week's opening hours from the server and
 * today's row marked open or closed.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationDetailsTest {
    @Test
    public void cafeShowsItsOpeningHoursAndWhetherItIsOpen() throws Exception {
        AppRunner.onlyComponents("21");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        View cafes = r.section("Our cafes");
        ((RecyclerView) cafes.findViewById(R.id.rvItems)).getChildAt(0).performClick(); // Selvario Coffee Centrum
        r.follow(3000, null);

        LocationDetailsFragment details = AppRunner.shown(r.current, LocationDetailsFragment.class);
        assertNotNull(details);
        View root = details.requireView();
        RecyclerView week = root.findViewById(R.id.openingHoursList);
        // Counts adapter items rather than children, so rows not laid out still count.
        assertEquals(7, week.getAdapter().getItemCount());
        RecyclerView today = root.findViewById(R.id.todayOpeningHoursList);
        assertEquals(1, today.getChildCount());

        // The seed: Monday to Friday 07:00-20:00, Saturday and Sunday 10:00-16:00 (server time, UTC; day 0 is Monday).
        int dow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // The weekday comes from the device's default calendar and zone, and picks which seeded
        // span is expected.
        boolean weekend = dow == Calendar.SATURDAY || dow == Calendar.SUNDAY;
        LocalTime from = local(weekend ? "10:00" : "07:00");
        LocalTime to = local(weekend ? "16:00" : "20:00");
        View row = today.getChildAt(0);
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm");
        assertEquals(from.format(hm) + " - " + to.format(hm),
                ((TextView) row.findViewById(R.id.tvHours)).getText().toString());
        LocalTime now = LocalTime.now();
        // An instant equal to from counts as open and one equal to to counts as closed. A span
        // whose converted end falls before its start never counts as open.
        boolean open = (now.isAfter(from) && now.isBefore(to)) || now.equals(from);
        int colour = ContextCompat.getColor(r.current, open ? R.color.light_green : R.color.gray);
        ImageView status = row.findViewById(R.id.ivStatus);
        assertEquals(View.VISIBLE, status.getVisibility());
        // PorterDuffColorFilter equality compares both colour and mode, so the mark must be tinted
        // with SRC_ATOP.
        assertEquals(new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP), status.getColorFilter());
    }

    /**
     * Treats an HH:mm time as UTC on today's date and returns the wall-clock time in the device's
     * default zone. With the zone at UTC+2, "07:00" becomes 09:00.
     */
    private static LocalTime local(String utc) {
        return ZonedDateTime.of(LocalDate.now(), LocalTime.parse(utc), ZoneOffset.UTC)
                .withZoneSameInstant(ZoneId.systemDefault()).toLocalTime();
    }
}
