package io.te2.poi.util;

import android.content.Context;
import android.view.View;

import com.renvodex.te2.core.model.Tag;

import io.te2.poi.view.CustomTagView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The tags of a POI as its list rows, peek and detail screens show them.
 */
public final class TagUtil {

    private TagUtil() {
    }

    /**
     * The tags to show, first to last: those visible in the UI, by display order (the status tag has order "0");
     * a tag without a numeric order comes after the others, and equal orders keep the given order.
     */
    public static List<Tag> buildPreferredTags(List<Tag> tags) {
        List<Tag> preferred = new ArrayList<>();
        if (tags == null) {
            return preferred;
        }
        for (Tag tag : tags) {
            if (tag != null && tag.getUiVisible()) {
                preferred.add(tag);
            }
        }
        Collections.sort(preferred, Comparator.comparingInt(TagUtil::order));
        return preferred;
    }

    /** One tag view for each tag, in the same order. */
    public static List<View> buildTagViews(Context context, List<Tag> tags) {
        List<View> views = new ArrayList<>();
        for (Tag tag : tags) {
            CustomTagView view = new CustomTagView(context);
            view.setTagContent(tag);
            views.add(view);
        }
        return views;
    }

    private static int order(Tag tag) {
        try {
            return tag.getDisplayOrder() == null ? Integer.MAX_VALUE : Integer.parseInt(tag.getDisplayOrder().trim());
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }
}
