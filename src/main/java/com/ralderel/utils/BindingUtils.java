/*
 * Chooses the image an ImageView shows for a wallet MenuItem and animates views open and closed.
 * Images come from a logo file in the app's files directory when the item names one, otherwise
 * from resources. Program-info items get the logo as a background and all other items get it as an
 * icon. The height animations run between a view's measured height and nothing, with durations
 * scaled to screen density.
 */
package com.ralderel.utils;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.core.text.TextUtilsCompat;

import com.ralderel.R;
import com.ralderel.model.MenuItem;
import com.ralderel.model.WalletMenuType;

import java.io.File;
import java.util.Locale;

public class BindingUtils {

    private static final String TAG = "BindingUtils";

    /**
     * For every type except program info, the first source that is present is used: the logo file,
     * then the icon resource, then the fixed UDF drawable for UDF items. When none applies, the
     * ImageView keeps whatever image it already showed.
     */
    public static void loadIcon(ImageView imageView, MenuItem menuItem) {
        if(menuItem.getType() != WalletMenuType.PROGRAM_INFO.getType()) {
            if (menuItem.getLogoFilename() != null) {
                File image = new File(imageView.getContext().getFilesDir(), menuItem.getLogoFilename());
                Uri uri = Uri.fromFile(image);
                imageView.setImageURI(uri);
            } else if (menuItem.getIcon() != null) {
                imageView.setImageResource(menuItem.getIcon());
            } else if (menuItem.getType() == WalletMenuType.UDF.getType()) {
                imageView.setImageResource(R.drawable.ic_udf);
            }
        }
    }

    /**
     * Acts only on program-info items that have a logo file, which is the case loadIcon skips; any
     * other item leaves the view unchanged.
     */
    public static void loadBackground(ImageView imageView, MenuItem menuItem) {
        if(menuItem.getType() == WalletMenuType.PROGRAM_INFO.getType()) {
            if (menuItem.getLogoFilename() != null) {
                File image = new File(imageView.getContext().getFilesDir(), menuItem.getLogoFilename());
                Uri uri = Uri.fromFile(image);
                imageView.setImageURI(uri);
            }
        }
    }

    public static void rotationRtl(ImageView imageView, boolean isRtlSupport) {
        if(isRtlSupport) {
            // For right-to-left locales the 180° turn mirrors the image. Nothing here
            // resets the rotation to 0 for left-to-right locales.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                imageView.setRotation(180f);
            }
        }
    }

    public static void collapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the last frame the view is hidden rather than shrunk to zero, and its layout
                // height keeps the last value set here, which expand overwrites. Midway, 200 px at
                // 0.25 gives 200 - 50 = 150 px.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // The duration in ms equals the height in dp, so 300 px on a density-2.0 screen collapses
        // in 150 ms.
        a.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

    public static void expand(final View view) {
        // Measuring at the parent's exact width with unbounded height gives the natural height to
        // grow to, so the parent must be a View that has already been laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // Setting 1 px before the view becomes visible makes the animation start from a thin strip
        // instead of the view's earlier layout height.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame switches to WRAP_CONTENT, so later content changes still resize
                // the view instead of it staying fixed at the target.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

}
