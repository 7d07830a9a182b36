/*
 * A zero-argument callback that dispatches on caseIndex to one of twenty branches, using two
 * untyped fields, target and dependency, whose types change from case to case. Branches forward UI
 * actions to Function1 handlers, launch coroutines in a given scope or a view-model scope,
 * register location updates, write a park into a mutable holder, or open a URL. Each branch casts
 * both fields to its own types, so a mismatched pair fails with ClassCastException when invoke
 * runs, not at construction. A branch that completes returns UnitValue.INSTANCE.
 */
package app.upcomingevents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import com.zenvinix.mobile.cedarfair.view.more.root.MoreViewModel;
import com.zenvinix.mobile.cedarfair.view.search.SearchViewModel;
import com.zenvinix.mobile.cedarfair.view.search.map.SearchMapViewModel;
import com.zenvinix.mobile.cedarfair.view.sufl.SuflViewModel;
import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel;
import com.zenvinix.mobile.cedarfair.wallet.root.WalletViewModel;
import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root.PayViewModel;

import composition.MutableValueHolder;
import composition.ValueHolder;

import core.UnitValue;

import coroutines.AsyncScope;

import app.event.OnViewDetailsClick;

import events.Event;
import app.events.MoreInfoButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import jobs.CoroutineLauncher;

import location.LocationServices;

import locationimpl.LocationServicesImpl;

import logging.Logger;

import material.TooltipController;

import app.more.actions.MoreLifecycleLauncher;

import app.park.Park;

import app.lookup.OnPassSelected;
import passactions.ShowExpiredAction;

import app.passes.ui.OnShowValviLixBottomSheet;
import app.passes.ui.OnTicketSelect;
import app.passes.ui.PassesState;
import app.passes.ui.Retry;

import payactions.PayLoader;

import search.FilterStateUpdater;
import search.SearchInitializer;

import shows.Show;

import sufl.SuflLauncher;

import text.Strings;

import app.ticketdetail.state.ActivationClosed;
import app.ticketdetail.state.TicketDetailState;

import app.tickets2.CategoryFilter;
import app.tickets2.Ticket;

import tooltips.AddPassLauncher;

import app.flow4.BaseViewModel;

import app.ticket.DailyTicket;
import app.ticket.Extra;
import app.ticket.OnConfirmRemoveTicket;
import app.ticket.BeldaVex;
import app.ticket.WalletViewState;

import walletactions.WalletLauncher;

// One class for several callbacks; caseIndex picks which one runs.
public final class ViewActionLambda implements Function0 {
    /**
     * Values 0 to 18 select their own case; any other value falls to the default branch, which
     * launches PayLoader.
     */
    public final int caseIndex;
    /**
     * Usually the receiver: a Function1 handler, an AsyncScope, a view model or a Context, though
     * case 3 stores the value here instead.
     */
    public final Object target;
    /**
     * The data or collaborator the chosen case works with, such as a Show, a state holder or a
     * view model.
     */
    public final Object dependency;

