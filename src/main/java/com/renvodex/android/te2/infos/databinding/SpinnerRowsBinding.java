/*
 * Binds the spinner_rows layout, a LinearLayout holding one CustomTextView label, to typed fields.
 * inflate inflates the layout and passes its root to bind. bind finds the label or throws a
 * NullPointerException naming its id.
 */
package com.renvodex.android.te2.infos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.infos.R;
import com.renvodex.te2.core.view.CustomTextView;

public final class SpinnerRowsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView label;

    private SpinnerRowsBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerRowsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerRowsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflates without attaching so the layout root, not the parent, goes to bind; the parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.spinner_rows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerRowsBinding bind(@NonNull View rootView) {
        int id;
        // The single lookup below either returns a binding or breaks to the throw.
        missingId: {
            id = R.id.label;
            CustomTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new SpinnerRowsBinding((LinearLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
