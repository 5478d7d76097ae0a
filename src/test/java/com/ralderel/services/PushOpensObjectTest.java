package com.ralderel.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import pl.selvario.mylbpro.AppRunner;

/** A push data message (a voucher) while the app runs: a notification is posted and the voucher opens. */
@RunWith(RobolectricTestRunner.class)
public class PushOpensObjectTest {
    @Test
    public void voucherPushPostsNotificationAndOpensTheVoucher() throws Exception {
        AppRunner.onlyComponents("25");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);

        Map<String, String> data = new HashMap<>();
        data.put("title", "Your voucher");
        data.put("body", "10 PLN voucher");
        data.put("type", "3");
        data.put("id", "3001");
        FirebaseListenerService service = Robolectric.setupService(FirebaseListenerService.class);
        service.onMessageReceived(new RemoteMessage("sender", data));
        r.follow(3000, null);

        NotificationManager nm = (NotificationManager) r.current.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = Shadows.shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Your voucher", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        boolean shown = false;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) r.current).getSupportFragmentManager().getFragments()) {
            shown |= f instanceof com.ralderel.dialogs.VoucherQRDialog;
        }
        assertTrue(r.fragments().toString(), shown);
    }
}
