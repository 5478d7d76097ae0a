/*
 * Binds the views of the dialog_attach_file layout to typed final fields: a cancel text, a title
 * text, camera, gallery and files entries, and two plain views. Instances come only from bind,
 * either called directly on an existing view or reached through inflate. bind looks up each child
 * by ID in a fixed order and stops at the first one it cannot find, and the root must be a
 * CardView.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class DialogAttachFileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView tvAttach;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvFiles;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final View vCamera;

  @NonNull
  public final View vGallery;

  private DialogAttachFileBinding(@NonNull CardView rootView, @NonNull TextView btCancel,
      @NonNull TextView tvAttach, @NonNull TextView tvCamera, @NonNull TextView tvFiles,
      @NonNull TextView tvGallery, @NonNull View vCamera, @NonNull View vGallery) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.tvAttach = tvAttach;
    this.tvCamera = tvCamera;
    this.tvFiles = tvFiles;
    this.tvGallery = tvGallery;
    this.vCamera = vCamera;
    this.vGallery = vGallery;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is the view bind expects; the parent still supplies layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_attach_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    // id is set before each search, so after a break it still holds the ID that was not found. For
    // example, if tvCamera is absent, control leaves with id set to tvCamera, and tvFiles and the
    // later views are never searched.
    missingId: {
      id = pl.selvario.mylbpro.R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.tvAttach;
      TextView tvAttach = ViewBindings.findChildViewById(rootView, id);
      if (tvAttach == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvFiles;
      TextView tvFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvFiles == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvGallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.vCamera;
      View vCamera = ViewBindings.findChildViewById(rootView, id);
      if (vCamera == null) {
        break missingId;
      }

      id = R.id.vGallery;
      View vGallery = ViewBindings.findChildViewById(rootView, id);
      if (vGallery == null) {
        break missingId;
      }

      return new DialogAttachFileBinding((CardView) rootView, btCancel, tvAttach, tvCamera, tvFiles,
          tvGallery, vCamera, vGallery);
    }
    // Converts the numeric ID into its resource name for the message, so a layout without a
    // required child fails here rather than at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
