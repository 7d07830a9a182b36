/*
 * Four composition locals, each built with its own x_2 instance. Only smallSpacing passes
 * structuralEqualityPolicy, so providing a value that is equal by equals to the current one does
 * not count as a change; the other three use the one-argument constructor.
 */
package ui;

import bb.x_2;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SpacingTokens {
    public static final androidx.compose.runtime.ProvidableCompositionLocal extraSmallSpacing = new androidx.compose.runtime.ProvidableCompositionLocal(new x_2(10));
    public static final ProvidableCompositionLocal smallSpacing = new ProvidableCompositionLocal(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), new x_2(11));
    public static final androidx.compose.runtime.ProvidableCompositionLocal mediumSpacing = new androidx.compose.runtime.ProvidableCompositionLocal(new x_2(12));
    public static final androidx.compose.runtime.ProvidableCompositionLocal largeSpacing = new androidx.compose.runtime.ProvidableCompositionLocal(new x_2(13));
}
