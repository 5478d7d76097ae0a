// Stand-in for Code Scanner (com.budiyev.android:code-scanner, not served by any registry). The
// camera is a device that isn't here: a code "in front of the camera" is given with
// CodeScanner.scan(text) or the system property codescanner.code. While the preview runs (from
// startPreview until stopPreview/releaseResources) each such code is decoded once and handed to
// decodeCallback as a zxing Result, posted on the main thread; SINGLE mode then stops the preview,
// as the library does.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CodeScanner {
    public static final int CAMERA_BACK = -1;
    public static final int CAMERA_FRONT = -2;
    public static final List<BarcodeFormat> ALL_FORMATS = Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));

    /** System property read by startPreview: a code waiting in front of the camera (read once). */
    public static final String CODE_PROPERTY = "codescanner.code";

    private static String pendingCode;
    private static CodeScanner previewing;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final CodeScannerView view;
    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
        this.view = view;
    }

    /** Puts a code in front of the camera: decoded now if a preview runs, else at the next startPreview. */
    public static synchronized void scan(String text) {
        pendingCode = text;
        if (previewing != null) {
            previewing.deliverPending();
        }
    }

    public int getCamera() {
        return camera;
    }

    public void setCamera(int camera) {
        this.camera = camera;
    }

    public List<BarcodeFormat> getFormats() {
        return formats;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
    }

    public AutoFocusMode getAutoFocusMode() {
        return autoFocusMode;
    }

    public void setAutoFocusMode(AutoFocusMode autoFocusMode) {
        this.autoFocusMode = autoFocusMode;
    }

    public ScanMode getScanMode() {
        return scanMode;
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public boolean isAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) {
        this.autoFocusEnabled = autoFocusEnabled;
    }

    public DecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public boolean isPreviewActive() {
        return previewActive;
    }

    public void startPreview() {
        synchronized (CodeScanner.class) {
            previewActive = true;
            previewing = this;
            String property = System.getProperty(CODE_PROPERTY);
            if (property != null) {
                System.clearProperty(CODE_PROPERTY);
                pendingCode = property;
            }
            deliverPending();
        }
    }

    public void stopPreview() {
        synchronized (CodeScanner.class) {
            previewActive = false;
            if (previewing == this) {
                previewing = null;
            }
        }
    }

    public void releaseResources() {
        stopPreview();
    }

    private void deliverPending() {
        String text = pendingCode;
        if (text == null || !previewActive || scanMode == ScanMode.PREVIEW) {
            return;
        }
        pendingCode = null;
        BarcodeFormat format = formats.contains(BarcodeFormat.QR_CODE) || formats.isEmpty() ? BarcodeFormat.QR_CODE : formats.get(0);
        Result result = new Result(text, text.getBytes(java.nio.charset.StandardCharsets.UTF_8), null, format, System.currentTimeMillis());
        if (scanMode == ScanMode.SINGLE) {
            stopPreview();
        }
        DecodeCallback callback = decodeCallback;
        if (callback != null) {
            mainHandler.post(() -> callback.onDecoded(result));
        }
    }
}
