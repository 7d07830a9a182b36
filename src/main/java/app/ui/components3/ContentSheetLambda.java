/*
 * Captures the arguments of one of two composable calls, ContentSheet for classId 0 and
 * DiningSection otherwise, and replays that call when invoked with a composer. The two
 * constructors store into the same fields with different meanings, and invoke casts and
 * null-checks them per branch. It then passes the stored changed flags, with bit 0 set via
 * updateChangedFlags, together with the defaults mask.
 */
package app.ui.components3;

import app.mapper.ContentSheets;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSheetLambda implements Function2 {
    /**
     * Only 0 or 1 is ever set by the constructors; invoke treats every nonzero value as the dining
     * variant.
     */
    public final int classId;
    public final Modifier modifier;
    // Variant 0 holds the content sheet's arguments, variant 1 the dining section's.
    public final String title;
    public final String titleTestTag;
    public final String description;
    /**
     * Typed Object because it holds a String in variant 0 and the diningImages list in variant 1;
     * onClose likewise holds a Function0 or the parkBenefits list.
     */
    public final Object descriptionTestTag;
    public final Object onClose;
    /**
     * Holds the sheet body in variant 0 and the onStringLinkClick callback in variant 1; invoke
     * casts it to Function2 or Function1 accordingly.
     */
    public final i60.e_2 content;
    public final int changed;
    public final int defaults;

    public ContentSheetLambda(Modifier modifier, String title, String titleTestTag, String description, String descriptionTestTag, kotlin.jvm.functions.Function0 onClose, Function2 content, int changed, int defaults) {
        this.classId = 0;
        this.modifier = modifier;
        this.title = title;
        this.titleTestTag = titleTestTag;
        this.description = description;
        this.descriptionTestTag = descriptionTestTag;
        this.onClose = onClose;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Maps the dining arguments onto the shared fields: heading to title, description to
     * titleTestTag, images to descriptionTestTag, benefits heading to description, benefits to
     * onClose and the link callback to content.
     */
    public ContentSheetLambda(Modifier modifier, String diningHeading, String diningDescription, List diningImages, String parkBenefitsHeading, List parkBenefits, Function1 onStringLinkClick, int changed, int defaults) {
        this.classId = 1;
        this.modifier = modifier;
        this.title = diningHeading;
        this.titleTestTag = diningDescription;
        this.descriptionTestTag = diningImages;
        this.description = parkBenefitsHeading;
        this.onClose = parkBenefits;
        this.content = onStringLinkClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = kotlin.Unit.INSTANCE;
        int classId = this.classId;
        int changed = this.changed;
        String description = this.description;
        String titleTestTag = this.titleTestTag;
        String title = this.title;
        i60.e_2 content = this.content;
        Object onClose = this.onClose;
        Object descriptionTestTag = this.descriptionTestTag;
        switch (classId) {
            case 0:
                {
                    Modifier modifier = this.modifier;
                    String descriptionTag = (String) descriptionTestTag;
                    kotlin.jvm.functions.Function0 onCloseAction = (kotlin.jvm.functions.Function0) onClose;
                    Function2 sheetContent = (Function2) content;
                    int defaults = this.defaults;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Each check throws NullPointerException naming the captured parameter if it
                    // is null; the modifier is not checked, so it may be null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "$title");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleTestTag, "$titleTestTag");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "$description");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptionTag, "$descriptionTestTag");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCloseAction, "$onClose");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetContent, "$content");
                    // changed | 1 sets bit 0 before updateChangedFlags, so for example a stored 0
                    // becomes 1; defaults passes through untouched.
                    ContentSheets.ContentSheet(modifier, title, titleTestTag, description, descriptionTag, onCloseAction, sheetContent, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return unit;
                }
            default:
                {
                    // The fields are read back under their dining names, reversing the mapping
                    // done in the second constructor.
                    Modifier modifier = this.modifier;
                    List diningImages = (List) descriptionTestTag;
                    List parkBenefits = (List) onClose;
                    Function1 onStringLinkClick = (Function1) content;
                    int defaults = this.defaults;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "$diningHeading");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleTestTag, "$diningDescription");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diningImages, "$diningImages");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "$parkBenefitsHeading");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parkBenefits, "$parkBenefits");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onStringLinkClick, "$onStringLinkClick");
                    // The argument order matches the DiningSection constructor order: heading,
                    // description, images, benefits heading, benefits, callback.
                    ContentSheets.DiningSection(modifier, title, titleTestTag, diningImages, description, parkBenefits, onStringLinkClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return unit;
                }
        }
    }
}
