// Stand-in for Code Scanner (com.budiyev.android:code-scanner, not served by any registry):
// receives each decoded code.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
