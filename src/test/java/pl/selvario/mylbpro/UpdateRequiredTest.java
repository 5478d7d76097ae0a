/*
 * Stores a release number above the app's own on the stub server, then starts the app from
 * InitialActivity and expects the start to end on the blocking screen, showing the update title
 * and its button.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.ralderel.GetSyncDataLoadingActivity;
import com.ralderel.InitialActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A release newer than the app's (924) blocks the start with the update notice. */
@RunWith(RobolectricTestRunner.class)
public class UpdateRequiredTest {
    @Test
    public void newerReleaseBlocksTheStart() throws Exception {
        // Stored before the launch so that the newer release is already in place when the start
        // begins.
        AppRunner.get("__stub/release?no=930");
        AppRunner r = AppRunner.launch(20000, InitialActivity.class);
        assertTrue(r.current instanceof GetSyncDataLoadingActivity);
        TextView title = r.current.findViewById(R.id.tvAppBlockerTitle);
        assertTrue(title.isShown());
        // The shown title must be exactly the update blocker's string, not merely some visible
        // text.
        assertEquals(r.current.getString(R.string.update_blocker_title), title.getText().toString());
        assertEquals(View.VISIBLE, r.current.findViewById(R.id.tvAppBlockerButton).getVisibility());
    }
}
