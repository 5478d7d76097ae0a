/*
 * Plays the collect game for a signed-in user. The Beans tab opens the start screen, its start
 * button leads to the progress screen, three scans each closed with OK lead to the end screen, and
 * the end button stores the reward. Each of the three screens is checked again after recreating
 * the activity, so its fragment must come back from saved state. The start screen's background
 * binding and the end label's colour are checked on the way, and the stub's guest record is read
 * at the end.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.databinding.DataBindingUtil;
import app.brivizo.BriviZoFragment;
import app.brivizo.BriviZoFragment2;
import app.brivizo.BriviZoFragment3;
import app.ui.binding.BriviZoEndBinding;
import app.ui.binding.BriviZoStartBinding;
import com.ralderel.model.Style;
import com.budiyev.android.codescanner.CodeScanner;
import com.google.gson.JsonParser;
import com.ralderel.fragments.scanFragment.ScanFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Collect game from its menu: start, scan the three cafes' codes, finish (the start, progress and end screens also after a rotation); the reward's points are stored. */
@RunWith(RobolectricTestRunner.class)
public class CollectGameTest {
    @Test
    public void startCollectAllAndFinishAddsTheRewardPoints() throws Exception {
        AppRunner.onlyComponents("71");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        GamesUi.tab(r, "Beans");
        assertTrue(r.fragments().toString(), r.fragments().contains(BriviZoFragment3.class.getName()));
        r.recreate();
        r.follow(2000, null);
        assertTrue(r.fragments().toString(), r.fragments().contains(BriviZoFragment3.class.getName()));
        // The style set as the start screen's primary style colours its background.
        BriviZoStartBinding start = DataBindingUtil.getBinding(AppRunner.shown(r.current, BriviZoFragment3.class).getView());
        // The shown style is kept so it can be put back after the colour check, leaving the
        // binding as the game set it for the rest of the flow.
        Style shownStyle = start.getPrimaryStyle();
        Style blue = new Style();
        blue.setBackgroundColor("#336699");
        start.setPrimaryStyle(blue);
        // Binding changes otherwise wait for the next frame; executing them now updates the
        // background before the assertion reads it.
        start.executePendingBindings();
        assertEquals(Color.parseColor("#336699"), ((ColorDrawable) start.getRoot().getBackground()).getColor());
        start.setPrimaryStyle(shownStyle);
        start.executePendingBindings();

        GamesUi.tapId(r, R.id.tvStart);
        assertTrue(r.fragments().toString(), r.fragments().contains(BriviZoFragment2.class.getName()));
        r.recreate();
        r.follow(2000, null);
        assertTrue(r.fragments().toString(), r.fragments().contains(BriviZoFragment2.class.getName()));
        // Each pass starts on the progress screen: tvScan opens the scan screen, the scan raises a
        // dialog closed with OK, and after the third code the game must have moved on to the end
        // screen.
        for (String code : new String[]{"#05#11#", "#05#12#", "#05#13#"}) {
            GamesUi.tapId(r, R.id.tvScan);
            assertTrue(r.fragments().toString(), r.fragments().contains(ScanFragment.class.getName()));
            CodeScanner.scan(code);
            r.follow(3000, null);
            GamesUi.tapInDialog(r, r.current.getString(R.string.OK));
            r.follow(2000, null);
        }
        assertTrue(r.fragments().toString(), r.fragments().contains(BriviZoFragment.class.getName()));
        r.recreate();
        r.follow(2000, null);
        assertTrue(r.fragments().toString(), r.fragments().contains(BriviZoFragment.class.getName()));
        // The end button's label takes the game style's button font colour (white for this game).
        BriviZoEndBinding end = DataBindingUtil.getBinding(AppRunner.shown(r.current, BriviZoFragment.class).getView());
        assertEquals(Color.WHITE, end.labelA.getCurrentTextColor());
        GamesUi.tapId(r, R.id.btnEnd);
        assertTrue(GamesUi.dialogs().toString(), GamesUi.dialogs().contains(r.current.getString(R.string.collect_game_points_added)));
        // The guest's currentLevelValue must read exactly 1550 once the end button has been
        // tapped.
        assertEquals(1250 + 300, JsonParser.parseString(AppRunner.get("__stub/guest?id=1001")).getAsJsonObject().get("currentLevelValue").getAsInt());
    }
}
