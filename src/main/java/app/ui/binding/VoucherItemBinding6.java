/*
 * Gives typed access to a voucher list item's views: a root RelativeLayout, a content
 * LinearLayout, three images and four text views, all supplied by a concrete binding's
 * constructor. Protected voucher and style fields hold the bound values, and no accessors for them
 * are declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

public abstract class VoucherItemBinding6 extends ViewDataBinding {

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final LinearLayout contentLayout;
    public final RelativeLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    protected Voucher voucher;
    protected Style style;

    /**
     * localFieldCount is the number of observable variables the concrete binding can register. The
     * view arguments are stored unchanged in the public final fields.
     */
    protected VoucherItemBinding6(Object bindingComponent, View root, int localFieldCount,
                                  ImageView firstImage,
                                  ImageView secondImage,
                                  ImageView thirdImage,
                                  LinearLayout contentLayout,
                                  RelativeLayout rootLayout,
                                  TextView firstText,
                                  TextView secondText,
                                  TextView thirdText,
                                  TextView fourthText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

}
