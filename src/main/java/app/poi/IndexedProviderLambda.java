/*
 * Returns a value picked by the index fixed at construction. Most indexes give Unit. Indexes 3 and
 * 4 give StateHolders.stateOf(FALSE, EmptyState), 12 gives a new ActivityScope and 27 gives the
 * tab-id serializer. Any index without a case gives SignatureEvent's serializer.
 */
package app.poi;

import kotlin.Unit;

import poiviews.StateHolders;

import runtime.EmptyState;

import scopes.ActivityScope;

import park.signature.SignatureEvent;

import browse.tabs.BrowseProductsTabId;

public final class IndexedProviderLambda implements kotlin.jvm.functions.Function0 {
    public final int index;

    public IndexedProviderLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Object result = Unit.INSTANCE;
        EmptyState emptyState = EmptyState.INSTANCE;
        // Index 7, anything above 27 and any negative index have no case and reach default. For
        // example, index 7 returns eventSerializer() rather than Unit.
        switch (this.index) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                // stateOf is called again on every invoke; this class keeps no result between
                // calls.
                result = StateHolders.stateOf(Boolean.FALSE, emptyState);
                break;
            case 4:
                return StateHolders.stateOf(Boolean.FALSE, emptyState);
            case 12:
                // A new ActivityScope is built on every call with index 12.
                result = new ActivityScope();
                // falls through to return the new scope
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
                return result;
            case 27:
                result = BrowseProductsTabId.tabIdSerializer();
                // falls through to return the serializer
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                return result;
            default:
                return SignatureEvent.eventSerializer();
        }
        return result;
    }
}
