// Stand-in for the Skype mobile SDK (com.skype.android.mobilesdk, not served by any registry):
// the kind of conversation SkypeApi.startConversation opens.
package com.skype.android.mobilesdk.api;

public enum Modality {
    Chat("chat");

    final String uriAction;

    Modality(String uriAction) {
        this.uriAction = uriAction;
    }
}
