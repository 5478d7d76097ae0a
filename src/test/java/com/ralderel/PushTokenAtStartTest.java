/*
 * Grants both location permissions, allows location collection and signs in. It then checks two
 * results of the start. The preferences must hold a non-empty unique device id. The stub's raw
 * record for guest 1001 must hold a _pushToken equal to the token FirebaseMessaging returns.
 */
package com.ralderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.app.Application;
import app.util.AppPreferences;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import pl.selvario.mylbpro.AppRunner;

/** The start's push-token upkeep (location collection allowed): Firebase initialises, the installation id is kept and the device's token is stored for the guest. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenAtStartTest {
    @Test
    public void startStoresTheMessagingToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppPreferences.INSTANCE.setCollectLocation(true);
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(3000, null);

        assertFalse("the installation id the upkeep asked Firebase for", AppPreferences.INSTANCE.getUniqueDeviceId().isEmpty());
        // Task.getResult does not wait and throws if the task has not completed, so the token task
        // has to be finished by this point.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, JsonParser.parseString(AppRunner.get("__stub/guestRaw?id=1001")).getAsJsonObject().get("_pushToken").getAsString());
    }
}
