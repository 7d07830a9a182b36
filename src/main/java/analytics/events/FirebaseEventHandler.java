/*
 * Turns each app analytics event into a Firebase Analytics call, holding only the
 * FirebaseAnalytics instance given to the constructor. handleEvent matches the event's runtime
 * type, copies its fields into a fresh Bundle under Firebase-side parameter names, and passes the
 * event name and Bundle to firebase.a. Cart and purchase events nest item Bundles inside the outer
 * one. A park switch skips the Bundle and hands park_code and the park id to the object held in
 * the firebase.a field. Any event type without a branch throws NoWhenBranchMatchedException.
 */
package analytics.events;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import collections.CollectionJoiner;
import collections.CollectionSizing;
import app.analytics.events.AddEntitlementManually;
import app.analytics.events.AddShowToCalendar;
import app.analytics.events.AddToCart;
import app.analytics.events.AnalyticsPlatform;
import app.analytics.events.CompleteSPUpgrade;
import app.analytics.events.CompleteSuflPurchase;
import app.analytics.events.DeleteEntitlement;
import app.analytics.events.EnteredGeoFence;
import app.analytics.events.EntitlementShared;
import app.analytics.events.EventDetails;
import app.analytics.events.ExitedGeoFence;
import app.analytics.events.FavoritePoi;
import app.analytics.events.Login;
import app.analytics.events.NavigateToPoi;
import app.analytics.events.ParkSwitch;
import app.analytics.events.PoiDetails;
import app.analytics.events.PurchaseData;
import app.analytics.events.PurchaseItem;
import app.analytics.events.ScreenView;
import app.analytics.events.SearchCompleted;
import app.analytics.events.SignUp;
import formatters.ItemFormatter;
import app.poidetails.AnalyticsEvent;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class FirebaseEventHandler implements EventHandler {

    /**
     * Set once in the constructor and reached by every branch of handleEvent.
     */
    public final FirebaseAnalytics firebase;

    public FirebaseEventHandler(FirebaseAnalytics firebaseAnalytics) {
        super();

        firebase = firebaseAnalytics;
    }

    @Override
    public void handleEvent(AnalyticsEvent event) {
            // bundle and value are scratch variables shared by the branches; each branch makes its
            // own new Bundle, so nothing carries over from one event to the next.
            Bundle bundle;
            String value;
            if (event instanceof ScreenView) {
                bundle = new Bundle();
                value = ((ScreenView)event).screenName.getValue();
                bundle.putString("screen_name", value);
                // The screen name goes under screen_name, the same key the PoiDetails and
                // EventDetails branches fill from their own screenName.
                firebase.a("screen_view", bundle);
            } else if (Objects.equals(event, AddEntitlementManually.INSTANCE)) {
                // The event has no fields, so an empty Bundle is passed.
                firebase.a("add_entitlement_manually", new Bundle());
            } else if (event instanceof AddShowToCalendar) {
                bundle = new Bundle();
                value = ((AddShowToCalendar)event).name;
                bundle.putString("name", value);
                value = ((AddShowToCalendar)event).time;
                bundle.putString("time", value);
                firebase.a("add_show_to_calendar", bundle);
            } else if (event instanceof AddToCart) {
                // The single cart item is nested as one Bundle under items with putBundle, whereas
                // the purchase branch stores an array of item Bundles.
                bundle = new Bundle();
                Bundle itemBundle = new Bundle();
                PurchaseItem item = ((AddToCart)event).item;
                itemBundle.putString("item_name", item.name);
                itemBundle.putString("item_category", item.category);
                bundle.putBundle("items", itemBundle);
                firebase.a("add_to_cart", bundle);
            } else if (event instanceof CompleteSuflPurchase) {
                bundle = new Bundle();
                Iterable<PurchaseItem> items = ((CompleteSuflPurchase)event).items;
                // Presized through CollectionSizing.sizeOrDefault with 10 passed as the default;
                // the list only gathers item Bundles before they become an array.
                ArrayList<Bundle> itemBundles = new ArrayList<>(CollectionSizing.sizeOrDefault(10, items));

                for (PurchaseItem item : items) {
                    Bundle itemBundle = new Bundle();
                    itemBundle.putString("item_name", item.name);
                    itemBundle.putString("item_category", item.category);
                    itemBundles.add(itemBundle);
                }

                // putParcelableArray takes an array, so the list is converted; two items give a
                // two-element array under items, and an empty items list gives an empty array.
                Bundle[] bundles = itemBundles.toArray(new Bundle[0]);
                bundle.putParcelableArray("items", bundles);
                firebase.a("purchase", bundle);
            } else if (event instanceof DeleteEntitlement) {
                bundle = new Bundle();
                value = ((DeleteEntitlement)event).type;
                bundle.putString("type", value);
                firebase.a("delete_entitlement", bundle);
            } else if (event instanceof EntitlementShared) {
                bundle = new Bundle();
                value = ((EntitlementShared)event).type;
                // The entitlement type is logged as content_type on a share event, not under the
                // type key used for deletions.
                bundle.putString("content_type", value);
                firebase.a("share", bundle);
            } else if (event instanceof FavoritePoi) {
                bundle = new Bundle();
                value = ((FavoritePoi)event).poiName;
                bundle.putString("poi_name", value);
                value = ((FavoritePoi)event).poiCategory;
                bundle.putString("poi_category", value);
                firebase.a("favorite_poi", bundle);
            } else if (event instanceof Login) {
                bundle = new Bundle();
                value = ((Login)event).method.getValue();
                bundle.putString("method", value);
                firebase.a("login", bundle);
            } else if (event instanceof NavigateToPoi) {
                bundle = new Bundle();
                value = ((NavigateToPoi)event).poiName;
                bundle.putString("poi_name", value);
                value = ((NavigateToPoi)event).poiCategory;
                bundle.putString("poi_category", value);
                firebase.a("navigate_to_poi", bundle);
            } else if (event instanceof SearchCompleted) {
                bundle = new Bundle();
                value = ((SearchCompleted)event).searchTerm;
                // The term goes under search_term for view_search_results; no result count is
                // added, unlike Airship's total_results.
                bundle.putString("search_term", value);
                firebase.a("view_search_results", bundle);
            } else if (event instanceof SignUp) {
                bundle = new Bundle();
                value = ((SignUp)event).method.getValue();
                bundle.putString("method", value);
                firebase.a("sign_up", bundle);
            } else if (event instanceof PoiDetails) {
                bundle = new Bundle();
                value = ((PoiDetails)event).screenName.getValue();
                bundle.putString("screen_name", value);
                value = ((PoiDetails)event).poiCategory;
                bundle.putString("poi_category", value);
                value = ((PoiDetails)event).poiName;
                bundle.putString("poi_name", value);
                firebase.a("poi_detail", bundle);
            } else if (event instanceof EventDetails) {
                bundle = new Bundle();
                value = ((EventDetails)event).screenName.getValue();
                bundle.putString("screen_name", value);
                value = ((EventDetails)event).poiName;
                bundle.putString("poi_name", value);
                firebase.a("event_detail", bundle);
            } else if (event instanceof ParkSwitch) {
                // No named event is logged here: a w0_2 built from the measurement object,
                // park_code, the park id and false is passed to measurement.b.
                l1_2 measurement = firebase.a;
                String parkId = ((ParkSwitch)event).parkId;
                measurement.b(new w0_2(measurement, null, "park_code", parkId, false));
            } else if (event instanceof CompleteSPUpgrade) {
                bundle = new Bundle();
                PurchaseData purchase = ((CompleteSPUpgrade)event).purchaseData;
                // pass_types joins the items with commas using ItemFormatter(2), a different
                // formatter argument from the Airship handler's ItemFormatter(1).
                bundle.putString("pass_types", CollectionJoiner.join$default(purchase.items, ",", null, null, new ItemFormatter(2), 30));
                // The count travels as a string, so three items give "3", whereas Airship stores
                // it as a number.
                value = String.valueOf(purchase.items.size());
                bundle.putString("total_purchases", value);
                value = purchase.total;
                bundle.putString("order_total", value);
                value = purchase.date;
                bundle.putString("purchase_date", value);
                firebase.a("sp_upgrade_flow_purchase", bundle);
            } else if (event instanceof EnteredGeoFence) {
                bundle = new Bundle();
                value = ((EnteredGeoFence)event).id;
                bundle.putString("geofence_id", value);
                value = ((EnteredGeoFence)event).externalId;
                bundle.putString("geofence_external_id", value);
                value = ((EnteredGeoFence)event).description;
                bundle.putString("geofence_description", value);
                firebase.a("entered_geofence", bundle);
            } else {
                // Unmatched event types throw here, so a new AnalyticsEvent type needs a branch in
                // this chain as well as in the Airship handler.
                if (!(event instanceof ExitedGeoFence)) {
                    throw new NoWhenBranchMatchedException();
                }

                bundle = new Bundle();
                value = ((ExitedGeoFence)event).id;
                bundle.putString("geofence_id", value);
                value = ((ExitedGeoFence)event).externalId;
                bundle.putString("geofence_external_id", value);
                value = ((ExitedGeoFence)event).description;
                bundle.putString("geofence_description", value);
                firebase.a("exited_geofence", bundle);
            }


    }

    @Override
    public AnalyticsPlatform getPlatform() {
        // Reports Firebase as the platform this handler serves.
        return AnalyticsPlatform.Firebase;
    }
}
