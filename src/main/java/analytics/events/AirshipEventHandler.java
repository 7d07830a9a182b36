/*
 * Translates each app analytics event into an Airship call and sends it at once, so handleEvent is
 * the whole path from event to Airship. Most event types become a named EventBuilder with string
 * parameters that EventSender sends. Login and sign-up instead use a CustomEventBuilder whose
 * value is the method, and a park switch writes park_code through a CustomEventRequest rather than
 * sending a named event. The handler keeps no state, so calls may come in any order. Add-to-cart
 * and SUFL purchases send nothing here, and an event of an unlisted type ends in
 * NoWhenBranchMatchedException.
 */
package analytics.events;

import com.urbanairship.UAirship;

import builders.CustomEventBuilder;
import collections.CollectionJoiner;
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
import requests.CustomEventManager;
import requests.CustomEventRequest;
import requests.CustomEventRequestImpl;
import tracking.EventSender;
import app.ui.EventBuilder;
import values.Numbers;

import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

/**
 * Stateless EventHandler for Airship; handleEvent picks one branch by the runtime type of the
 * event and builds the payload from that event's own fields.
 */
public final class AirshipEventHandler implements EventHandler {

    @Override
    public void handleEvent(AnalyticsEvent event) {
        // Branches are tested top to bottom and the first match wins; AddEntitlementManually is
        // matched with equals against its single INSTANCE rather than by type.
        if (event instanceof ScreenView) {
            // Screen views bypass EventBuilder and pass the screen name's string value straight to
            // UAirship.h().e.h.
            UAirship.h().e.h(((ScreenView)event).screenName.getValue());
        } else if (Objects.equals(event, AddEntitlementManually.INSTANCE)) {
            (new EventSender(new EventBuilder("add_entitlement_manually"))).send();
        } else if (event instanceof AddShowToCalendar) {
            EventBuilder builder = new EventBuilder("add_show_to_calendar");
            builder.putParam("time", ((AddShowToCalendar)event).time);
            builder.putParam("name", ((AddShowToCalendar)event).name);
            (new EventSender(builder)).send();
        } else if (event instanceof AddToCart) {
            // Not sent to Airship; only the item is read.
            PurchaseItem item = ((AddToCart)event).item;
            String category = item.category;
        } else if (event instanceof CompleteSuflPurchase) {
            // Not sent to Airship; only the items are read.
            for (PurchaseItem item : (java.util.List<PurchaseItem>) ((CompleteSuflPurchase)event).items) {
                String category = item.category;
            }
        } else if (event instanceof DeleteEntitlement) {
            EventBuilder eventBuilder = new EventBuilder("delete_entitlement");
            eventBuilder.putParam("type", ((DeleteEntitlement)event).type);
            (new EventSender(eventBuilder)).send();
        } else if (event instanceof EntitlementShared) {
            EntitlementShared shared = (EntitlementShared)event;
            EventBuilder eventBuilder = new EventBuilder("shared_product");
            // The two literals differ, so this always passes false; the starred_product branch
            // below uses the same pattern.
            eventBuilder.setPurchased("purchased".equals("shared_product"));
            // category is added only for a non-null entitlement type, so a shared_product event
            // can go out with no category at all.
            if (shared.type != null) {
                eventBuilder.putParam("category", shared.type);
            }

            // The channel field is assigned directly, tagging shared products as retail.
            eventBuilder.channel = "retail";
            (new EventSender(eventBuilder)).send();
        } else if (event instanceof FavoritePoi) {
            EventBuilder eventBuilder = new EventBuilder("starred_product");
            eventBuilder.setPurchased("purchased".equals("starred_product"));
            // Name and category are each guarded on their own, so either one may be missing from
            // the sent event when the POI field is null.
            if (((FavoritePoi)event).poiName != null) {
                eventBuilder.putParam("id", ((FavoritePoi)event).poiName);
            }

            if (((FavoritePoi)event).poiCategory != null) {
                eventBuilder.putParam("category", ((FavoritePoi)event).poiCategory);
            }

            eventBuilder.channel = "retail";
            (new EventSender(eventBuilder)).send();
        } else if (event instanceof Login) {
            // The login method's string value becomes the event value rather than a named
            // parameter, and build() returns the object whose send() dispatches it.
            CustomEventBuilder customEventBuilder = new CustomEventBuilder("logged_in");
            customEventBuilder.value = ((Login)event).method.getValue();
            (customEventBuilder.build()).send();
        } else if (event instanceof NavigateToPoi) {
            EventBuilder builder = new EventBuilder("navigate_to_poi");
            builder.putParam("poi_name", ((NavigateToPoi)event).poiName);
            builder.putParam("poi_category", ((NavigateToPoi)event).poiCategory);
            (new EventSender(builder)).send();
        } else if (event instanceof SearchCompleted) {
            SearchCompleted search = (SearchCompleted)event;
            EventBuilder eventBuilder = new EventBuilder("search");
            // Search events are marked not purchased explicitly, and the query parameter is
            // skipped when the search term is null.
            eventBuilder.setPurchased(false);
            if (search.searchTerm != null) {
                eventBuilder.putParam("query", search.searchTerm);
            }

            ((Map)eventBuilder.properties).put("total_results", Numbers.toNumber(0L));
            // total_results was written just above as the number 0, put straight into properties
            // rather than through putParam, so each search event carries 0; the channel is then
            // set to search.
            eventBuilder.channel = "search";
            (new EventSender(eventBuilder)).send();
        } else if (event instanceof SignUp) {
            CustomEventBuilder customEventBuilder = new CustomEventBuilder("registered_account");
            customEventBuilder.value = ((SignUp)event).method.getValue();
            (customEventBuilder.build()).send();
        } else if (event instanceof PoiDetails) {
            // POI detail sends category and name, while the event-detail branch below sends only
            // the name.
            EventBuilder builder = new EventBuilder("poi_detail");
            builder.putParam("poi_category", ((PoiDetails)event).poiCategory);
            builder.putParam("poi_name", ((PoiDetails)event).poiName);
            (new EventSender(builder)).send();
        } else if (event instanceof EventDetails) {
            // Only poi_name is added; unlike the Firebase handler, no screen name goes with event
            // details.
            EventBuilder builder = new EventBuilder("event_detail");

            builder.putParam("poi_name", ((EventDetails)event).poiName);
            (new EventSender(builder)).send();
        } else if (event instanceof ParkSwitch) {
            // A park switch sends no named event: a CustomEventRequest built on the manager and
            // its config, with 0 as its last argument, receives park_code and is committed by
            // apply().
            CustomEventManager manager = UAirship.h().i;
            CustomEventRequest request = new CustomEventRequestImpl(manager, manager.config, 0);
            request.put("park_code", ((ParkSwitch)event).parkId);
            request.apply();

        } else if (event instanceof CompleteSPUpgrade) {
            EventBuilder builder = new EventBuilder("sp_upgrade_flow_purchase");
            PurchaseData purchase = ((CompleteSPUpgrade)event).purchaseData;
            // pass_types joins every purchased item with commas, each rendered by
            // ItemFormatter(1); two items formatted as A and B give "A,B".
            builder.putParam("pass_types", CollectionJoiner.join$default(purchase.items, ",", null, null, new ItemFormatter(1), 30));
            // The item count is stored as a number in properties rather than through putParam, so
            // three items give total_purchases 3.
            int totalPurchases = purchase.items.size();
            ((Map)builder.properties).put("total_purchases", Numbers.toNumber(totalPurchases));
            builder.putParam("order_total", purchase.total);
            builder.putParam("purchase_date", purchase.date);
            (new EventSender(builder)).send();
        } else if (event instanceof EnteredGeoFence) {
            EventBuilder builder = new EventBuilder("entered_geofence");
            builder.putParam("geofence_id", ((EnteredGeoFence)event).id);
            builder.putParam("geofence_external_id", ((EnteredGeoFence)event).externalId);
            builder.putParam("geofence_description", ((EnteredGeoFence)event).description);
            (new EventSender(builder)).send();
        } else {
            // ExitedGeoFence is the last type handled; any other event reaches this check and
            // throws, so a new AnalyticsEvent type needs its own branch in this chain.
            if (!(event instanceof ExitedGeoFence)) {
                throw new NoWhenBranchMatchedException();
            }

            // Same three geofence parameters as the entered_geofence branch, under a different
            // event name.
            EventBuilder builder = new EventBuilder("exited_geofence");
            builder.putParam("geofence_id", ((ExitedGeoFence)event).id);
            builder.putParam("geofence_external_id", ((ExitedGeoFence)event).externalId);
            builder.putParam("geofence_description", ((ExitedGeoFence)event).description);
            (new EventSender(builder)).send();
        }

    }

    @Override
    public AnalyticsPlatform getPlatform() {
        // Reports Airship as the platform this handler serves.
        return AnalyticsPlatform.Airship;
    }
}
