/*
 * Wraps the park_hours_fragment layout in typed fields so callers reach its views without looking
 * them up by id. The inflate overloads inflate the layout and hand its root to bind. bind looks up
 * each required child in a fixed order, stops at the first one that is missing and throws a
 * NullPointerException naming that id. The hours section is stored as a nested
 * HoursSectionLayoutBinding built from its subview, not as a plain view.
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

public final class ParkHoursFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addressDescription;

    @NonNull
    public final ConstraintLayout addressSectionLayout;

    @NonNull
    public final TextView addressSectionTitle;

    @NonNull
    public final TextView getDirectionsLink;

    /**
     * Nested binding, so the hours section's own children are reached through this object rather
     * than through fields of this class.
     */
    @NonNull
    public final HoursSectionLayoutBinding hoursSectionLayout;

    @NonNull
    public final TextView hoursSectionTitle;

    @NonNull
    public final View lineView;

    @NonNull
    public final ImageView markerTag;

    private ParkHoursFragmentBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView addressDescription,
                                     @NonNull ConstraintLayout addressSectionLayout,
                                     @NonNull TextView addressSectionTitle,
                                     @NonNull TextView getDirectionsLink,
                                     @NonNull HoursSectionLayoutBinding hoursSectionLayout,
                                     @NonNull TextView hoursSectionTitle,
                                     @NonNull View lineView,
                                     @NonNull ImageView markerTag) {
        this.rootView = rootView;
        this.addressDescription = addressDescription;
        this.addressSectionLayout = addressSectionLayout;
        this.addressSectionTitle = addressSectionTitle;
        this.getDirectionsLink = getDirectionsLink;
        this.hoursSectionLayout = hoursSectionLayout;
        this.hoursSectionTitle = hoursSectionTitle;
        this.lineView = lineView;
        this.markerTag = markerTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParkHoursFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent with no attach: the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParkHoursFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToParent is always false here, so the returned view is the layout's own root and
        // not the parent, and bind receives the right view; the parent, when given, still supplies
        // layout params.
        View root = inflater.inflate(R.layout.park_hours_fragment, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParkHoursFragmentBinding bind(@NonNull View rootView) {
        // Holds the id last tried so the code after the labelled block can name the view that was
        // missing.
        int id;
        // Any break out of this block skips the return and falls through to the throw below; all
        // lookups succeeding is the only way to reach the constructor.
        missingId: {
            id = R.id.address_description;
            TextView addressDescription = rootView.findViewById(id);
            if (addressDescription == null) {
                break missingId;
            }

            id = R.id.address_section_layout;
            ConstraintLayout addressSectionLayout = rootView.findViewById(id);
            if (addressSectionLayout == null) {
                break missingId;
            }

            id = R.id.address_section_title;
            TextView addressSectionTitle = rootView.findViewById(id);
            if (addressSectionTitle == null) {
                break missingId;
            }

            id = R.id.get_directions_link;
            TextView getDirectionsLink = rootView.findViewById(id);
            if (getDirectionsLink == null) {
                break missingId;
            }

            id = R.id.hours_section_layout;
            View hoursSectionLayout = rootView.findViewById(id);
            if (hoursSectionLayout == null) {
                break missingId;
            }
            // This nested bind runs its own lookups and may throw with the id of a child inside
            // the hours section.
            HoursSectionLayoutBinding binding_hoursSectionLayout = HoursSectionLayoutBinding.bind(hoursSectionLayout);

            id = R.id.hours_section_title;
            TextView hoursSectionTitle = rootView.findViewById(id);
            if (hoursSectionTitle == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.marker_tag;
            ImageView markerTag = rootView.findViewById(id);
            if (markerTag == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new ParkHoursFragmentBinding((ConstraintLayout) rootView, addressDescription,
                    addressSectionLayout, addressSectionTitle, getDirectionsLink, binding_hoursSectionLayout,
                    hoursSectionTitle, lineView, markerTag);
        }
        // Converts the numeric id into its resource name so the message shows a readable name, not
        // an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
