/*
 * Wraps the view_chat_layout layout, a ConstraintLayout root holding a message card, a badge
 * inside a frame, a spacer frame and three text views, in a binding with one typed field per
 * child. inflate passes the new tree to bind. bind finds each child by id in declaration order and
 * builds the binding only if all seven exist. Otherwise it throws a NullPointerException carrying
 * the missing id's resource name.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;
import com.ralderel.compontent.CircularTextView;

public final class ViewChatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularTextView badge;

  @NonNull
  public final CardView cvMessage;

  @NonNull
  public final FrameLayout flBadge;

  @NonNull
  public final FrameLayout flServerGap;

  @NonNull
  public final TextView tvChatMessage;

  @NonNull
  public final TextView tvChatNotification;

  @NonNull
  public final TextView tvChatTime;

  /**
   * Private constructor; bind is the single entry point and only calls it once every child lookup
   * has returned a view.
   */
  private ViewChatLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CircularTextView badge,
      @NonNull CardView cvMessage, @NonNull FrameLayout flBadge, @NonNull FrameLayout flServerGap,
      @NonNull TextView tvChatMessage, @NonNull TextView tvChatNotification,
      @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.badge = badge;
    this.cvMessage = cvMessage;
    this.flBadge = flBadge;
    this.flServerGap = flServerGap;
    this.tvChatMessage = tvChatMessage;
    this.tvChatNotification = tvChatNotification;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind expects;
    // when attachToParent is true the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.view_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Breaking out of this block leaves id set to the view that could not be found, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.badge;
      // badge must be a CircularTextView in the layout; a different view class under this id would
      // fail the generic cast inside findChildViewById's result assignment.
      CircularTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.cvMessage;
      CardView cvMessage = ViewBindings.findChildViewById(rootView, id);
      if (cvMessage == null) {
        break missingId;
      }

      id = R.id.flBadge;
      FrameLayout flBadge = ViewBindings.findChildViewById(rootView, id);
      if (flBadge == null) {
        break missingId;
      }

      id = R.id.flServerGap;
      FrameLayout flServerGap = ViewBindings.findChildViewById(rootView, id);
      if (flServerGap == null) {
        break missingId;
      }

      id = R.id.tvChatMessage;
      TextView tvChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessage == null) {
        break missingId;
      }

      id = R.id.tvChatNotification;
      TextView tvChatNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNotification == null) {
        break missingId;
      }

      id = R.id.tvChatTime;
      TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      // All seven children were found, so the constructor receives no nulls; the root itself is
      // cast to ConstraintLayout.
      return new ViewChatLayoutBinding((ConstraintLayout) rootView, badge, cvMessage, flBadge,
          flServerGap, tvChatMessage, tvChatNotification, tvChatTime);
    }
    // getResourceName maps the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
