/*
 * Defers a click that depends on a position. It pairs a handler with an index and either a list or
 * a MutableState. List kinds look up the element at index and send a PerkSelected or the entry's
 * event. Kind 2 sends the index itself and then sets the state to false.
 */
package app.ui2;

import events.EventEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.home.PerkSelected;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import tickets.Perk;

import java.util.List;

public final class IndexedClick implements Function0 {
    /** 0 selects a perk, 1 opens an event, 2 picks a number and closes the menu. */
    public final int kind;
    public final Function1 submitAction;
    public final Object item;
    public final int index;

    /**
     * The caller picks kind, so the list must hold perks for 0 and event entries for 1.
     */
    public IndexedClick(int i, int i2, List list, Function1 clickHandler) {
        this.kind = i2;
        this.submitAction = clickHandler;
        this.item = list;
        this.index = i;
    }

    /**
     * Stores the state in item; invoke casts it back in the default branch.
     */
    public IndexedClick(int i, MutableState mutableState, Function1 clickHandler) {
        this.kind = 2;
        this.submitAction = clickHandler;
        this.index = i;
        this.item = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        int position = this.index;
        Function1 clickHandler = this.submitAction;
        Object obj = this.item;
        switch (i) {
            case 0: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                Intrinsics.checkNotNullParameter(list, "$perks");
                // An index outside the list throws IndexOutOfBoundsException, and a non-Perk
                // element fails the cast.
                clickHandler.invoke(new PerkSelected((Perk) list.get(position)));
                return unit;
            }
            case 1: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(clickHandler, "$onEventClicked");
                Intrinsics.checkNotNullParameter(list, "$events");
                clickHandler.invoke(((EventEntry) list.get(position)).event);
                return unit;
            }
            default: {
                MutableState mutableState = (MutableState) obj;
                Intrinsics.checkNotNullParameter(clickHandler, "$onNumberSelected");
                Intrinsics.checkNotNullParameter(mutableState, "$expanded$delegate");
                // The handler runs before the state is cleared; index 3 sends the boxed Integer 3
                // and leaves the state false.
                clickHandler.invoke(position);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
