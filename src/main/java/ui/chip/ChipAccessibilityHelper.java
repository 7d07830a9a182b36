/*
 * Exposes a Chip to accessibility services as up to two virtual views: id 0 for the chip body,
 * always listed, and id 1 for the close icon. getVisibleVirtualViews decides which ids exist, and
 * onPopulateNodeForVirtualView fills each node. Id 1 gets a description, bounds, a click action
 * and the chip's enabled state; any other id gets an empty description and empty bounds.
 */
package ui.chip;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.cedarfair.dorneypark.R;
import com.google.android.material.chip.Chip;

import accessibility.AccessibilityActionCompat;
import accessibility.AccessibilityNodeInfoCompat;

import widget.ExploreByTouchHelper;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    /**
     * The helper is attached to chip2 as its host view, while all state is read from chip.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList list) {
        boolean z = false;
        list.add(0);
        Rect rect = Chip.EMPTY_BOUNDS;
        Chip chip = this.chip;
        // The close icon is a separate virtual view only when it is shown and clickable.
        if (chip.hasCloseIcon()) {
            ChipDrawable chipDrawable = chip.chipDrawable;
            // For example, a visible close icon with no click listener yields only id 0, since
            // there would be nothing for the click to trigger.
            z = (chipDrawable != null && chipDrawable.closeIconVisible) && (chip.onCloseIconClickListener != null);
        }
        if (z) {
            list.add(1);
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.mInfo;
        if (i != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.EMPTY_BOUNDS);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        // An explicit close icon description wins; otherwise the chip text, or "" when empty, is
        // formatted into a string resource and the result is trimmed.
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            int i2 = R.string.mtrl_chip_close_icon_content_description;
            Object[] objArr = new Object[1];
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            objArr[0] = text;
            accessibilityNodeInfo.setContentDescription(context.getString(i2, objArr).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        accessibilityNodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
