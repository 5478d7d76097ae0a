package com.ralderel.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import app.milaro.edit.FreshSalesLeadsListFragment;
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

/** A push data message (new sales lead) while the app runs: a notification is posted and the leads list opens. */
@RunWith(RobolectricTestRunner.class)
public class PushOpensObjectTest {
    @Test
    public void leadPushPostsNotificationAndOpensTheLeads() throws Exception {
        AppRunner.onlyComponents("76");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);

        Map<String, String> data = new HashMap<>();
        data.put("title", "New lead");
        data.put("body", "Cafe Aroma");
        data.put("type", "6");
        data.put("id", "1");
        FirebaseListenerService service = Robolectric.setupService(FirebaseListenerService.class);
        service.onMessageReceived(new RemoteMessage("sender", data));
        r.follow(3000, null);

        NotificationManager nm = (NotificationManager) r.current.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = Shadows.shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("New lead", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertTrue(r.fragments().toString(), r.fragments().contains(FreshSalesLeadsListFragment.class.getName()));
    }
}
