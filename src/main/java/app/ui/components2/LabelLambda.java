/*
 * Composable three-argument lambda that renders a slider label: it maps the captured value through
 * labelFn to a String and passes it to SliderControls.label. The TrackPositions argument is only
 * null-checked.
 */
package app.ui.components2;

import composition.UiComposer;
import composition.UiComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import slidercontrols.SliderControls;

import sliders.TrackPositions;

public final class LabelLambda implements Function3 {
    public final Function1 labelFn;
    public final float value;

    public LabelLambda(Function1 labelFn, float value) {
        this.labelFn = labelFn;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object positionsArg, Object composerArg, Object changedArg) {
        Number number = (Number) changedArg;
        TrackPositions trackPositions = (TrackPositions) positionsArg;
        Intrinsics.checkNotNullParameter(trackPositions, "it");
        // With bit 16 set and bits 1 and 64 clear, the composer may skip the whole body; for
        // example, 16 & 81 = 16.
        if ((number.intValue() & 81) == 16) {
            UiComposer composer = (UiComposer) composerArg;
            if (((UiComposerImpl) composer).isSkipping()) {
                ((UiComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        float floatValue = this.value;
        // labelFn must return a String, or the cast throws ClassCastException.
        SliderControls.label(0, (UiComposer) composerArg, (String) this.labelFn.invoke(Float.valueOf(floatValue)));
        return Unit.INSTANCE;
    }
}
