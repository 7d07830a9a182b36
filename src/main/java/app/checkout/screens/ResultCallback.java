/*
 * Wraps a single Function1 as a ResultListener whose onResult forwards to it according to a stored
 * selector. Selectors 0 to 4, and any value above 6 or below 0, pass the incoming result through
 * unchanged; 5 and 6 drop it and pass Boolean.TRUE instead.
 */
package app.checkout.screens;

import kotlin.jvm.functions.Function1;
import app.util.ResultListener;

// Several result listeners merged into one class; switching_field selects which one runs.
public final class ResultCallback implements ResultListener {
    public final int switching_field;
    public final Function1 callback;

    @Override
    public final void onResult(Object it) {
        int switching_field = this.switching_field;
        Function1 callback = this.callback;

        switch (switching_field) {
            case 0:
                callback.invoke(it);
                break;
            case 1:
                callback.invoke(it);
                break;
            case 2:
                callback.invoke(it);
                break;
            case 3:
                callback.invoke(it);
                break;
            case 4:
                callback.invoke(it);
                break;
            // Unlike every other case, a null callback here is skipped rather than invoked.
            case 5:
                // The result carries no value; only success is reported.
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
                break;
            case 6:
                // Passes Boolean.TRUE whatever result arrived, as case 5 does, but calls the
                // callback without a null check.
                callback.invoke(Boolean.TRUE);
                break;
            default:
                callback.invoke(it);
                break;
        }
    }

    /**
     * The callback is stored as given, with no null check, so only selector 5 tolerates a null
     * one.
     */
    public ResultCallback(int switching_field, Function1 clickHandler) {
        this.switching_field = switching_field;
        this.callback = clickHandler;
    }
}
