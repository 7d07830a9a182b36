/*
 * Turns raw UI callbacks into calls on one stored Function1, choosing the behaviour by a fixed id
 * set when the object is built. Most ids cast the incoming value, check it and the callback for
 * null, wrap the value in an event object, pass it on and return Unit. Some ids pass the value
 * through unwrapped. Id 17 fills a lazy list with the shared search links. Id 21 builds a camera
 * preview view, shares one scanner client through a locked holder and returns the view instead of
 * Unit. Any id other than 0 to 28 reaches the default branch, which reads the value as a Boolean.
 */
package app.profile.password;

import android.content.Context;

import app.addpass.OnEmailChange;

import app.addpass.OnSubmitClick;

import app.events.Event;

import app.explore.filters.LinkItemLambda;

import app.lookup.OnFirstNameChange;

import app.lookup.OnLastNameChange;

import app.passes.ui.PassCategory;

import app.passes.ui.SwipeToRemove;

import app.poi2.Poi;

import app.poi2.PoiCategory;

import app.poi2.PoiWithWaitTime;

import app.search.LinkRenderer;

import search.OnViewMapClick;

import search.OpenFimsDetailIntent;

import search.OpenFimsIntent;

import search.OpenMerchandiseIntent;

import search.SearchLink;

import search.SearchLinks;

import app.tickets2.WalletCategory;

import app.ticket.DailyTicket;

import app.ticket.Extra;

import app.ticket.OnTabSelect;

import app.ticket.WalletTab;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import barcode.ScannerListener;

import browse.BrowseLinkLambda;

import camera.ScannerOptions;

import client.ScannerClient;

import concurrent.FutureAdapter;

import contexts.ContextExecutors;

import kotlin.Unit;

import editprofile.OnPhoneChange;

import executor.TaskExecutor;

import kotlin.jvm.functions.Function1;

import futures.BarcodeScannerFactory;

import futures.ContextSupplier;

import futures.TransformedFuture;

import java.util.List;

import java.util.concurrent.ExecutorService;

import java.util.concurrent.Executors;

import lambdas.ComposableLambdas;

import lazy.LazyListScope;

import lazy.LazyListScopeImpl;

import preview.PreviewView;

import preview.ScaleType;

import scanner.ScannerHolder;

import settings.Settings;

import tasks.ScannerCallable;

import text.KeyboardActionScope;

import searchmap.OnPoiSelected;

import wallet.addcard.UpdateCardComponentState;

/**
 * One class serves many call sites, each bound to its own id. The value handed to invoke must have
 * the type its case casts to, or the cast throws ClassCastException before any callback runs.
 */
public final class ChangePasswordCallback implements Function1 {
    /**
     * Picks the branch in invoke once and for all. Any value outside 0 to 28, negatives included,
     * takes the default branch.
     */
    public final int id;
    /**
     * Receives every event or forwarded value. The null checks give it different names per case
     * (action, onPoiClick, submitAction, barcodeCallback), but it is always this one field.
     */
    public final Function1 callback;

