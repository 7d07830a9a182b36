/*
 * Replays one of sixteen composables by caseIndex, passing back a stored state or modifier value
 * and a second argument together with the Composer supplied at invoke time. Cases 0 to 14 each
 * cast argument to a Function1, and the default case renders AddonScreens.AddonContent with a
 * Modifier and an AddonType.
 */
package search;

import java.util.List;

import wallet.addcard.AddStoredCardState;
import app.tickets2.AddonType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import cards.AddCardScreens;
import composables.MainScreensKt;
import composables.PoiFooterKt;
import app.editcard.EditStoredCardState;
import app.valvilix.ValviLixState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import launcher.CoroutineLauncher;
import app.lookup.LookupState;
import searchmap.SearchMapViewState;
import notfound.NotFoundState;
import passes.ExpiredPassesScreens;
import passes.TicketUi;
import pay.PayState;
import screens.AddonScreens;
import screens.AppScreens;
import app.poidetails.CoroutineUtils2;
import screens.NotFoundScreens;
import screens.PaymentScreens;
import screens.PoiScreens;
import screens.SubmitScreens;
import screens.TicketScreens;
import app.poidetails.WalletScreens;
import settings.SettingsState;
import submit.SubmitState;
import app.ticket.DailyTicket;
import app.ticket.Extra;
import app.util.SplashScreenViewState;

// Restart lambda shared by several composables; caseIndex selects which one is recomposed.
public final class SearchLambda implements Function2 {
    public final int caseIndex;
    /**
     * Screen state, list, modifier or item depending on caseIndex; each branch casts it to the
     * type its composable expects, so a mismatched pairing fails with ClassCastException.
     */
    public final Object value;
    /**
     * A Function1 callback for cases 0 to 14, and an AddonType for the default case.
     */
    public final Object argument;
    public final int changed;

    public SearchLambda(Object value, Object argument, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.argument = argument;
        this.changed = changed;
    }

    /**
     * Same fields as the other constructor but with the first two parameters swapped, so a
     * Function1 passed first is stored in argument rather than value; overload resolution picks
     * this one when the first argument's static type is Function1.
     */
    public SearchLambda(Function1 argument, Object value, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = argument;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The changed mask gets its low bit set to force the restarted call, then
        // updateChangedFlags adjusts it; the same result feeds every branch.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.caseIndex) {
            case 0: {
                PoiScreens.TopBar((String) this.value, (Function1) this.argument, (Composer) p1, intValue);
                break;
            }
            case 1: {
                CoroutineUtils2.SearchMapScreen((Function1) this.argument, (SearchMapViewState) this.value, (Composer) p1, intValue);
                break;
            }
            case 2: {
                MainScreensKt.SplashScreen((Function1) this.argument, (SplashScreenViewState) this.value, (Composer) p1, intValue);
                break;
            }
            case 3: {
                PoiFooterKt.RelatedProducts((List) this.value, (Function1) this.argument, (Composer) p1, intValue);
                break;
            }
            case 4: {
                TicketUi.BarcodeScanner((Modifier) this.value, (Function1) this.argument, (Composer) p1, intValue);
                break;
            }
            case 5: {
                NotFoundScreens.NotFoundScreen((Function1) this.argument, (NotFoundState) this.value, (Composer) p1, intValue);
                break;
            }
            case 6: {
                WalletScreens.LookupResults((LookupState) this.value, (Function1) this.argument, (Composer) p1, intValue);
                break;
            }
            case 7: {
                TicketScreens.ExtraItem((Extra) this.value, (Function1) this.argument, (Composer) p1, intValue);
                break;
            }
            case 8: {
                TicketUi.DailyTicketItem((DailyTicket) this.value, (Function1) this.argument, (Composer) p1, intValue);
                break;
            }
            case 9: {
                ExpiredPassesScreens.ValviLixScreen((ValviLixState) this.value, (Function1) this.argument, (Composer) p1, intValue);
                break;
            }
            case 10: {
                AddCardScreens.AddStoredCardScreen((AddStoredCardState) this.value, (Function1) this.argument, (Composer) p1, intValue);
                break;
            }
            case 11: {
                CoroutineLauncher.SettingsScreen((SettingsState) this.value, (Function1) this.argument, (Composer) p1, intValue);
                break;
            }
            case 12: {
                AppScreens.EditStoredCardScreen((EditStoredCardState) this.value, (Function1) this.argument, (Composer) p1, intValue);
                break;
            }
            case 13: {
                PaymentScreens.PayScreen((PayState) this.value, (Function1) this.argument, (Composer) p1, intValue);
                break;
            }
            case 14: {
                SubmitScreens.SubmitScreen((SubmitState) this.value, (Function1) this.argument, (Composer) p1, intValue);
                break;
            }
            // Any caseIndex outside 0 to 14, including negatives, lands here, so an AddonContent
            // instance must be built with the Object constructor holding a Modifier in value and
            // an AddonType in argument.
            default:
                AddonScreens.AddonContent((Modifier) this.value, (AddonType) this.argument, (Composer) p1, intValue);
        }
        // Every branch returns Unit, as a composable restart callback yields no value.
        return Unit.INSTANCE;
    }
}