    public ViewActionLambda(int caseIndex, Object target, Object dependency) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.dependency = dependency;
    }

    /**
     * Fixes caseIndex at 15, whose branch casts dependency to Function0 and runs it before target
     * is sent OnShowValviLixBottomSheet.
     */
    public ViewActionLambda(ShowExpiredAction dependency, Function1 target) {
        this.caseIndex = 15;
        this.dependency = dependency;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.caseIndex) {
            // The handler receives the show's id, not the Show object.
            case 0:
                Function1 clickHandler = (Function1) this.target;
                clickHandler.invoke(((Show) this.dependency).id);
                break;
            case 1:
                ((Function1) this.target).invoke(new OnViewDetailsClick(((MoreInfoButton) this.dependency).id));
                break;
            // Cases 2, 7, 8, 12 and the default launch a launcher built from dependency in the
            // scope held by target; EmptyCoroutineContext adds nothing, so the scope's own context
            // applies.
            case 2:
                kotlinx.coroutines.BuildersKt.launch((AsyncScope) this.target, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MoreLifecycleLauncher((MoreViewModel) this.dependency, null));
                break;
            // Roles are reversed here: target is the Park value and dependency is the holder it is
            // written into.
            case 3:
                ((MutableValueHolder) this.dependency).setValue((Park) this.target);
                break;
            case 4:
                ((Function1) this.target).invoke((Event) this.dependency);
                break;
            // Starts two separate coroutines in the view model's scope, one updating filter state
            // and one starting search with the Context.
            case 5:
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(searchViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FilterStateUpdater(searchViewModel, null));
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(searchViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchInitializer(searchViewModel, (Context) this.dependency, null));
                break;
            // The cast requires the LocationServicesImpl class, since register is called on that
            // type with the view model's location.
            case 6:
                SearchMapViewModel searchMapViewModel = (SearchMapViewModel) this.target;
                LocationServices locationServices = (LocationServices) this.dependency;
                ((LocationServicesImpl) locationServices).register(searchMapViewModel.location);
                break;
            case 7:
                kotlinx.coroutines.BuildersKt.launch((AsyncScope) this.target, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuflLauncher((SuflViewModel) this.dependency, null));
                break;
            case 8:
                kotlinx.coroutines.BuildersKt.launch((AsyncScope) this.target, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddPassLauncher((TooltipController) this.dependency, null));
                break;
            // ActivationClosed is sent only when the current state has passActivationTriggered;
            // otherwise this branch does nothing.
            case 9:
                BaseViewModel ticketDetailViewModel = (TicketDetailViewModel) this.target;
                ValueHolder stateHolder = (ValueHolder) this.dependency;
                if (((TicketDetailState) stateHolder.getValue()).passActivationTriggered) {
                    ticketDetailViewModel.onAction.invoke(ActivationClosed.INSTANCE);
                    break;
                }
                break;
            // Opens passDetailsTermsUrl with a VIEW intent; any exception, such as having no
            // activity to handle it, is caught and logged with its message instead of leaving
            // invoke.
            case 10:
                Context context = (Context) this.target;
                TicketDetailState ticketDetailState = (TicketDetailState) this.dependency;
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ticketDetailState.passDetailsTermsUrl)));
                    break;
                } catch (Exception e) {
                    Logger.INSTANCE.log(Strings.concat("Failed to open web browser... | error: ", e.getMessage()));
                    break;
                }
            case 11:
                ((Function1) this.target).invoke(new OnPassSelected(((BeldaVex) this.dependency).id, ((BeldaVex) this.dependency).barcode));
                break;
            // Both id and barcode come from the same BeldaVex and go into one OnPassSelected
            // action.
            case 12:
                kotlinx.coroutines.BuildersKt.launch((AsyncScope) this.target, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WalletLauncher((WalletViewModel) this.dependency, null));
                break;
            // When nothing is selected for removal, or its ticketId is null, the confirm action is
            // still sent, with an empty ticket id.
            case 13:
                BaseViewModel walletViewModel = (WalletViewModel) this.target;
                ValueHolder stateHolder2 = (ValueHolder) this.dependency;
                Ticket removeSelectedTicket = ((WalletViewState) stateHolder2.getValue()).removeSelectedTicket;
                String ticketId;
                if (removeSelectedTicket == null || (ticketId = removeSelectedTicket.ticketId) == null) {
                    ticketId = "";
                }
                walletViewModel.onAction.invoke(new OnConfirmRemoveTicket(ticketId));
                break;
            // Cases 14 and 18 build the same OnTicketSelect, differing only in category: EXTRAS
            // here, DAILY_TICKETS in case 18.
            case 14:
                ((Function1) this.target).invoke(new OnTicketSelect(((Extra) this.dependency).ticketId, CategoryFilter.EXTRAS));
                break;
            // The dependency runs first, so its effects happen before the bottom-sheet action
            // reaches target.
            case 15:
                ((Function0) this.dependency).invoke();
                ((Function1) this.target).invoke(OnShowValviLixBottomSheet.INSTANCE);
                break;
            // Cases 16 and 17 both send Retry: this one takes the category from the current
            // PassesState with flag true, case 17 uses the given CategoryFilter with flag false.
            case 16:
                ((Function1) this.target).invoke(new Retry(((PassesState) this.dependency).category, true));
                break;
            case 17:
                ((Function1) this.target).invoke(new Retry((CategoryFilter) this.dependency, false));
                break;
            case 18:
                ((Function1) this.target).invoke(new OnTicketSelect(((DailyTicket) this.dependency).ticketId, CategoryFilter.DAILY_TICKETS));
                break;
            default:
                kotlinx.coroutines.BuildersKt.launch((AsyncScope) this.target, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PayLoader((PayViewModel) this.dependency, null));
                break;
        }
        return unit;
    }
}