    public ChangePasswordCallback(int id, Function1 callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        // The callback and value checks run before anything is built, so a null input throws from
        // Intrinsics and the callback is never reached.
        switch (this.id) {
            case 0:
                // The old-password field sends each edit as its full current text, wrapped so
                // handlers can tell it from the new password.
                String oldPassword = (String) value;
                Function1 action = this.callback;
                Intrinsics.checkNotNullParameter(action, "$action");
                Intrinsics.checkNotNullParameter(oldPassword, "it");
                action.invoke(new OnOldPasswordChange(oldPassword));
                return Unit.INSTANCE;
            case 1:
                // The keyboard scope is only the receiver of the keyboard action. It is
                // null-checked and not used otherwise.
                KeyboardActionScope KeyboardActions = (KeyboardActionScope) value;
                Function1 action2 = this.callback;
                Intrinsics.checkNotNullParameter(action2, "$action");
                Intrinsics.checkNotNullParameter(KeyboardActions, "$this$KeyboardActions");
                // Sends the shared submit instance, so every submit is the same object and
                // handlers can match it by identity.
                action2.invoke(ChangePasswordNoArgEvent.submit);
                return Unit.INSTANCE;
            case 2:
                String newPassword = (String) value;
                Function1 action3 = this.callback;
                Intrinsics.checkNotNullParameter(action3, "$action");
                Intrinsics.checkNotNullParameter(newPassword, "it");
                // Same shape as id 0, but the text is wrapped as OnNewPasswordChange.
                action3.invoke(new OnNewPasswordChange(newPassword));
                return Unit.INSTANCE;
            case 3:
                String firstName = (String) value;
                Function1 action4 = this.callback;
                Intrinsics.checkNotNullParameter(action4, "$action");
                Intrinsics.checkNotNullParameter(firstName, "it");
                // Fully qualified because the app.lookup classes with the same simple names are
                // imported for ids 23 and 24. Changing the import would route profile edits to
                // lookup events.
                action4.invoke(new editprofile.OnFirstNameChange(firstName));
                return Unit.INSTANCE;
            case 4:
                String lastName = (String) value;
                Function1 action5 = this.callback;
                Intrinsics.checkNotNullParameter(action5, "$action");
                Intrinsics.checkNotNullParameter(lastName, "it");
                action5.invoke(new editprofile.OnLastNameChange(lastName));
                return Unit.INSTANCE;
            case 5:
                String phone = (String) value;
                Function1 action6 = this.callback;
                Intrinsics.checkNotNullParameter(action6, "$action");
                Intrinsics.checkNotNullParameter(phone, "it");
                // Phone text goes into the edit-profile phone event unchanged, with no formatting
                // or validation here.
                action6.invoke(new OnPhoneChange(phone));
                return Unit.INSTANCE;
            case 6:
                SearchLink searchLink = (SearchLink) value;
                Function1 action7 = this.callback;
                Intrinsics.checkNotNullParameter(action7, "$action");
                Intrinsics.checkNotNullParameter(searchLink, "it");
                // The selected search link is wrapped for the merchandise handler.
                action7.invoke(new OpenMerchandiseIntent(searchLink));
                return Unit.INSTANCE;
            case 7:
                Poi selectedPoi = (Poi) value;
                Function1 action8 = this.callback;
                Intrinsics.checkNotNullParameter(action8, "$action");
                Intrinsics.checkNotNullParameter(selectedPoi, "it");
                // A selected point of interest becomes a request to open its details.
                action8.invoke(new OpenFimsIntent(selectedPoi));
                return Unit.INSTANCE;
            case 8:
                // Unlike the other cases, the category itself is not null-checked, so a null
                // category reaches OnViewMapClick as is.
                PoiCategory poiCategory = (PoiCategory) value;
                Function1 action9 = this.callback;
                Intrinsics.checkNotNullParameter(action9, "$action");
                action9.invoke(new OnViewMapClick(poiCategory));
                return Unit.INSTANCE;
            case 9:
                Event event = (Event) value;
                Function1 action10 = this.callback;
                Intrinsics.checkNotNullParameter(action10, "$action");
                Intrinsics.checkNotNullParameter(event, "it");
                // Same as id 7, but for an Event rather than a Poi.
                action10.invoke(new OpenFimsDetailIntent(event));
                return Unit.INSTANCE;
            case 10:
                Event clickedEvent = (Event) value;
                Function1 onEventClick = this.callback;
                Intrinsics.checkNotNullParameter(onEventClick, "$onEventClick");
                Intrinsics.checkNotNullParameter(clickedEvent, "it");
                // No wrapping here: the clicked event goes to the callback as it arrived.
                onEventClick.invoke(clickedEvent);
                return Unit.INSTANCE;
            case 11:
                Poi poi = (Poi) value;
                Function1 onPoiClick = this.callback;
                Intrinsics.checkNotNullParameter(onPoiClick, "$onPoiClick");
                Intrinsics.checkNotNullParameter(poi, "it");
                // Ids 11 to 16 behave identically and forward the Poi unchanged. Each call site
                // keeps its own id.
                onPoiClick.invoke(poi);
                return Unit.INSTANCE;
            case 12:
                Poi poi2 = (Poi) value;
                Function1 onPoiClick2 = this.callback;
                Intrinsics.checkNotNullParameter(onPoiClick2, "$onPoiClick");
                Intrinsics.checkNotNullParameter(poi2, "it");
                onPoiClick2.invoke(poi2);
                return Unit.INSTANCE;
            case 13:
                Poi poi3 = (Poi) value;
                Function1 onPoiClick3 = this.callback;
                Intrinsics.checkNotNullParameter(onPoiClick3, "$onPoiClick");
                Intrinsics.checkNotNullParameter(poi3, "it");
                onPoiClick3.invoke(poi3);
                return Unit.INSTANCE;
            case 14:
                Poi poi4 = (Poi) value;
                Function1 onPoiClick4 = this.callback;
                Intrinsics.checkNotNullParameter(onPoiClick4, "$onPoiClick");
                Intrinsics.checkNotNullParameter(poi4, "it");
                onPoiClick4.invoke(poi4);
                return Unit.INSTANCE;
            case 15:
                Poi poi5 = (Poi) value;
                Function1 onPoiClick5 = this.callback;
                Intrinsics.checkNotNullParameter(onPoiClick5, "$onPoiClick");
                Intrinsics.checkNotNullParameter(poi5, "it");
                onPoiClick5.invoke(poi5);
                return Unit.INSTANCE;
            case 16:
                Poi poi6 = (Poi) value;
                Function1 onPoiClick6 = this.callback;
                Intrinsics.checkNotNullParameter(onPoiClick6, "$onPoiClick");
                Intrinsics.checkNotNullParameter(poi6, "it");
                onPoiClick6.invoke(poi6);
                return Unit.INSTANCE;
            case 17:
                LazyListScope LazyColumn = (LazyListScope) value;
                Function1 onMenuClick = this.callback;
                Intrinsics.checkNotNullParameter(onMenuClick, "$onMenuClick");
                Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                // The list is read once and its size fixed at this moment. Items added to
                // SearchLinks.links later are not included until this block runs again.
                List links = SearchLinks.links;
                LinkRenderer renderer = LinkRenderer.INSTANCE;
                int size = links.size();
                // The renderer and links provide the content type per item. Item content is built
                // from the same links list and the menu-click callback, so both lambdas index one
                // list.
                LinkItemLambda contentType = new LinkItemLambda(renderer, links, 3);
                BrowseLinkLambda itemContent = new BrowseLinkLambda(1, links, onMenuClick);
                Object lambdas = ComposableLambdas.INSTANCE;
                androidx.compose.runtime.internal.ComposableLambda composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, itemContent);
                ((LazyListScopeImpl) LazyColumn).items(size, null, contentType, composableLambda);
                return Unit.INSTANCE;
            case 18:
                // The chosen point together with its wait time is wrapped for the map's selection
                // handler.
                PoiWithWaitTime poi7 = (PoiWithWaitTime) value;
                Function1 action15 = this.callback;
                Intrinsics.checkNotNullParameter(action15, "$action");
                Intrinsics.checkNotNullParameter(poi7, "it");
                action15.invoke(new OnPoiSelected(poi7));
                return Unit.INSTANCE;
            case 19:
                KeyboardActionScope KeyboardActions2 = (KeyboardActionScope) value;
                Function1 submitAction = this.callback;
                Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                Intrinsics.checkNotNullParameter(KeyboardActions2, "$this$KeyboardActions");
                // Like id 1, the keyboard scope is unused and the shared submit singleton is sent.
                submitAction.invoke(OnSubmitClick.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                String email = (String) value;
                Function1 submitAction2 = this.callback;
                Intrinsics.checkNotNullParameter(submitAction2, "$submitAction");
                Intrinsics.checkNotNullParameter(email, "it");
                // Email text is wrapped as typed, with no validation here.
                submitAction2.invoke(new OnEmailChange(email));
                return Unit.INSTANCE;
            case 21:
                Function1 barcodeCallback = this.callback;
                Context context = (Context) value;
                Intrinsics.checkNotNullParameter(barcodeCallback, "$barcodeCallback");
                Intrinsics.checkNotNullParameter(context, "context");
                // Every call makes a new single-thread executor for camera work and hands it to
                // the listener. The view is returned at once, while scanner setup finishes
                // asynchronously.
                ExecutorService cameraExecutor = Executors.newSingleThreadExecutor();
                PreviewView previewView = new PreviewView(context);
                previewView.setScaleType(ScaleType.FILL_CENTER);
                ScannerHolder scannerHolder = ScannerHolder.INSTANCE;
                ScannerClient scannerClient;
                // Locking on the holder means two concurrent first calls cannot both build a
                // client. The second one sees the stored scanner.
                synchronized (scannerHolder.lock) {
                    scannerClient = scannerHolder.scanner;
                    // Created lazily once and shared through the holder
                    if (scannerClient == null) {
                        ScannerOptions scannerOptions = new ScannerOptions(context);
                        scannerClient = FutureAdapter.getFuture(new ScannerCallable(5, scannerHolder, scannerOptions));
                        scannerHolder.scanner = scannerClient;
                    }
                }
                // Captures this call's context so the supplier always returns the context the view
                // was built with.
                Function0 contextHolder = () -> context;
                TaskExecutor transformExecutor = Settings.create();
                TransformedFuture scannerFuture = BarcodeScannerFactory.create(scannerClient, new ContextSupplier(contextHolder), transformExecutor);
                // The listener gets the future, context, view, executor and barcode callback. It
                // runs on the executor that ContextExecutors gives for this context once the
                // future completes.
                scannerFuture.addListener(new ScannerListener(scannerFuture, context, previewView, cameraExecutor, barcodeCallback, 0), ContextExecutors.forContext(context));
                // This id returns the view instead of Unit, so its caller must treat the result as
                // the created view.
                return previewView;
            case 22:
                String scannedBarcode = (String) value;
                Function1 barcodeCallback2 = this.callback;
                Intrinsics.checkNotNullParameter(barcodeCallback2, "$barcodeCallback");
                Intrinsics.checkNotNullParameter(scannedBarcode, "barcode");
                // The decoded barcode string is forwarded unchanged.
                barcodeCallback2.invoke(scannedBarcode);
                return Unit.INSTANCE;
            case 23:
                String lookupFirstName = (String) value;
                Function1 submitAction3 = this.callback;
                Intrinsics.checkNotNullParameter(submitAction3, "$submitAction");
                Intrinsics.checkNotNullParameter(lookupFirstName, "it");
                // Uses the app.lookup name events imported at the top, not the edit-profile ones
                // from ids 3 and 4.
                submitAction3.invoke(new OnFirstNameChange(lookupFirstName));
                return Unit.INSTANCE;
            case 24:
                String lookupLastName = (String) value;
                Function1 submitAction4 = this.callback;
                Intrinsics.checkNotNullParameter(submitAction4, "$submitAction");
                Intrinsics.checkNotNullParameter(lookupLastName, "it");
                submitAction4.invoke(new OnLastNameChange(lookupLastName));
                return Unit.INSTANCE;
            case 25:
                // The page index maps to a WalletTab by its position in the entries. For example,
                // page 0 selects the first entry. An index outside the entries throws, and a null
                // Integer throws on unboxing.
                int page = ((Integer) value).intValue();
                Function1 action11 = this.callback;
                Intrinsics.checkNotNullParameter(action11, "$action");
                action11.invoke(new OnTabSelect((WalletTab) WalletTab.getEntries().get(page)));
                return Unit.INSTANCE;
            case 26:
                Extra dismissedItem = (Extra) value;
                Function1 action12 = this.callback;
                Intrinsics.checkNotNullParameter(action12, "$action");
                Intrinsics.checkNotNullParameter(dismissedItem, "dismissedItem");
                // Both swipe cases send only the ticket id, so the handler sees one event type
                // whether an Extra or a DailyTicket was swiped.
                action12.invoke(new SwipeToRemove(dismissedItem.ticketId));
                return Unit.INSTANCE;
            case 27:
                DailyTicket dismissedItem2 = (DailyTicket) value;
                Function1 action13 = this.callback;
                Intrinsics.checkNotNullParameter(action13, "$action");
                Intrinsics.checkNotNullParameter(dismissedItem2, "dismissedItem");
                action13.invoke(new SwipeToRemove(dismissedItem2.ticketId));
                return Unit.INSTANCE;
            case 28:
                WalletCategory walletCategory = (WalletCategory) value;
                Function1 action14 = this.callback;
                Intrinsics.checkNotNullParameter(action14, "$action");
                Intrinsics.checkNotNullParameter(walletCategory, "it");
                // The tapped wallet category is wrapped as a PassCategory event.
                action14.invoke(new PassCategory(walletCategory));
                return Unit.INSTANCE;
            default:
                // A null value throws NullPointerException when it is unboxed. True and false both
                // reach UpdateCardComponentState.
                boolean booleanValue = ((Boolean) value).booleanValue();
                Function1 action16 = this.callback;
                Intrinsics.checkNotNullParameter(action16, "$action");
                action16.invoke(new UpdateCardComponentState(booleanValue));
                return Unit.INSTANCE;
        }
    }
}
