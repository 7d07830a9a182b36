/*
 * Binds the park_hours_items layout, one row of opening hours, to typed fields. inflate inflates
 * the layout and passes its root to bind, which looks up the clock image and the hours text and
 * throws a NullPointerException naming the first id that is missing. The root ConstraintLayout is
 * exposed both through getRoot and as parkHoursItemLayout.
 */
package com.renvodex.android.te2.infos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.infos.R;

public final class ParkHoursItemsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView clock;

    @NonNull
    public final TextView openingHours;

    /**
     * Same object as rootView; it is taken from the root, not looked up.
     */
    @NonNull
    public final ConstraintLayout parkHoursItemLayout;

    private ParkHoursItemsBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView clock,
                                  @NonNull TextView openingHours,
                                  @NonNull ConstraintLayout parkHoursItemLayout) {
        this.rootView = rootView;
        this.clock = clock;
        this.openingHours = openingHours;
        this.parkHoursItemLayout = parkHoursItemLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParkHoursItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParkHoursItemsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Never attaches during inflation, so the returned view is this layout's root; attaching,
        // if asked, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.park_hours_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParkHoursItemsBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block sends control to the throw, with id set to whichever lookup
        // failed.
        missingId: {
            id = R.id.clock;
            ImageView clock = rootView.findViewById(id);
            if (clock == null) {
                break missingId;
            }

            id = R.id.openingHours;
            TextView openingHours = rootView.findViewById(id);
            if (openingHours == null) {
                break missingId;
            }

            // Taken from the root itself, so this field can never be the missing one; the cast
            // throws ClassCastException if the root is another type.
            ConstraintLayout parkHoursItemLayout = (ConstraintLayout) rootView;

            return new ParkHoursItemsBinding((ConstraintLayout) rootView, clock, openingHours,
                    parkHoursItemLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
