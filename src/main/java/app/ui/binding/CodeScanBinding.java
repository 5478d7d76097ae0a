/*
 * Abstract binding holder for a code-scanning screen. It keeps the scanner view, a text field for
 * typing a code and an overlay view, plus a Style variable that a subclass sets through setStyle.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.ralderel.model.Style;

public abstract class CodeScanBinding extends ViewDataBinding {

    @Nullable
    public final CodeScannerView codeScannerView;
    @Nullable
    public final AppCompatEditText codeInput;
    @Nullable
    public final View overlayView;
    // variables
    @Nullable
    protected Style mStyle;

    protected CodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CodeScannerView codeScannerView
            , AppCompatEditText codeInput
            , View overlayView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeScannerView = codeScannerView;
        this.codeInput = codeInput;
        this.overlayView = overlayView;
    }

    /**
     * No getter is declared here, so mStyle can be reached only from subclasses.
     */
    public abstract void setStyle(@Nullable Style Style);
}
