/*
 * Animates views open and closed by changing their height, and fills menu ImageViews from a logo
 * file, an icon resource or a fallback drawable. Both animations measure the target height once.
 * On each frame they rewrite the layout params height and request a new layout. Logo files are
 * looked up in the app's files directory. Program-info items go through loadProgramInfoLogo and
 * all other items through loadMenuItemIcon.
 */
package app.util;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.core.text.TextUtilsCompat;

import com.ralderel.model.MenuItem;
import com.ralderel.model.WalletMenuType;

import java.io.File;
import java.util.Locale;

import pl.selvario.mylbpro.R;

public class MenuViewHelper {
    public static void collapseView(final View view) {
        final int currentHeight = view.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame hides the view instead of writing height zero, and the layout
                // params keep the height from the frame before.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // Shrinks linearly, e.g. 300 px at 0.25 gives 300 - 75 = 225 px.
                    view.getLayoutParams().height = currentHeight - (int) (currentHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Duration in ms equals the height in dp, so 300 px at density 2.0 lasts 150 ms.
        animation.setDuration((int) (currentHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }

    public static void expandView(final View view) {
        // Measures at the parent's exact width with unbounded height to get the full content
        // height, so the parent must be a View that is already laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int currentHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Grows linearly, e.g. 0.25 of 400 px is 100 px, then ends at WRAP_CONTENT so the
                // view resizes with later content changes.
                view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (currentHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration((int) (currentHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }

    public static void loadProgramInfoLogo(ImageView imageView, MenuItem menuItem) {
        if (menuItem.getType() == WalletMenuType.PROGRAM_INFO.getType()) {
            if (menuItem.getLogoFilename() != null) {
                File imgFile = new File(imageView.getContext().getFilesDir(), menuItem.getLogoFilename());
                Uri uri = Uri.fromFile(imgFile);
                imageView.setImageURI(uri);
            }
        }
    }

    public static void loadMenuItemIcon(ImageView icon, MenuItem item) {
        // Order is logo file, then icon resource, then the UDF drawable for UDF items; any other
        // item leaves the image as it was.
        if (item.getType() != WalletMenuType.PROGRAM_INFO.getType()) {
            if (item.getLogoFilename() != null) {
                File imgFile = new File(icon.getContext().getFilesDir(), item.getLogoFilename());
                Uri uri = Uri.fromFile(imgFile);
                icon.setImageURI(uri);
            } else if (item.getIcon() != null) {
                icon.setImageResource(item.getIcon());
            } else if (item.getType() == WalletMenuType.UDF.getType()) {
                icon.setImageResource(R.drawable.ic_udf);
            }
        }
    }

    public static void rotateForRtl(ImageView imageView, boolean direction) {
        // The locale must lay out right-to-left; the rotation is applied only when direction
        // is true.
        if (direction && TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            imageView.setRotation(180);
        }
    }
}
