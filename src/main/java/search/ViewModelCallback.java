/*
 * Turns values from the UI into SearchEvents and hands them to the view model's actionHandler,
 * with caseIndex choosing how the value is read.
 */
package search;

import com.zenvinix.mobile.cedarfair.view.search.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelCallback implements Function1 {
    public final int caseIndex;
    public final SearchViewModel viewModel;

    public ViewModelCallback(SearchViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                // Case 0 expects a Boolean and unboxes it first, so a null or non-Boolean value
                // throws before any event is sent.
                boolean isActive = ((Boolean) obj).booleanValue();
                SearchViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.actionHandler.invoke(new ToggleEvent(isActive));
                return Unit.INSTANCE;
            }
            default: {
                SearchViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                // Any other caseIndex forwards the value as a SearchEvent, rejecting null with a
                // NullPointerException labelled it.
                Intrinsics.checkNotNullParameter((SearchEvent) obj, "it");
                viewModel.actionHandler.invoke((SearchEvent) obj);
                return Unit.INSTANCE;
            }
        }
    }
}
