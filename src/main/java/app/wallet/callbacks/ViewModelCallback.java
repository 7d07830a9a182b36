/*
 * Routes one incoming value to a handler that is fixed once by the id given at construction. Each
 * invocation casts the stored target and the argument to that case's types and, in most cases,
 * hands the argument unchanged to the target's onAction function. Case 2 reads the first list
 * item's title and passes it to onItemSelected, and case 3 launches a coroutine in the view
 * model's scope. Any id outside 0 to 13 forwards a ScreenEvent to an EventSink. A mismatch between
 * id, target and argument type surfaces as a ClassCastException only when invoke runs, and every
 * path returns Unit.
 */
package app.wallet.callbacks;

import wallet.addcard.AddCardEvent;

import androidx.lifecycle.ViewModelKt;

import app.poidetails.PoiDetailsFirst;
import app.poidetails.PoiDetailsSecond;

import app.wallet.scan.BarcodeResultEmitter;

import com.zenvinix.mobile.cedarfair.view.tac.TermsAndConditionsViewModel;
import com.zenvinix.mobile.cedarfair.wallet.add.example.AddPassHowToExampleViewModel;
import com.zenvinix.mobile.cedarfair.wallet.camera.BarcodeCameraViewModel;
import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel;
import com.zenvinix.mobile.cedarfair.wallet.error.ErrorStateViewModel;
import com.zenvinix.mobile.cedarfair.wallet.error.notFound.NotFoundViewModel;
import com.zenvinix.mobile.cedarfair.wallet.root.WalletViewModel;
import com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.valvilix.ValviLixViewModel;
import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.add.AddStoredCardViewModel;
import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.delete.DeleteStoredCardViewModel;
import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.edit.EditStoredCardViewModel;
import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root.PayViewModel;
import com.zenvinix.mobile.cedarfair.wallet.beldaVexShare.BeldaVexShareViewModel;

import kotlin.Unit;

import coroutines.CoroutineLauncher;

import deletecard.DeleteCardEvent;

import app.editcard.EditCardAction;

import errorstate.ErrorEvent;

import events.EventSink;

import app.valvilix.ExpiredPassAction;

import kotlin.jvm.functions.Function1;

import howto.HowToExampleEvent;

import java.util.List;

import listing.ListItem;

import notfound.NotFoundEvent;

import orders.OrderRepository;

import pay.PayAction;

import poi.PoiEntry;

import screen.ScreenEvent;

import seasonpassshare.BeldaVexShareEvent;

import sources.PoiSource;

import app.ticketdetail.state.TicketDetailEvent;

import app.ticket.TicketEvent;

/**
 * Single Function1 class serving many screens; classId selects which view model the target is
 * cast to and which event type is forwarded.
 */
public final class ViewModelCallback implements Function1 {
    // selects which target and event type this callback handles
    public final int classId;
    /**
     * The target object; its runtime type must match the type the case chosen by classId casts it
     * to.
     */
    public final Object viewModel;

