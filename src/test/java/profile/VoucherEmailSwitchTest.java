/*
 * Opens Settings from the account tab, switches off vouchers by e-mail and waits until the guest
 * record read from __stub/guest?id=1001 holds sendEmailWithVoucher set to false.
 */
package profile;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** Profile › Settings: switching off vouchers by e-mail is saved in the guest's profile on the server. */
@RunWith(RobolectricTestRunner.class)
public class VoucherEmailSwitchTest {
    @Test
    public void switchedOffVoucherEmailsAreStored() throws Exception {
        AppRunner r = ProfileTestSupport.openAccountTab("+48600100200");
        ProfileTestSupport.tapText(r, r.current.getString(R.string.profile_settings));
        r.follow(2000, null);
        SwitchCompat vouchersByEmail = r.current.findViewById(R.id.switchSendVoucherByEmail);
        assertTrue(vouchersByEmail.isChecked()); // Anna gets her vouchers by e-mail
        vouchersByEmail.performClick();
        // Polls at most 50 times, with follow(200, null) between reads. Spaces are stripped so
        // that "sendEmailWithVoucher": false and "sendEmailWithVoucher":false both match, and the
        // loop ends early once the value appears.
        for (int i = 0; i < 50 && !AppRunner.get("__stub/guest?id=1001").replace(" ", "").contains("\"sendEmailWithVoucher\":false"); i++) r.follow(200, null);

        // The loop only stops after 50 tries without failing, so the check is repeated here to
        // fail the test.
        assertTrue(AppRunner.get("__stub/guest?id=1001").replace(" ", "").contains("\"sendEmailWithVoucher\":false"));
    }
}
