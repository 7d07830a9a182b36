/*
 * Reacts to asynchronous font loading for chip text in one of two modes chosen by kind. With kind
 * 0 the target is a Chip: a retrieved font re-applies the text and requests layout and redraw, and
 * failures are ignored. With any other kind the target is a TextAppearanceHolder whose fontFailed
 * flag is set and whose registered drawable, when still present, is resized and invalidated.
 */
package ui.chip;

import android.graphics.Typeface;

import app.screens2.FontCallback;

import com.google.android.material.chip.Chip;

import ui.insets.DrawableCallback;
import ui.insets.TextAppearanceHolder;

public final class ChipFontCallback extends FontCallback {

    // kind 0: target is a Chip; otherwise target is a TextAppearanceHolder.
    public final int kind;
    public final Object target;

    public ChipFontCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (this.kind) {
            case 0:
                return;
            default:
                TextAppearanceHolder appearance = (TextAppearanceHolder) this.target;
                appearance.fontFailed = true;
                // The reference may yield null, in which case only the flag is set and nothing is
                // redrawn.
                DrawableCallback callback = (DrawableCallback) appearance.callbackRef.get();
                if (callback != null) {
                    ChipDrawable chip = (ChipDrawable) callback;
                    chip.onSizeChange();
                    chip.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResourcesParsingFailed) {
        switch (kind) {
            case 0: {
                Chip chip = (Chip)this.target;
                ChipDrawable chipDrawable = chip.chipDrawable;
                // Setting the text again makes the chip remeasure with the new typeface;
                // chipDrawable is read without a null check, so it must exist when a font arrives
                // for kind 0.
                chip.setText((chipDrawable.shouldDrawText ? chipDrawable.text : chip.getText()));
                chip.requestLayout();
                chip.invalidate();
                break;
            }
            default: {
                // When parsing of font resources failed, this branch does nothing.
                if (!fontResourcesParsingFailed) {
                    TextAppearanceHolder appearance = (TextAppearanceHolder)this.target;
                    appearance.fontFailed = true;
                    DrawableCallback callback = (DrawableCallback) appearance.callbackRef.get();
                    if (callback != null) {
                        ChipDrawable chip = (ChipDrawable)callback;
                        chip.onSizeChange();
                        chip.invalidateSelf();
                    }
                }
                break;
            }
        }
    }
}
