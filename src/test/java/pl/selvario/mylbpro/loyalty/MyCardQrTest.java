/*
 * Opens the My card section from the signed-in home screen and decodes the QR image bound to the
 * card fragment. The expected text is a fixed prefix followed by the guest's id.
 */
package pl.selvario.mylbpro.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.MyCardFragmentBinding;
import app.ui.mycard.MyCardFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** The loyalty card section opens the guest's card, whose QR code carries the guest's id for the cashier. */
@RunWith(RobolectricTestRunner.class)
public class MyCardQrTest {
    @Test
    public void cardShowsTheGuestsQrCode() throws Exception {
        AppRunner.onlyComponents("33");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        r.section("My card").findViewById(R.id.ivTransaction).performClick();
        r.follow(3000, null);

        // The list of open fragments is printed on failure, so a wrong screen shows what was open
        // instead.
        assertTrue(r.fragments().toString(), r.fragments().contains(MyCardFragment.class.getName()));
        // The card is taken from the flContainer slot. Its data binding is looked up from its root
        // view, which gives direct access to the fourthIcon image.
        MyCardFragment card = (MyCardFragment) ((androidx.fragment.app.FragmentActivity) r.current)
                .getSupportFragmentManager().findFragmentById(R.id.flContainer);
        MyCardFragmentBinding binding = DataBindingUtil.getBinding(card.getView());
        assertEquals("#01#" + Loyalty.GUEST, Loyalty.qrText(binding.fourthIcon));
    }
}
