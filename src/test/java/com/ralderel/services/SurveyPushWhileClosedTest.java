/*
 * Stores a sign-in and posts a survey notification through a FirebaseListenerService set up by
 * Robolectric before any AppRunner exists. It then starts the app from that notification's saved
 * intent, waits for MainActivity to report isPrepared, and checks that the top fragment is still
 * an ElmeTorFragment.
 */
package com.ralderel.services;

import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;
import com.ralderel.MainActivity;
import elmetor.ElmeTorFragment;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import pl.selvario.mylbpro.AppRunner;

/** A survey push tapped while the app is closed: the app starts on the survey, which stays open once the home has loaded. */
@RunWith(RobolectricTestRunner.class)
public class SurveyPushWhileClosedTest {
    @Test
    public void surveyStaysOpen() throws Exception {
        AppRunner.onlyComponents("4");
        // Only a stored sign-in is set up here; the AppRunner is created after the message is
        // handled.
        AppRunner.storeSignIn("+48600100200");
        Map<String, String> data = new HashMap<>();
        data.put("title", "Tell us how we did");
        data.put("type", "5");
        data.put("id", "301");
        Robolectric.setupService(FirebaseListenerService.class).onMessageReceived(new RemoteMessage("sender", data));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        AppRunner r = new AppRunner();
        // The first posted notification's content intent is the one the app is started with.
        r.start(Shadows.shadowOf(Shadows.shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent());
        r.follow(60000, MainActivity.class);
        // Polls at most 50 times, 100 each, and stops early once isPrepared is true; the test goes
        // on even if it never becomes true.
        for (int i = 0; i < 50 && !((MainActivity) r.current).isPrepared(); i++) r.follow(100, null);
        r.follow(2000, null);
        // The fragment list is the failure message.
        assertTrue(r.fragments().toString(), r.top() instanceof ElmeTorFragment);
    }
}
