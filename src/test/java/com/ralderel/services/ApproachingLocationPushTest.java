package com.ralderel.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.app.Application;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.ShadowFusedLocation;

/**
 * Approaching-location push: the home screen schedules the periodic check, and near a cafe the check posts
 * the programme's notification with directions to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFusedLocation.class)
public class ApproachingLocationPushTest {
    @Test
    public void nearACafeTheCheckPostsTheNotification() throws Exception {
        ShadowFusedLocation.feed(52.1940, 21.0360); // about 70 m from Selvario Coffee Mokotow
        // On a device androidx.startup's provider starts WorkManager with the app; Robolectric starts no providers
        // and names its process differently from the app's, so WorkManager is told which process runs the work.
        WorkManager.initialize(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build());
        AppRunner.onlyComponents("65");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(5000, null);
        Context ctx = RuntimeEnvironment.getApplication();
        List<WorkInfo> work = WorkManager.getInstance(ctx).getWorkInfosByTag("CheckNearbyLocations").get();
        assertEquals(1, work.size());

        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = Shadows.shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("location", n.getChannelId());
        assertEquals("A Selvario cafe is near", n.extras.getString(Notification.EXTRA_TITLE));
        String directions = Shadows.shadowOf(n.contentIntent).getSavedIntent().getData().toString();
        assertTrue(directions, directions.endsWith("&daddr=52.1935,21.0355"));
    }
}
