/*
 * Holds direct references to an app-blocker screen's views, looked up once from a ConstraintLayout
 * root. bind searches for each required child by id in a fixed order and builds the binding only
 * when every one is found. Otherwise it throws an error naming the first missing id by its
 * resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import pl.selvario.mylbpro.R;

public final class AppBlockerBinding2 {
  /**
   * This is the same object as contentLayout, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final AppCompatImageView appBlockerIcon;

  @NonNull
  public final TextView appBlockerButton;

  @NonNull
  public final TextView appBlockerDescription;

  @NonNull
  public final TextView appBlockerTitle;

  private AppBlockerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideBottom,
      @NonNull AppCompatImageView appBlockerIcon, @NonNull TextView appBlockerButton,
      @NonNull TextView appBlockerDescription, @NonNull TextView appBlockerTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.guideBottom = guideBottom;
    this.appBlockerIcon = appBlockerIcon;
    this.appBlockerButton = appBlockerButton;
    this.appBlockerDescription = appBlockerDescription;
    this.appBlockerTitle = appBlockerTitle;
  }

  @NonNull
  public static AppBlockerBinding2 bind(@NonNull View rootView) {
    // Holds the id currently being searched for, so that on leaving the labeled block it names the
    // view that was not found.
    int id;
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.glBottom;
      Guideline guideBottom = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.glBottom);
      if (guideBottom == null) {
        // Leaving the block skips the constructor and the remaining lookups and goes straight to
        // the error path below.
        break missingId;
      }

      id = R.id.ivAppBlocker;
      AppCompatImageView appBlockerIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivAppBlocker);
      if (appBlockerIcon == null) {
        break missingId;
      }

      id = R.id.tvAppBlockerButton;
      TextView appBlockerButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvAppBlockerButton);
      if (appBlockerButton == null) {
        break missingId;
      }

      id = R.id.tvAppBlockerDescription;
      TextView appBlockerDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvAppBlockerDescription);
      if (appBlockerDescription == null) {
        break missingId;
      }

      id = R.id.tvAppBlockerTitle;
      TextView appBlockerTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvAppBlockerTitle);
      if (appBlockerTitle == null) {
        break missingId;
      }

      return new AppBlockerBinding2((ConstraintLayout) rootView, contentLayout, guideBottom,
          appBlockerIcon, appBlockerButton, appBlockerDescription, appBlockerTitle);
    }
    // Example: if ivAppBlocker is absent, id still holds R.id.ivAppBlocker. The message then ends
    // with that id's full resource name, and the title and text lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
