/*
 * Builds one bound OpeningHoursAdapter row outside any screen. It makes a single WorkingHours
 * entry for the device's current weekday, creates a holder in a themed parent, binds position 0
 * and returns the item view. nowUtcPlus supplies HH:mm UTC times relative to the present for those
 * entries.
 */
package app.location.details;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import com.ralderel.model.Style;
import com.ralderel.webservice.model.response.WorkingHours;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Collections;
import org.robolectric.RuntimeEnvironment;
import pl.selvario.mylbpro.R;

/** Test helper: one row of OpeningHoursAdapter bound for today, with server (UTC) times. */
final class OpeningHoursRow {
    private OpeningHoursRow() {
    }

    static View today(String fromUtc, String toUtc, boolean headerStyled) {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        OpeningHoursAdapter adapter = new OpeningHoursAdapter(
                Collections.singletonList(new WorkingHours(today, fromUtc, toUtc, 1)), headerStyled, new Style());
        // The theme wrapper gives the inflated row layout the app theme to resolve its attributes
        // against.
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        OpeningHoursAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    /** Now (UTC) moved by the minutes and kept within today, as HH:mm. */
    static String nowUtcPlus(int minutes) {
        LocalTime now = LocalTime.now(ZoneOffset.UTC);
        LocalTime t = now.plusMinutes(minutes);
        // Clamps a shift that wrapped past midnight. At 00:20, minus 60 gives 23:20, which is
        // after now, so 00:00 is used. At 23:30, plus 60 gives 00:30, which becomes 23:59.
        if (minutes < 0 && t.isAfter(now)) t = LocalTime.MIDNIGHT;
        if (minutes > 0 && t.isBefore(now)) t = LocalTime.of(23, 59);
        return t.format(DateTimeFormatter.ofPattern("HH:mm"));
    }
}
