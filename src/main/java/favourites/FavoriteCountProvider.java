/*
 * Computes an item count from a Compose State each time it is invoked, choosing the source by the
 * index given at construction. Index 0 reads a MyFavouritesState and returns the size of what
 * l0_2.S gives for its areEventsEnabled flag. Every other index reads a TicketDetailState and
 * counts its perks or its tickets. The state is read on each call rather than cached, so the count
 * follows the current value.
 */
package favourites;

import bb.l0_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

import app.ticketdetail.state.TicketDetailState;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * Supplies an item count read from the observed state:
 *  case 0 from the favourites state, otherwise perks.size if perks is not empty, else tickets.size
 */
public final class FavoriteCountProvider implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final State state;

    public FavoriteCountProvider(MutableState mutableState, int index) {
        this.index = index;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        State stateHolder = this.state;
        switch (index) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateHolder, "$state$delegate");
                // The int result is boxed to Integer because invoke returns Object.
                return l0_2.S(((MyFavouritesState) stateHolder.getValue()).areEventsEnabled).size();
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateHolder, "$state$delegate");
                // Perks win when there are any; with 0 perks and 3 tickets the result is 3, and
                // with 2 perks it is 2 whatever the ticket count.
                return !((Collection) ((TicketDetailState) stateHolder.getValue()).perks).isEmpty()
                        ? ((TicketDetailState) stateHolder.getValue()).perks.size()
                        : ((TicketDetailState) stateHolder.getValue()).tickets.size();
        }
    }
}
