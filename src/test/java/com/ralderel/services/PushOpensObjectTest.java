/*
 * Sends a survey data message straight to the push service of a signed-in app. It then reads the
 * notification manager's shadow and checks the single posted notification: its title, and the
 * Intent saved behind its content PendingIntent, which must name MainActivity and carry the
 * open-fragment key, the section type and the object id taken from the message.
 */
package com.ralderel.services;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralderel.MainActivity;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import pl.selvario.mylbpro.AppRunner;

/**
 * A survey push data message while the app runs: no in-app broadcast (survey type), a notification is
 * posted whose tap opens the running main screen on that survey.
 */
@RunWith(RobolectricTestRunner.class)
public class PushOpensObjectTest {
    @Test
    public void surveyPushPostsNotificationThatOpensTheSurvey() throws Exception {
        AppRunner.onlyComponents("4");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);

        // The map mirrors a push data payload; type and id go in as strings and must come back as
        // an int extra 5 and a long extra 1.
        Map<String, String> data = new HashMap<>();
        data.put("title", "Tell us how we did");
        data.put("body", "Two questions");
        data.put("type", "5");
        data.put("id", "1");
        // onMessageReceived is called directly on this instance, with a RemoteMessage built from a
        // sender string and the data map.
        FirebaseMessagingService service = AppRunner.pushService();
        service.onMessageReceived(new RemoteMessage("sender", data));
        r.follow(1000, null);

        NotificationManager nm = (NotificationManager) r.current.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = Shadows.shadowOf(nm).getAllNotifications();
        // Exactly one notification is expected, so a second post also fails here.
        assertEquals(1, posted.size());
        assertEquals("Tell us how we did", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The shadow of the PendingIntent gives back the Intent it was built from, which the
        // platform object does not expose.
        Intent open = Shadows.shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("KEY_NOTIFICATION", open.getStringExtra("KEY_OPEN_FRAGMENT"));
        // The defaults -1 and -1L come back if an extra is missing, so a missing extra fails these
        // checks.
        assertEquals(5, open.getIntExtra("KEY_SECTION_TYPE", -1));
        assertEquals(1L, open.getLongExtra("KEY_OBJECT_ID", -1L));
    }
}