    /**
     * Stores the target and id without checking them, so a wrong pairing is found only on the
     * first invoke.
     */
    public ViewModelCallback(Object target, int i11) {
        this.classId = i11;
        this.viewModel = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every case returns Unit.INSTANCE, so the Function1 result carries no data.
        switch (this.classId) {
            case 0:
                // Cases 0, 4, 6, 7, 9, 10, 11 and 12 follow one pattern: the target and the event
                // are both null-checked, then the event goes to onAction unchanged.
                TermsAndConditionsViewModel termsAndConditionsViewModel = (TermsAndConditionsViewModel) this.viewModel;
                CallbackEvent callbackEvent = (CallbackEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(termsAndConditionsViewModel, "$viewModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackEvent, "it");
                termsAndConditionsViewModel.onAction.invoke(callbackEvent);
                return Unit.INSTANCE;
            case 1:
                AddPassHowToExampleViewModel addPassHowToExampleViewModel = (AddPassHowToExampleViewModel) this.viewModel;
                HowToExampleEvent howToExampleEvent = (HowToExampleEvent) obj;
                // Cases 1, 5, 8 and 13 check only the event; a null target then fails at the
                // onAction field access instead.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(howToExampleEvent, "it");
                addPassHowToExampleViewModel.onAction.invoke(howToExampleEvent);
                return Unit.INSTANCE;
            case 2:
                // Here the target is an OrderRepository rather than a view model, and the argument
                // is a List of ListItem values.
                OrderRepository orderRepository = (OrderRepository) this.viewModel;
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderRepository, "this$0");
                // An empty list is ignored; only the first item is read, and any others are
                // skipped.
                if (list.size() > 0) {
                    // The first item's value must be a PoiEntry, whose kind decides how its source
                    // is cast.
                    PoiEntry poiEntry = (PoiEntry) ((ListItem) list.get(0)).value;
                    int kind = poiEntry.kind;
                    PoiSource source = poiEntry.source;
                    String title;
                    // Kind 0 reads the title from PoiDetailsFirst and any other kind from
                    // PoiDetailsSecond. Example: kind 0 with title "Coaster" passes "Coaster" to
                    // onItemSelected, while kind 2 casts the source to PoiDetailsSecond.
                    switch (kind) {
                        case 0:
                            title = ((PoiDetailsFirst) source).title;
                            break;
                        default:
                            title = ((PoiDetailsSecond) source).title;
                            break;
                    }
                    // A null title is dropped, and onItemSelected is not called.
                    if (title != null) {
                        orderRepository.onItemSelected.invoke(title);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                BarcodeCameraViewModel barcodeCameraViewModel = (BarcodeCameraViewModel) this.viewModel;
                String str = (String) obj;
                // The string argument must be non-null; it is captured by the BarcodeResultEmitter
                // that the launched coroutine runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                // The coroutine runs in the view model's lifecycle scope with an empty extra
                // context and the default start mode.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(barcodeCameraViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BarcodeResultEmitter(barcodeCameraViewModel, str, null));
                return Unit.INSTANCE;
            case 4:
                TicketDetailViewModel ticketDetailViewModel = (TicketDetailViewModel) this.viewModel;
                TicketDetailEvent ticketDetailEvent = (TicketDetailEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketDetailViewModel, "$viewModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketDetailEvent, "it");
                ticketDetailViewModel.onAction.invoke(ticketDetailEvent);
                return Unit.INSTANCE;
            case 5:
                ErrorStateViewModel errorStateViewModel = (ErrorStateViewModel) this.viewModel;
                ErrorEvent errorEvent = (ErrorEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorEvent, "it");
                errorStateViewModel.onAction.invoke(errorEvent);
                return Unit.INSTANCE;
            case 6:
                NotFoundViewModel notFoundViewModel = (NotFoundViewModel) this.viewModel;
                NotFoundEvent notFoundEvent = (NotFoundEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notFoundViewModel, "$viewModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notFoundEvent, "it");
                notFoundViewModel.onAction.invoke(notFoundEvent);
                return Unit.INSTANCE;
            case 7:
                WalletViewModel walletViewModel = (WalletViewModel) this.viewModel;
                TicketEvent ticketEvent = (TicketEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletViewModel, "$viewModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketEvent, "it");
                walletViewModel.onAction.invoke(ticketEvent);
                return Unit.INSTANCE;
            case 8:
                ValviLixViewModel valviLixViewModel = (ValviLixViewModel) this.viewModel;
                ExpiredPassAction expiredPassAction = (ExpiredPassAction) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expiredPassAction, "it");
                valviLixViewModel.onAction.invoke(expiredPassAction);
                return Unit.INSTANCE;
            case 9:
                AddStoredCardViewModel addStoredCardViewModel = (AddStoredCardViewModel) this.viewModel;
                AddCardEvent addCardEvent = (AddCardEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addStoredCardViewModel, "$viewModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addCardEvent, "it");
                addStoredCardViewModel.onAction.invoke(addCardEvent);
                return Unit.INSTANCE;
            case 10:
                DeleteStoredCardViewModel deleteStoredCardViewModel = (DeleteStoredCardViewModel) this.viewModel;
                DeleteCardEvent deleteCardEvent = (DeleteCardEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deleteStoredCardViewModel, "$viewModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deleteCardEvent, "it");
                deleteStoredCardViewModel.onAction.invoke(deleteCardEvent);
                return Unit.INSTANCE;
            case 11:
                EditStoredCardViewModel editStoredCardViewModel = (EditStoredCardViewModel) this.viewModel;
                EditCardAction editCardAction = (EditCardAction) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editStoredCardViewModel, "$viewModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editCardAction, "it");
                editStoredCardViewModel.onAction.invoke(editCardAction);
                return Unit.INSTANCE;
            case 12:
                PayViewModel payViewModel = (PayViewModel) this.viewModel;
                PayAction payAction = (PayAction) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payViewModel, "$viewModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payAction, "it");
                payViewModel.onAction.invoke(payAction);
                return Unit.INSTANCE;
            case 13:
                BeldaVexShareViewModel beldaVexShareViewModel = (BeldaVexShareViewModel) this.viewModel;
                BeldaVexShareEvent beldaVexShareEvent = (BeldaVexShareEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(beldaVexShareEvent, "it");
                beldaVexShareViewModel.onAction.invoke(beldaVexShareEvent);
                return Unit.INSTANCE;
            // Any id other than 0 to 13, negative ones included, treats the target as an EventSink
            // and passes the argument to accept as a ScreenEvent.
            default:
                ((EventSink) this.viewModel).accept((ScreenEvent) obj);
                return Unit.INSTANCE;
        }
    }
}
