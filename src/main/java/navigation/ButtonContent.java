/*
 * One composable function object whose kind, fixed at construction, picks what it renders from the
 * stored content. Kind 0 is a navigation destination that ignores its entry. Kind 1 is a button
 * label that provides a content color and a text style before drawing the content. Kinds 2, 3 and
 * any other value run cardContent as a card body. In every branch the stored content is called as
 * (Composer, 0). invoke unpacks its three untyped arguments and casts them by kind, so arguments
 * of the wrong shape for a kind fail with a ClassCastException.
 */
package navigation;

import composables.ComposableLambdas;

import content.ContentLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.layout.RowScope;

import locals.ContentColorLocals;

import locals.TextStyleLocals;

import provider.LocalProviders;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.runtime.ProvidedValue;

import androidx.compose.ui.text.TextStyle;

import app.poidetails.AppTheme;

import units.TextUnits;

public final class ButtonContent implements Function3 {
    /**
     * Branch selector read by both invoke and cardContent; every value other than 0 and 1 reaches
     * cardContent.
     */
    public final int kind;
    /**
     * Composable called with the composer and a changed value of 0 in every branch.
     */
    public final Function2 $content;

    public ButtonContent(int kind, Function2 content) {
        this.kind = kind;
        this.$content = content;
    }

    /**
     * Shared card body for kinds 2, 3 and others, which all behave the same. After the receiver
     * null check, if the changed flags masked with 0x51 equal 16 and the composer reports
     * skipping, the group is skipped and content is not called.
     */
    public final void cardContent(ColumnScope columnScope, Composer composer, int changed) {
        Integer zero = 0;
        int kind = this.kind;
        Function2 content = this.$content;
        switch (kind) {
            case 2:
                {
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    if ((changed & 0x51) == 16) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    content.invoke(composer, zero);
                    return;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    if ((changed & 0x51) == 16) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    content.invoke(composer, zero);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    if ((changed & 0x51) == 16) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    content.invoke(composer, zero);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Function2 content = this.$content;
        switch (kind) {
            case 0:
                {
                    NavBackStackEntry entry = (NavBackStackEntry) obj;
                    Composer composer = (Composer) obj2;
                    ((Number) obj3).intValue();
                    // The entry is null-checked but otherwise unused, and the incoming flags are
                    // read and discarded.
                    Intrinsics.checkNotNullParameter(entry, "it");
                    content.invoke(composer, 0);
                    return unit;
                }
            case 1:
                {
                    RowScope rowScope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    int changed = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$ElevatedButton");
                    if ((changed & 0x51) == 16) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Content color and text style provided to the button label
                    ProvidedValue[] values = new ProvidedValue[2];
                    ProvidableCompositionLocal localContentColor = ContentColorLocals.LocalContentColor;
                    // Both provided values use the theme's button content color, read from
                    // AppTheme through the composer.
                    long buttonContent = AppTheme.colors(composer).getButtonContent();
                    values[0] = localContentColor.provides(new Color(buttonContent));
                    ProvidableCompositionLocal localTextStyle = TextStyleLocals.LocalTextStyle;
                    TextStyle buttonLabel = AppTheme.typography(composer).buttonLabel;
                    // The text style is a copy of the theme's buttonLabel carrying that color and
                    // two 16 sp text units; the remaining copy arguments are left as given.
                    values[1] = localTextStyle.provides(TextStyle.copyWith(0, 16646140, AppTheme.colors(composer).getButtonContent(), TextUnits.sp(16), TextUnits.sp(16), buttonLabel, null, null));
                    // The content is wrapped in a kind-1 ContentLambda inside a composable lambda
                    // keyed by a fixed integer, then composed within the provider so it sees both
                    // values.
                    LocalProviders.CompositionLocalProvider(values, ComposableLambdas.composableLambda(-2126846099, new ContentLambda(1, content), composer), composer, 56);
                    return unit;
                }
            case 2:
                // Kinds 2, 3 and any other value all cast the receiver to ColumnScope, so these
                // kinds expect a card's column scope.
                cardContent((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return unit;
            case 3:
                cardContent((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return unit;
            default:
                cardContent((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return unit;
        }
    }
}
