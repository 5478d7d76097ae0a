/*
 * Holds typed references into the dialog_attached_files layout: a cancel text, a RecyclerView for
 * the file list and a header text. inflate builds the view and hands it to bind. bind finds the
 * three children in order and requires the root to be a CardView, so each instance refers to one
 * complete view tree.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class DialogAttachedFilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final RecyclerView rvAttachedFiles;

  @NonNull
  public final TextView tvAddedFiles;

  private DialogAttachedFilesBinding(@NonNull CardView rootView, @NonNull TextView btCancel,
      @NonNull RecyclerView rvAttachedFiles, @NonNull TextView tvAddedFiles) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.rvAttachedFiles = rvAttachedFiles;
    this.tvAddedFiles = tvAddedFiles;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_attached_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachedFilesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    // Lookups run btCancel, rvAttachedFiles, tvAddedFiles. The first one that returns null exits
    // the block with id still naming it, so only that child is reported.
    missingId: {
      id = pl.selvario.mylbpro.R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.rvAttachedFiles;
      // The generic lookup is cast to RecyclerView at this assignment, so a different view type
      // under this ID throws ClassCastException.
      RecyclerView rvAttachedFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachedFiles == null) {
        break missingId;
      }

      id = R.id.tvAddedFiles;
      TextView tvAddedFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedFiles == null) {
        break missingId;
      }

      return new DialogAttachedFilesBinding((CardView) rootView, btCancel, rvAttachedFiles,
          tvAddedFiles);
    }
    // Resolves the ID to a readable resource name and throws, so no binding is ever built with a
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
