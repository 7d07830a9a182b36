/*
 * Callback that calls one of two composables again with the arguments captured at construction.
 * Kind 0, set by the constructor that takes a content lambda, calls
 * ScreenComposablesKt.ContentSection. Kind 1, set by the constructor that takes text, calls
 * ComposableUtilsKt.ExpandableText. Both pass the stored flags, the changedFlags value sent
 * through updateChangedFlags with bit 0 set, the stored changed value, the supplied composer and
 * the modifier.
 */
package ui.layout;

import app.ui3.ComposableUtilsKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.screens.ScreenComposablesKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ForwardingComposable implements Function2 {
    public final int changed;
    public final int changedFlags;
    public final int flags;
    public final int kind;
    /**
     * Holds the content Function2 for kind 0 or the String text for kind 1. invoke casts it
     * according to kind, so the two must always match.
     */
    public final Object payload;
    public final Modifier modifier;

    /**
     * Text variant, which sets kind 1; its parameters come in a different order from the content
     * constructor.
     */
    public ForwardingComposable(Modifier modifier, String text, int flags, int changedFlags, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.payload = text;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.changed = changed;
    }

    public ForwardingComposable(int flags, int changedFlags, int changed, Modifier modifier, Function2 content) {
        this.kind = 0;
        this.modifier = modifier;
        this.flags = flags;
        this.payload = content;
        this.changedFlags = changedFlags;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Function2 content = (Function2) this.payload;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "$content");
                // Setting bit 0 before updateChangedFlags marks the call as forced, so the callee
                // recomposes instead of skipping.
                ScreenComposablesKt.ContentSection(this.flags, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changed, composer, this.modifier, content);
                break;
            // Any kind other than 0 takes this branch, and the constructors set only 0 or 1.
            default:
                String str = (String) this.payload;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$text");
                ComposableUtilsKt.ExpandableText(this.flags, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changed, composer2, this.modifier, str);
                break;
        }
        return unit;
    }
}
