/*
 * Adapts a one-argument callback to a UI action handler: invoke casts the incoming value to the
 * type its kind expects, null-checks it, wraps it in the matching event object and passes that to
 * action. kind alone decides the cast and the event, so kind and the value's real type must agree
 * or the cast throws ClassCastException. Kinds 0 to 28 each have a case; any other kind falls into
 * the default, which builds an OnEmailChange. invoke always returns Unit.
 */
package app.ui.event;

import androidx.compose.foundation.text.KeyboardActionScope;

import app.changemail.ChangeMailSimpleAction;
import app.changemail.OnEmailChange;
import content.Link;
import content.Product;
import app.explore.OnPoiClick;
import app.home.OnLinkClick;
import app.home.OnOwnerChange;
import app.home.OnProductClick;
import app.map.events.OnMapLongClickEvent;
import app.media.carousel.OnFullscreenClick;
import app.more.actions.OnDynamicMenuItemClick;
import app.more.actions.OnMenuItemClick;
import app.more.menu.MenuItem;
import app.poi2.PoiWithWaitTime;
import app.product.ProductAction;
import app.upcomingevents.OnEventClick;
import app.upcomingevents.OnShowClick;
import favourites.OnFavoriteClick;
import favourites.OnFavoriteRemoveClick;
import favourites.OnTabSelect;
import productdetails.OnProductAction;
import productdetails.OnProductSelect;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Turns a callback value into the UI event selected by kind and passes it on.
public final class ActionWrapper implements Function1 {
    /**
     * Selects the switch branch in invoke; it is fixed at construction and never checked for
     * range.
     */
    public final int kind;
    /**
     * Handler that receives the built event; it is invoked exactly once per invoke call.
     */
    public final Function1 action;

    /**
     * Stores both arguments without checks; a null action is caught only when invoke runs its
     * first checkNotNullParameter.
     */
    public ActionWrapper(int i, Function1 action) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;

