package pl.selvario.mylbpro.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.ConvertPointsDialogBinding;
import app.ui.binding.MyCardFragmentBinding;
import app.ui.binding.VoucherQrDialogBinding;
import app.ui.mycard.QrCodeDialog;
import app.util.GuestVoucherHelper;
import app.vouchers.VouchersFragment;
import com.ralderel.dialogs.PointsExchangeDialog;
import com.ralderel.dialogs.VoucherQRDialog;
import com.ralderel.model.Voucher;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** Claim cash: points to exchange, then a QR code the cashier scans, carrying guest and points. */
@RunWith(RobolectricTestRunner.class)
public class PointsExchangeTest {
    @Test
    public void exchangeShowsAQrCodeForThePoints() throws Exception {
        AppRunner.onlyComponents("35");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        r.section("Claim cash").findViewById(R.id.ivTransaction).performClick();
        r.follow(1000, null);

        PointsExchangeDialog exchange = Loyalty.dialog(r, PointsExchangeDialog.class);
        ConvertPointsDialogBinding form = DataBindingUtil.getBinding(exchange.getView());
        form.pointsInput.setText("150");
        form.convertButton.performClick();
        r.follow(2000, null);

        QrCodeDialog qr = Loyalty.dialog(r, QrCodeDialog.class);
        assertEquals("#03#" + Loyalty.GUEST + "#150", Loyalty.qrTextIn(qr.getView()));

        // The vouchers icon on the QR code opens the voucher list.
        MyCardFragmentBinding card = DataBindingUtil.getBinding(qr.getView());
        card.fifthIcon.performClick();
        r.follow(2000, null);
        assertTrue(r.fragments().toString(), r.fragments().contains(VouchersFragment.class.getName()));

        // Turning the device keeps the same list (the guest's vouchers, not the deals), and a voucher opened from it closes.
        List<String> listed = AppRunner.texts(r.top().requireView());
        r.recreate();
        r.follow(2000, null);
        assertEquals(listed, AppRunner.texts(r.top().requireView()));
        Loyalty.row(r.top().requireView(), "cakes").performClick();
        r.follow(2000, null);
        DataBindingUtil.<VoucherQrDialogBinding>getBinding(Loyalty.dialog(r, VoucherQRDialog.class).getView()).imageFirst.performClick();
        r.follow(1000, null);
        assertNull(Loyalty.dialog(r, VoucherQRDialog.class));

        // A location's valid vouchers are listed also when one of them has no title (titled ones first).
        Voucher titled = new Voucher();
        titled.title = "Free coffee";
        titled.locationIds = Arrays.asList(11);
        Voucher untitled = new Voucher();
        untitled.locationIds = Arrays.asList(11);
        assertEquals(Arrays.asList(titled, untitled), GuestVoucherHelper.INSTANCE.filterValidVouchers(Arrays.asList(untitled, titled), 11));
    }
}
