// Stand-in for Code Scanner (com.budiyev.android:code-scanner, not served by any registry): SINGLE
// stops the preview after a decode, CONTINUOUS keeps decoding, PREVIEW decodes nothing.
package com.budiyev.android.codescanner;

public enum ScanMode {
    SINGLE,
    CONTINUOUS,
    PREVIEW
}