        // Each case returns Unit right after one call to action, so no case falls through.
        switch (this.kind) {
            // Kinds 0, 1, 2 and 4 behave identically: a non-null String becomes
            // OnNavigateToPoiClick. For example, kind 1 with "p7" sends OnNavigateToPoiClick("p7")
            // to action.
            case 0:
                // The cast runs before the null check, so a non-String value fails with
                // ClassCastException while null passes the cast and fails at the check.
                String str = (String) obj;
                Function1 clickHandler = this.action;
                Intrinsics.checkNotNullParameter(clickHandler, "$action");
                Intrinsics.checkNotNullParameter(str, "it");
                clickHandler.invoke(new OnNavigateToPoiClick(str));
                return unit;
            case 1:
                String str2 = (String) obj;
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$action");
                Intrinsics.checkNotNullParameter(str2, "it");
                action.invoke(new OnNavigateToPoiClick(str2));
                return unit;
            case 2:
                String str3 = (String) obj;
                Function1 action2 = this.action;
                Intrinsics.checkNotNullParameter(action2, "$action");
                Intrinsics.checkNotNullParameter(str3, "it");
                action2.invoke(new OnNavigateToPoiClick(str3));
                return unit;
            // The Boolean is unboxed before any check, so a null value throws NullPointerException
            // here rather than from checkNotNullParameter.
            case 3:
                boolean z = ((Boolean) obj).booleanValue();
                Function1 submitAction2 = this.action;
                Intrinsics.checkNotNullParameter(submitAction2, "$action");
                submitAction2.invoke(new OnMobileMenu(z));
                return unit;
            // Kind 4 repeats the OnNavigateToPoiClick branch of kinds 0 to 2.
            case 4:
                String str4 = (String) obj;
                Function1 clickHandler3 = this.action;
                Intrinsics.checkNotNullParameter(clickHandler3, "$action");
                Intrinsics.checkNotNullParameter(str4, "it");
                clickHandler3.invoke(new OnNavigateToPoiClick(str4));
                return unit;
            // A Float is unboxed into the OnFullscreenClick seconds value; as with kind 3, null
            // fails on unboxing.
            case 5:
                float fSeconds = ((Float) obj).floatValue();
                Function1 action3 = this.action;
                Intrinsics.checkNotNullParameter(action3, "$action");
                action3.invoke(new OnFullscreenClick(fSeconds));
                return unit;
            // A PoiWithWaitTime is passed whole into OnPoiClick; only a null reference is
            // rejected.
            case 6:
                PoiWithWaitTime poiItem = (PoiWithWaitTime) obj;
                Function1 clickHandler5 = this.action;
                Intrinsics.checkNotNullParameter(clickHandler5, "$submitAction");
                Intrinsics.checkNotNullParameter(poiItem, "it");
                clickHandler5.invoke(new OnPoiClick(poiItem));
                return unit;
            // Kinds 7, 8, 9 and 11 all wrap a Link in OnLinkClick; kind 10 between them wraps a
            // Product in OnProductClick.
            case 7:
                Link link = (Link) obj;
                Function1 submitAction3 = this.action;
                Intrinsics.checkNotNullParameter(submitAction3, "$submitAction");
                Intrinsics.checkNotNullParameter(link, "it");
                submitAction3.invoke(new OnLinkClick(link));
                return unit;
            case 8:
                Link link2 = (Link) obj;
                Function1 submitAction4 = this.action;
                Intrinsics.checkNotNullParameter(submitAction4, "$submitAction");
                Intrinsics.checkNotNullParameter(link2, "it");
                submitAction4.invoke(new OnLinkClick(link2));
                return unit;
            case 9:
                Link link3 = (Link) obj;
                Function1 submitAction5 = this.action;
                Intrinsics.checkNotNullParameter(submitAction5, "$submitAction");
                Intrinsics.checkNotNullParameter(link3, "it");
                submitAction5.invoke(new OnLinkClick(link3));
                return unit;
            case 10:
                Product product = (Product) obj;
                Function1 submitAction6 = this.action;
                Intrinsics.checkNotNullParameter(submitAction6, "$submitAction");
                Intrinsics.checkNotNullParameter(product, "it");
                submitAction6.invoke(new OnProductClick(product));
                return unit;
            case 11:
                Link link4 = (Link) obj;
                Function1 submitAction7 = this.action;
                Intrinsics.checkNotNullParameter(submitAction7, "$submitAction");
                Intrinsics.checkNotNullParameter(link4, "it");
                submitAction7.invoke(new OnLinkClick(link4));
                return unit;
            // Here the String is checked under the name ticketId and sent as OnOwnerChange.
            case 12:
                String ticketId = (String) obj;
                Function1 submitAction8 = this.action;
                Intrinsics.checkNotNullParameter(submitAction8, "$submitAction");
                Intrinsics.checkNotNullParameter(ticketId, "ticketId");
                submitAction8.invoke(new OnOwnerChange(ticketId));
                return unit;
            // Kinds 13, 14, 16, 17 and 18 all turn a String into OnProductSelect.
            case 13:
                String productName = (String) obj;
                Function1 clickHandler9 = this.action;
                Intrinsics.checkNotNullParameter(clickHandler9, "$submitAction");
                Intrinsics.checkNotNullParameter(productName, "it");
                clickHandler9.invoke(new OnProductSelect(productName));
                return unit;
            case 14:
                String productId2 = (String) obj;
                Function1 action4 = this.action;
                Intrinsics.checkNotNullParameter(action4, "$submitAction");
                Intrinsics.checkNotNullParameter(productId2, "it");
                action4.invoke(new OnProductSelect(productId2));
                return unit;
            // A ProductAction, rather than a String, is wrapped in OnProductAction.
            case 15:
                ProductAction it = (ProductAction) obj;
                Function1 submitAction9 = this.action;
                Intrinsics.checkNotNullParameter(submitAction9, "$submitAction");
                Intrinsics.checkNotNullParameter(it, "it");
                submitAction9.invoke(new OnProductAction(it));
                return unit;
            case 16:
                String productId3 = (String) obj;
                Function1 clickHandler11 = this.action;
                Intrinsics.checkNotNullParameter(clickHandler11, "$submitAction");
                Intrinsics.checkNotNullParameter(productId3, "it");
                clickHandler11.invoke(new OnProductSelect(productId3));
                return unit;
            case 17:
                String id = (String) obj;
                Function1 submitAction10 = this.action;
                Intrinsics.checkNotNullParameter(submitAction10, "$submitAction");
                Intrinsics.checkNotNullParameter(id, "it");
                submitAction10.invoke(new OnProductSelect(id));
                return unit;
            case 18:
                String name = (String) obj;
                Function1 clickHandler13 = this.action;
                Intrinsics.checkNotNullParameter(clickHandler13, "$submitAction");
                Intrinsics.checkNotNullParameter(name, "it");
                clickHandler13.invoke(new OnProductSelect(name));
                return unit;
            // A LatLng is wrapped in OnMapLongClickEvent; only a null is rejected.
            case 19:
                LatLng it2 = (LatLng) obj;
                Function1 action5 = this.action;
                Intrinsics.checkNotNullParameter(action5, "$action");
                Intrinsics.checkNotNullParameter(it2, "it");
                action5.invoke(new OnMapLongClickEvent(it2));
                return unit;
            // Kinds 20 and 21 wrap a String id in OnEventClick and OnShowClick respectively.
            case 20:
                String eventUid = (String) obj;
                Function1 clickHandler15 = this.action;
                Intrinsics.checkNotNullParameter(clickHandler15, "$action");
                Intrinsics.checkNotNullParameter(eventUid, "it");
                clickHandler15.invoke(new OnEventClick(eventUid));
                return unit;
            case 21:
                String showUid = (String) obj;
                Function1 action6 = this.action;
                Intrinsics.checkNotNullParameter(action6, "$action");
                Intrinsics.checkNotNullParameter(showUid, "it");
                action6.invoke(new OnShowClick(showUid));
                return unit;
            // The only case that builds no event: the String itself goes to action unchanged.
            case 22:
                String str5 = (String) obj;
                Function1 clickHandler17 = this.action;
                Intrinsics.checkNotNullParameter(clickHandler17, "$onClick");
                Intrinsics.checkNotNullParameter(str5, "it");
                // A null String is rejected just above, so action never receives null from this
                // path.
                clickHandler17.invoke(str5);
                return unit;
            // A MenuItem, checked under the name item, becomes OnMenuItemClick.
            case 23:
                MenuItem item = (MenuItem) obj;
                Function1 clickHandler18 = this.action;
                Intrinsics.checkNotNullParameter(clickHandler18, "$action");
                Intrinsics.checkNotNullParameter(item, "item");
                clickHandler18.invoke(new OnMenuItemClick(item));
                return unit;
            // The String is checked under the name url and wrapped in OnDynamicMenuItemClick.
            case 24:
                String str6 = (String) obj;
                Function1 clickHandler19 = this.action;
                Intrinsics.checkNotNullParameter(clickHandler19, "$action");
                Intrinsics.checkNotNullParameter(str6, "url");
                clickHandler19.invoke(new OnDynamicMenuItemClick(str6));
                return unit;
            // The Integer is unboxed into the OnTabSelect index, so a null value throws
            // NullPointerException.
            case 25:
                int index = ((Integer) obj).intValue();
                Function1 action7 = this.action;
                Intrinsics.checkNotNullParameter(action7, "$action");
                action7.invoke(new OnTabSelect(index));
                return unit;
            // Kinds 26 and 27 wrap a String in OnFavoriteClick and OnFavoriteRemoveClick.
            case 26:
                String str7 = (String) obj;
                Function1 clickHandler21 = this.action;
                Intrinsics.checkNotNullParameter(clickHandler21, "$action");
                Intrinsics.checkNotNullParameter(str7, "it");
                clickHandler21.invoke(new OnFavoriteClick(str7));
                return unit;
            case 27:
                String str8 = (String) obj;
                Function1 clickHandler22 = this.action;
                Intrinsics.checkNotNullParameter(clickHandler22, "$action");
                Intrinsics.checkNotNullParameter(str8, "it");
                clickHandler22.invoke(new OnFavoriteRemoveClick(str8));
                return unit;
            // The cast still requires a KeyboardActionScope even though its content is unused
            // below.
            case 28:
                KeyboardActionScope $this$KeyboardActions = (KeyboardActionScope) obj;
                Function1 clickHandler23 = this.action;
                Intrinsics.checkNotNullParameter(clickHandler23, "$action");
                Intrinsics.checkNotNullParameter($this$KeyboardActions, "$this$KeyboardActions");
                // The scope is only null-checked; action always receives the fixed
                // ChangeMailSimpleAction.KEYBOARD_DONE whatever scope arrives.
                clickHandler23.invoke(ChangeMailSimpleAction.KEYBOARD_DONE);
                return unit;
            // Reached by kind 29 and any other unmatched value, negatives included: a String
            // becomes OnEmailChange.
            default:
                String str9 = (String) obj;
                Function1 clickHandler25 = this.action;
                Intrinsics.checkNotNullParameter(clickHandler25, "$action");
                Intrinsics.checkNotNullParameter(str9, "it");
                clickHandler25.invoke(new OnEmailChange(str9));
                return unit;
        }
    }
}
