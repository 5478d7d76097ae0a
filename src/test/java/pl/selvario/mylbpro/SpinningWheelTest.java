package pl.selvario.mylbpro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import app.base.HtmlFragment;
import app.ui.binding.SpinningWheelDialogBinding;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import spinningwheel.SpinningWheelDialog;
import spinningwheel.SpinningWheelFragment;

/** The wheel from its menu: a spin draws one of the game's prizes on the server and shows it. */
@RunWith(RobolectricTestRunner.class)
public class SpinningWheelTest {
    @Test
    public void spinShowsADrawnPrize() throws Exception {
        AppRunner.onlyComponents("71");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        GamesUi.tab(r, "Wheel");
        assertTrue(r.fragments().toString(), r.fragments().contains(SpinningWheelFragment.class.getName()));

        // A spin that draws nothing, answered after the device was turned, shows nothing; the wheel is back and spins.
        AppRunner.get("__stub/wheelDraws?on=false");
        r.top().requireView().findViewById(com.ralderel.R.id.im_loading).performClick();
        r.recreate();
        r.follow(2000, null);
        assertFalse(GamesUi.dialogs().toString(), GamesUi.dialogs().contains(r.current.getString(R.string.try_again)));
        assertTrue(r.fragments().toString(), r.fragments().contains(SpinningWheelFragment.class.getName()));
        AppRunner.get("__stub/wheelDraws?on=true");

        GamesUi.tapId(r, com.ralderel.R.id.im_loading);
        r.follow(2000, null);
        List<String> prizes = Arrays.asList("Flat white", "Espresso", "Cheesecake", "Apple pie");
        assertTrue(GamesUi.dialogs().toString(), GamesUi.dialogs().stream().anyMatch(prizes::contains));

        // Turning the device keeps the drawn prize on show, and a tap on it opens its description.
        String prize = GamesUi.dialogs().stream().filter(prizes::contains).findFirst().get();
        r.recreate();
        r.follow(2000, null);
        assertTrue(GamesUi.dialogs().toString(), GamesUi.dialogs().contains(prize));
        SpinningWheelDialog shown = (SpinningWheelDialog) ((FragmentActivity) r.current).getSupportFragmentManager().findFragmentByTag(SpinningWheelDialog.Companion.getTAG());
        DataBindingUtil.<SpinningWheelDialogBinding>getBinding(shown.requireView()).wheelContainer.performClick();
        r.follow(2000, null);
        assertTrue(r.fragments().toString(), r.fragments().contains(HtmlFragment.class.getName()));
    }
}
