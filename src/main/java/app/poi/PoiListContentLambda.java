/*
 * Renders poiList as text across the full width through TextResources.renderText, skipping when
 * the changed mask and the composer allow. kind is stored and switched on in both content and
 * invoke, but every branch runs the same steps, so all kinds produce the same output.
 */
package app.poi;

import kotlin.Unit;

import ui.text.TextResource;

public final class PoiListContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * The TextResource handed to renderText; it is not null-checked here.
     */
    public final TextResource poiList;

    public PoiListContentLambda(TextResource poiList, int kind) {
        this.kind = kind;
        this.poiList = poiList;
    }

    /**
     * Shared body for all kinds; changed is the unboxed Int from invoke.
     */
    public final void content(androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        int kind = this.kind;
        TextResource poiList = this.poiList;
        switch (kind) {
            case 0:
                // For kind 0, changed & 0xb == 2 (for example 6 gives 2) together with
                // shouldSkip() returns before anything is rendered.
                if ((changed & 0xb) == 2) {
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                    if (composer2.shouldSkip()) {
                        composer2.skipToGroup();
                        return;
                    }
                }
                androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f);
                textutils.TextResources.renderText(fillModifier, poiList, composer, 6, 0);
                return;
            default:
                break;
        }
        // Every non-zero kind reaches here and repeats the kind-0 steps exactly.
        if ((changed & 0xb) == 2) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            if (composer2.shouldSkip()) {
                composer2.skipToGroup();
                return;
            }
        }
        androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f);
        textutils.TextResources.renderText(fillModifier, poiList, composer, 6, 0);
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // changed must be a Number; it is unboxed with intValue() before content sees it.
                content((androidx.compose.runtime.Composer) value, ((Number) changed).intValue());
                return unit;
        }
        content((androidx.compose.runtime.Composer) value, ((Number) changed).intValue());
        return unit;
    }
}
