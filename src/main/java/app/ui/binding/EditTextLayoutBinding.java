/*
 * Abstract base exposing an EditText and its RelativeLayout container as final fields; the
 * constructor forwards the component, root and local field count to ViewDataBinding before storing
 * both views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextLayoutBinding extends ViewDataBinding    {
  @NonNull
  public final android.widget.EditText editText;
  @NonNull
  public final android.widget.RelativeLayout container;
  protected EditTextLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull android.widget.EditText editText,
      @NonNull android.widget.RelativeLayout container) {
      super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    this.container = container;
  }
}
