/*
 * Calls CardComposables.imageTitle for variant 0, or imageTitleCompact otherwise, with the
 * captured image, title, subtitle and modifier and the composer it is invoked with.
 * CardContentComposable chooses between the same two calls by its enabled flag instead of a
 * variant.
 */
package venue.ui.actions;

import cards.CardComposables;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ImageTitleComposable implements Function2 {

    // 0 draws the full layout, anything else the compact one.
    public final int variant;
    public final Function2 image;
    public final String title;
    public final String subtitle;
    /**
     * Not null-checked, so a null modifier passes straight through to either call.
     */
    public final Modifier modifier;
    /**
     * flags is the changed value recorded at construction; the changed argument of invoke is not
     * read, so every call reuses this value.
     */
    public final int flags;
    public final int extra;

    /**
     * variant comes last in the parameter list, after flags and extra, so callers must pass the
     * arguments in that order.
     */
    public ImageTitleComposable(Function2 image, String title, String subtitle, Modifier modifier, int flags, int extra, int variant) {
        this.variant = variant;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Modifier modifier = this.modifier;
        String str = this.subtitle;
        Function2 image = this.image;
        String str2 = this.title;
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        int i2 = this.flags;
        int i3 = this.extra;
        switch (i) {
            case 0:
                // image, title and subtitle must be non-null in both branches; the checks fail
                // before anything is composed.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(image, "$image");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "$title");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$subtitle");
                // The changed flags are ORed with one before RecomposeScopeImplKt.r, and the extra value is passed
                // through unchanged.
                CardComposables.imageTitle(image, str2, str, modifier, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(image, "$image");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "$title");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$subtitle");
                CardComposables.imageTitleCompact(image, str2, str, modifier, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                break;
        }
        return unit;
    }
}
