// Stand-in for uCrop's crop screen (com.yalantis:ucrop, no usable build served by any registry).
// There is no interactive cropping UI: it crops the source image to the selected aspect ratio
// around its centre, scales it down to the maximum result size, writes a JPEG to the destination
// and returns RESULT_OK with the output Uri and size (UCrop.RESULT_ERROR with the error otherwise).
// Declare it in the manifest: <activity android:name="com.yalantis.ucrop.UCropActivity"/>.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
            Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            if (input == null || output == null) {
                throw new IllegalArgumentException("Both input and output Uri must be specified");
            }
            Bitmap source;
            try (InputStream in = open(input)) {
                // The image is decoded as stored, with no EXIF rotation applied, unlike the
                // library, which turns photos upright before cropping.
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("Cannot decode image " + input);
            }
            Bitmap cropped = crop(source, intent);
            try (OutputStream out = create(output)) {
                if (out == null) {
                    throw new IOException("Cannot write " + output);
                }
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The result carries only the Uri, width and height; the library's result also reports
            // the crop aspect ratio and offsets.
            setResult(RESULT_OK, new Intent()
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth())
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight()));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    /** file: Uris are read directly, others through the ContentResolver. */
    private InputStream open(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
    }

    private OutputStream create(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileOutputStream(uri.getPath()) : getContentResolver().openOutputStream(uri);
    }

    private static Bitmap crop(Bitmap source, Intent intent) {
        int w = source.getWidth();
        int h = source.getHeight();
        ArrayList<AspectRatio> ratios = intent.getParcelableArrayListExtra(UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS);
        int selected = intent.getIntExtra(UCrop.Options.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, 0);
        int cropW = w;
        int cropH = h;
        if (ratios != null && selected < ratios.size()) {
            AspectRatio ratio = ratios.get(selected);
            float target = ratio.getAspectRatioX() / ratio.getAspectRatioY();
            if ((float) w / h > target) {
                cropW = Math.max(1, Math.round(h * target));
            } else {
                cropH = Math.max(1, Math.round(w / target));
            }
        }
        Bitmap result = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        int maxW = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxH = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxW > 0 && maxH > 0 && (cropW > maxW || cropH > maxH)) {
            float scale = Math.min((float) maxW / cropW, (float) maxH / cropH);
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(cropW * scale)), Math.max(1, Math.round(cropH * scale)), true);
        }
        return result;
    }
}
