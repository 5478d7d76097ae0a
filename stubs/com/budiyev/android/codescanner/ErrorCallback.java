// Stand-in for Code Scanner (com.budiyev.android:code-scanner, not served by any registry):
// receives camera errors.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

public interface ErrorCallback {
    void onError(@NonNull Throwable error);
}
