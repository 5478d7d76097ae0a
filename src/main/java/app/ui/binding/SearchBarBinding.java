/*
 * View binding for a search bar that does not use data binding. bind finds an edit text and an
 * image view inside a constraint-layout root and returns an instance holding them, or throws if
 * either one is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchBarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivRemoveText;

  private SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivRemoveText) {
    this.rootView = rootView;
    this.root = root;
    this.etSearch = etSearch;
    this.ivRemoveText = ivRemoveText;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it names the missing view; finding both views
    // returns from inside the block.
    missingId: {
      // Throws ClassCastException if the given view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = pl.selvario.mylbpro.R.id.etSearch;
      AppCompatEditText etSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivRemoveText;
      AppCompatImageView ivRemoveText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveText == null) {
        break missingId;
      }

      return new SearchBarBinding((ConstraintLayout) rootView, root, etSearch, ivRemoveText);
    }
    // The thrown NullPointerException's message carries the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
