/*
 * Uses the auto-read test's helper to reach the code screen with the consent prompt open. It then
 * answers that prompt with RESULT_CANCELED and no data. The current activity must still be the
 * code screen, and its code field must be empty.
 */
package com.ralderel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** The user declines reading the code SMS: the code field stays empty and the code screen stays for typing it. */
@RunWith(RobolectricTestRunner.class)
public class SmsConsentDeclinedTest {
    @Test
    public void declinedConsentFillsNothing() throws Exception {
        AppRunner.onlyComponents("4");
        AppRunner r = AppRunner.launch(120000, InitialActivity.class);
        ShadowActivity.IntentForResult consent = SmsCodeAutoReadTest.smsArrives(r);
        // The result carries no data intent, so there is no SMS text for the app to read.
        Shadows.shadowOf(r.current).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        r.follow(3000, null);
        assertEquals(PinActivity.class, r.current.getClass());
        assertEquals("", ((EditText) r.current.findViewById(R.id.otpPin)).getText().toString());
    }
}
