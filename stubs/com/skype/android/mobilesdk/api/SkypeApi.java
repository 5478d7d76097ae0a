// Stand-in for the Skype mobile SDK (com.skype.android.mobilesdk, not served by any registry): Skype
// is an outside app, so this only hands a "skype:<name>?chat" link to an installed Skype client;
// when no app handles skype: links the constructor throws SkypeSdkException ("not available").
package com.skype.android.mobilesdk.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.skype.android.mobilesdk.SkypeSdkException;

public class SkypeApi {
    private final Context context;

    public SkypeApi(Context context) throws SkypeSdkException {
        if (context == null) {
            throw new SkypeSdkException("Skype is not available: no context");
        }
        Intent probe = new Intent(Intent.ACTION_VIEW, Uri.parse("skype:echo123?chat"));
        if (probe.resolveActivity(context.getPackageManager()) == null) {
            throw new SkypeSdkException("Skype is not available: no app handles skype: links");
        }
        this.context = context;
    }

    public void startConversation(String skypeName, Modality modality) throws SkypeSdkException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("skype:" + skypeName + "?" + modality.uriAction));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw new SkypeSdkException("Skype is not available", e);
        }
    }
}
