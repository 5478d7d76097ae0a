/*
 * Stand-in for Firebase Cloud Messaging's service base class (see FirebaseMessaging): a plain Service
 * whose onMessageReceived is called with the message, the way the library hands a data message over.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
