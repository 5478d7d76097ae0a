// Stand-in for the Skype mobile SDK (com.skype.android.mobilesdk, not served by any registry):
// the error SkypeApi throws when Skype can't be reached.
package com.skype.android.mobilesdk;

public class SkypeSdkException extends Exception {
    public SkypeSdkException(String message) {
        super(message);
    }

    public SkypeSdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
