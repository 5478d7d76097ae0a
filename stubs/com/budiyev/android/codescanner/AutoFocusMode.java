// Stand-in for Code Scanner (com.budiyev.android:code-scanner, not served by any registry): how
// the camera keeps focus.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE,
    CONTINUOUS
}
