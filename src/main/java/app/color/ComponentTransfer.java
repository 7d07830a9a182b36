/*
 * Turns a NavigationDispatcher's encode or decode function into a single-value TransferFunction
 * that stays within the dispatcher's min and max.
 */
package app.color;

import app.wallet.scan.RangeUtilsKt;

public final class ComponentTransfer implements TransferFunction {
    public final int index;
    public final NavigationDispatcher dispatcher;

    public ComponentTransfer(NavigationDispatcher dispatcher, int index) {
        this.index = index;
        this.dispatcher = dispatcher;
    }

    @Override
    public final double transfer(double value) {
        switch (this.index) {
            // Index 0 encodes first and then clamps the output. Any other index clamps the input
            // before decoding; with a range of 0 to 1, an input of 1.5 is decoded as 1.0.
            case 0:
                return RangeUtilsKt.coerceIn(dispatcher.encodeFunction.transfer(value), dispatcher.min, dispatcher.max);
            default:
                return dispatcher.decodeFunction.transfer(RangeUtilsKt.coerceIn(value, dispatcher.min, dispatcher.max));
        }
    }
}
