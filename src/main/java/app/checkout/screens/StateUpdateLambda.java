/*
 * Wraps one Compose MutableState and, on invoke, writes a value derived from the argument
 * according to a stored selector. Availability codes become booleans, booleans and strings are
 * copied in, text layout results set overflow or multi-line flags, and locations become map
 * coordinates. Two selectors flip the current boolean and ignore the argument. Each case casts the
 * argument and the state's value to the type it expects, so the state must hold that type, and
 * every path returns Unit.
 */
package app.checkout.screens;

import android.location.Location;

import timber.log.Timber;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.maps.model.LatLng;
import kotlin.Unit;

// Several state-updating lambdas merged into one class; switching_field selects which one runs.
public final class StateUpdateLambda implements Function1 {
    public final int switching_field;
    public final androidx.compose.runtime.MutableState state;

    @Override
    public final Object invoke(Object i) {
        Unit unit = kotlin.Unit.INSTANCE;
        int switching_field = this.switching_field;
        androidx.compose.runtime.MutableState mutableState = this.state;

        switch (switching_field) {
            case 0: {
                // A null availability or any value other than 0 stores false, and only 0 stores
                // true, so 0 gives true and 2 gives false.
                Integer availability = (Integer) i;
                mutableState.setValue(availability != null && availability.intValue() == 0);
                return unit;
            }
            case 1: {
                boolean checked = (Boolean) i;
                mutableState.setValue(checked);
                return unit;
            }
            case 2: {
                androidx.compose.ui.text.TextLayoutResult textLayoutResult = (androidx.compose.ui.text.TextLayoutResult) i;
                // Once the flag is true this case never resets it, so later layouts that fit still
                // leave the button shown.
                if (!(Boolean) mutableState.getValue()) {
                    androidx.compose.ui.text.MultiParagraph paragraph = textLayoutResult.getMultiParagraph();
                    // Show the button once the text no longer fits its layout.
                    // (the layout's height below the paragraph's is the result's height overflow)
                    if (paragraph.getDidExceedMaxLines() || textLayoutResult.getDidOverflowHeight()) {
                        mutableState.setValue(Boolean.TRUE);
                    }
                }
                return unit;
            }
            case 3:
                // Ignores the argument and flips the stored boolean, turning true into false and
                // false into true.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return unit;
            case 4: {
                String text = (String) i;
                mutableState.setValue(text);
                return unit;
            }
            case 5: {
                // A one-line layout stores false and two or more lines store true, so this flag
                // follows every new layout instead of latching the way case 2 does.
                androidx.compose.ui.text.TextLayoutResult result = (androidx.compose.ui.text.TextLayoutResult) i;
                // Break the line when the text takes two or more lines.
                mutableState.setValue(result.getMultiParagraph().getLineCount() >= 2);
                return unit;
            }
            case 6: {
                Location location = (Location) i;
                // A null location leaves the stored coordinates unchanged and logs nothing.
                if (location != null) {
                    mutableState.setValue(new LatLng(location.getLatitude(), location.getLongitude()));
                    Timber.Forest logger = Timber.Forest;
                    logger.tag("FindMyParkingSpotContent");
                    // Reads the value back from the state, so the log shows the LatLng that was
                    // just stored.
                    logger.d("Location obtained successfully, currentUserLocation: " + (LatLng) mutableState.getValue());
                }
                return unit;
            }
            case 7: {
                boolean granted = (Boolean) i;
                mutableState.setValue(granted);
                return unit;
            }
            case 8:
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return unit;
            // Any selector outside 0 to 8 applies the same availability rule as case 0.
            default: {
                Integer availability = (Integer) i;
                mutableState.setValue(availability != null && availability.intValue() == 0);
                return unit;
            }
        }
    }

    public StateUpdateLambda(androidx.compose.runtime.MutableState mutableState, int switching_field) {
        this.switching_field = switching_field;
        this.state = mutableState;
    }
}
