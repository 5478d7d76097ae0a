package com.ralderel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/**
 * On the code screen the one-time-code SMS arrives: Play services' consent broadcast, the user allows
 * reading it, the code from the message fills the field and is sent; the guest's home screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeAutoReadTest {
    /** Logs in by phone up to the code screen, then Play services' consent broadcast arrives: the app opens the consent prompt. */
    static ShadowActivity.IntentForResult smsArrives(AppRunner r) throws Exception {
        r.current.findViewById(R.id.btLogin).performClick();
        r.follow(5000, LoginActivity.class);
        ((EditText) r.current.findViewById(R.id.etLogin)).setText("600100200");
        r.current.findViewById(R.id.btContinue2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositiveButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNegativeButton).performClick();
        r.follow(10000, PinActivity.class);

        // Play services' consent screen (an activity of its package) and its broadcast to the app.
        ComponentName prompt = new ComponentName("com.google.android.gms", "com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(prompt);
        Intent retrieved = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        retrieved.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        retrieved.putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, new Intent().setComponent(prompt));
        r.current.sendBroadcast(retrieved, SmsRetriever.SEND_PERMISSION);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult consent = Shadows.shadowOf(r.current).getNextStartedActivityForResult();
        assertEquals(prompt, consent.intent.getComponent());
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next != null && prompt.equals(next.getComponent())) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return consent;
    }

    @Test
    public void consentedSmsFillsAndSendsTheCode() throws Exception {
        AppRunner.onlyComponents("4");
        AppRunner r = AppRunner.launch(120000, InitialActivity.class);
        ShadowActivity.IntentForResult consent = smsArrives(r);
        PinActivity pin = (PinActivity) r.current;
        String code = AppRunner.get("__stub/lastCode?login=%2B48600100200").replaceAll(".*\"code\":\"([0-9]+)\".*", "$1");
        Shadows.shadowOf(pin).receiveResult(consent.intent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your Selvario code: " + code + ". It expires in 10 minutes."));
        assertEquals(code, ((EditText) pin.findViewById(R.id.otpPin)).getText().toString());

        r.follow(60000, MainActivity.class);
        r.follow(2000, null);
        assertEquals(MainActivity.class, r.current.getClass());
    }
}
