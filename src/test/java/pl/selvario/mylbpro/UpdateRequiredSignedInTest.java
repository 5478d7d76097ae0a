package pl.selvario.mylbpro;

import static org.junit.Assert.assertTrue;

import com.ralderel.GetSyncDataLoadingActivity;
import com.ralderel.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A stored guest's home opens before the version check answers; a newer release then blocks it with the update notice. */
@RunWith(RobolectricTestRunner.class)
public class UpdateRequiredSignedInTest {
    @Test
    public void newerReleaseBlocksTheHome() throws Exception {
        AppRunner.signIn("+48600100200", 60000).follow(2000, null);
        AppRunner.get("__stub/release?no=930");
        AppRunner r = AppRunner.launch(60000, MainActivity.class); // the app started again
        assertTrue(r.shown.toString(), r.current instanceof MainActivity);
        r.follow(20000, GetSyncDataLoadingActivity.class);
        assertTrue(r.shown.toString(), r.current instanceof GetSyncDataLoadingActivity);
        assertTrue(r.current.findViewById(R.id.tvAppBlockerTitle).isShown());
    }
}
