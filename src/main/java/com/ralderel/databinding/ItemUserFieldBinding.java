/*
 * Holds direct references to the two text views and the separator of a user-field row whose root
 * is a ConstraintLayout. inflate builds the row from its layout and hands the root to bind. bind
 * looks up each child by id in a fixed order and throws on the first one missing.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class ItemUserFieldBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvUserFieldType;

    @NonNull
    public final TextView tvUserFieldValue;

    @NonNull
    public final View vSeparator;

    private ItemUserFieldBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView tvUserFieldType,
        @NonNull TextView tvUserFieldValue,
        @NonNull View vSeparator
    ) {
        this.rootView = rootView;
        this.tvUserFieldType = tvUserFieldType;
        this.tvUserFieldValue = tvUserFieldValue;
        this.vSeparator = vSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the row with no parent and does not attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserFieldBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The layout is always inflated with attach false and added afterward, so a given parent
        // still supplies layout params. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_user_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserFieldBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to the single error path below, with id
        // still holding the id that failed.
        missingId: {
            id = pl.selvario.mylbpro.R.id.tvUserFieldType;
            TextView tvUserFieldType = ViewBindings.findChildViewById(rootView, id);
            if (tvUserFieldType == null) {
                break missingId;
            }

            id = pl.selvario.mylbpro.R.id.tvUserFieldValue;
            TextView tvUserFieldValue = ViewBindings.findChildViewById(rootView, id);
            if (tvUserFieldValue == null) {
                break missingId;
            }

            id = pl.selvario.mylbpro.R.id.vSeparator;
            View vSeparator = ViewBindings.findChildViewById(rootView, id);
            if (vSeparator == null) {
                break missingId;
            }

            // The cast requires the root view to be a ConstraintLayout.
            return new ItemUserFieldBinding((ConstraintLayout) rootView, tvUserFieldType,
                tvUserFieldValue, vSeparator);
        }
        // For example, if tvUserFieldType is found but tvUserFieldValue is absent, id holds the
        // value id and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
