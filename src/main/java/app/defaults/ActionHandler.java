/*
 * Adapts a three-argument callback so it draws the account confirmation screen with its default
 * arguments and returns the shared empty result, checking only that the entry is non-null.
 */
package app.defaults;

import app.screens.ScreenComposables;

import kotlin.jvm.functions.Function3;

import nav.ScreenEntry;

import render.RenderContext;

import result.NoResult;

public final class ActionHandler implements Function3 {
    public static final ActionHandler INSTANCE = new ActionHandler();

    @Override
    public final Object invoke(Object entryArg, Object composerArg, Object changedArg) {
        ScreenEntry entry = (ScreenEntry) entryArg;
        RenderContext composer = (RenderContext) composerArg;
        ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "it");
        ScreenComposables.accountConfirmationScreen$default(null, null, composer, 0, 3);
        return NoResult.INSTANCE;
    }
}
