/*
 * Holds every argument of one SliderControls.slider call and repeats that call with the same
 * values each time the composer invokes it as a two-argument lambda.
 */
package app.ui.components2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import composition.UiComposer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import slidercontrols.SliderControls;

public final class SliderLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float value;
    public final List values;
    public final Function1 thumb;
    public final Function2 onValueChange;
    /**
     * Change flags from the original call; invoke sets bit 1 and passes them through
     * updateChangedFlags before repeating the call.
     */
    public final int $$changed;
    /**
     * Default-argument mask from the original call, passed on unchanged.
     */
    public final int $$default;

    public SliderLambda(androidx.compose.ui.Modifier modifier, float value, List values, Function1 thumb, Function2 onValueChange, int changed, int defaults) {
        this.modifier = modifier;
        this.value = value;
        this.values = values;
        this.thumb = thumb;
        this.onValueChange = onValueChange;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).intValue();
        // values, thumb and onValueChange must be non-null or these checks throw; modifier is not
        // checked and may be null.
        Intrinsics.checkNotNullParameter(this.values, "$values");
        Intrinsics.checkNotNullParameter(this.thumb, "$thumb");
        Intrinsics.checkNotNullParameter(this.onValueChange, "$onValueChange");
        // The flags supplied by the composer are ignored; only the stored $$changed feeds the
        // repeated call.
        SliderControls.slider(this.modifier, this.value, this.values, this.thumb, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
