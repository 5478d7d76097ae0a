/*
 * View binding for the mails_view layout: a LinearLayout root holding one RecyclerView, found by
 * id. inflate always inflates the layout detached and then adds the root to the parent itself, so
 * that bind can run on the new view in either case. bind is where the child lookup happens, and it
 * throws at once when the child is missing.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class MailsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMails;

  private MailsViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMails) {
    this.rootView = rootView;
    this.rvMails = rvMails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent instead of the new root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.mails_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailsViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing child jump to the error path, which puts the id's resource
    // name in the NullPointerException message.
    missingId: {
      id = pl.selvario.mylbpro.R.id.rvMails;
      RecyclerView rvMails = ViewBindings.findChildViewById(rootView, id);
      if (rvMails == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new MailsViewBinding((LinearLayout) rootView, rvMails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
