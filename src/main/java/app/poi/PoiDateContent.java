/*
 * Renders one of two point-of-interest headers as a composable lambda, chosen by the constructor
 * through `classId`. `classId` 0 calls `Details` with name, subtitle and badge, passing the
 * address only when visible. `classId` 1 calls `PoiPreviewHeader` with the visibility flag,
 * address and date. Both skip composition when the change bits allow it.
 */
package app.poi;

import kotlin.Unit;

import park.signature.SignatureEvent;

import composables.MainScreensKt;
import composables.PoiActionsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

import java.util.Date;

public final class PoiDateContent implements Function2 {
    /**
     * `Integer` badge for `classId` 0 and `Date` for `classId` 1. Each constructor sets the
     * matching type, which keeps the casts in `render` valid.
     */
    public final Object $detail;
    public final boolean $isVisible;
    public final String $name;
    public final int classId;
    public final String $subtitle;
    public final String $address;
    public final SignatureEvent $tracker;

    public PoiDateContent(String name, String subtitle, Integer badge, boolean isVisible, String address, SignatureEvent tracker) {
        this.classId = 0;
        this.$name = name;
        this.$subtitle = subtitle;
        this.$detail = badge;
        this.$isVisible = isVisible;
        this.$address = address;
        this.$tracker = tracker;
    }

    public final void render(Composer composer, int changed) {
        switch (this.classId) {
            case 0:
                // The masked flags must equal 2 and the composer must be skipping. For example,
                // flags 6 skip (6 & 11 = 2) but flags 1 never do.
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Visibility is applied here by replacing the address with null, so `Details`
                // never receives the flag itself.
                PoiActionsKt.Details(this.$name, this.$subtitle, (Integer) this.$detail, this.$isVisible ? this.$address : null, this.$tracker, composer, 0);
                return;
            default:
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Unlike the `Details` path, the address and flag are passed through unchanged,
                // and a fixed flags value of 32768 is used instead of `changed`.
                MainScreensKt.PoiPreviewHeader(this.$name, this.$subtitle, this.$isVisible, this.$address, (Date) this.$detail, this.$tracker, composer, 32768);
                return;
        }
    }

    /**
     * Both cases delegate to `render`, which branches on `classId` itself.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                render((Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            default:
                render((Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
        }
    }

    /**
     * Builds the preview-header variant (`classId` 1), storing the date in `$detail`.
     */
    public PoiDateContent(String name, String subtitle, boolean isVisible, String address, Date date, SignatureEvent tracker) {
        this.classId = 1;
        this.$name = name;
        this.$subtitle = subtitle;
        this.$isVisible = isVisible;
        this.$address = address;
        this.$detail = date;
        this.$tracker = tracker;
    }
}
