/*
 * Replays one composable call from arguments kept in four untyped object slots and two int words,
 * so the Compose runtime can call the same composable again through a plain Function2. A
 * constructor fills the slots and fixes the key. invoke, given the composer, casts each slot to
 * the type that key's composable expects, null-checks some of them, and calls the composable with
 * the composer, the adjusted changed word and the default mask. What each slot holds depends on
 * the key, so an instance only works when its constructor filled the slots in the layout its case
 * reads. Each branch returns Unit and no field changes after construction.
 */
package app.ui.actions;

import a1.w1_2;

import accessibility.ConfirmationState;
import accessibility.CountDownState;

import com.zenvinix.mobile.cedarfair.core.ui.contact.ContactFormViewModel;

import common.CoroutineLauncher;

import contact.ContactFormKt;

import details.DetailsConfig;

import androidx.compose.ui.Modifier;

import app.homefavorite.HomeFavoriteUiModel;

import kotlin.Unit;
import i60.e_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;
import java.util.Set;

import m2.j_2;

import mapper.SnackbarDelegate;

import androidx.compose.ui.text.TextStyle;

import offers.OfferItem;

import app.park.Park;

import composables.MainScreensKt;
import composables.PoiFooterKt;
import poi.TicketCardKt;

import poidetails.AppScreens;
import app.poidetails.PoiDetailsKt;

import velvovo.PoiCategoryFilterUiModel;

import app.ui.product.ProductScreens;

import productimages.ProductImagesState;

import app.resetpassword.ResetPasswordUpdateUiState;

import s1.h3_2;

import screens.DatePickerKt;
import app.screens.ScreenComposablesKt;

import app.tickets2.CategoryFilter;
import app.tickets2.BeldaVexType;
import app.tickets2.Ticket;

import app.ui.AppScreensKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Recomposition lambda that calls one composable again with its captured arguments; {@link #key} selects which. */
public final class ComposeContentLambda implements Function2 {
    /**
     * Holds a Modifier for every key except 3, 7 and 11, where it carries the picker state, the
     * title string and the favorite model instead.
     */
    public final Object firstArg;
    /**
     * Picks the branch in invoke: keys 0 to 17 have their own case, and every other int reaches
     * the modal-sheet default.
     */
    public final int key;
    /** Changed flags for most composables; the item index for key 11. */
    public final int changed;
    /**
     * The default branch hands it to ModalSheet as a plain Object with no cast, so any type is
     * accepted there; every other key casts it to a concrete type.
     */
    public final Object secondArg;
    /**
     * Cast per key to a callback, a list, a string, Function3 content or a domain value; key 11
     * reads its remove callback from here.
     */
    public final Object thirdArg;
    /**
     * Holds a callback for most keys, but for keys 4, 7, 10, 11, 16 and 17 it carries a text
     * style, a note string, a date, a tag prefix, an image URL or a category.
     */
    public final Object fourthArg;
    /** Default-argument mask for most composables; the changed flags for key 11. */
    public final int defaults;

    /**
     * Stores every argument as given with no checks; nothing here confirms that the slot types
     * match what the chosen key will cast to.
     */
    public ComposeContentLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int changed, int defaults, int key) {
        this.key = key;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Same fields as the first constructor, but the Modifier modifier comes last. The callers decide
     * the order, and the stored slots do not change.
     */
    public ComposeContentLambda(Object secondArg, Object thirdArg, Object fourthArg, Modifier firstArg, int changed, int defaults, int key) {
        this.key = key;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.firstArg = firstArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Takes typed callbacks for the slots. fourthArg is the Function1 and secondArg is the Function0, and
     * invoke casts them back by slot, not by parameter order.
     */
    public ComposeContentLambda(Object firstArg, Function1 fourthArg, Function0 secondArg, e_2 thirdArg, int changed, int defaults, int key) {
        this.key = key;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Calls the selected composable again with the captured arguments. Most cases pass the changed
     * flags with bit 1 set through RecomposeScopeImplKt.r, plus the default mask. The casts fail at runtime if a
     * constructor filled the slots for a different key.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        // Every slot is copied into a local up front, and each case then casts just the ones its
        // composable needs, in the order that composable takes them.
        Object secondArg = this.secondArg;
        int changed = this.changed;
        Unit unit = kotlin.Unit.INSTANCE;
        int key = this.key;
        Object firstArg = this.firstArg;
        Object fourthArg = this.fourthArg;
        Object thirdArg = this.thirdArg;
        // A cast of null never throws in Java, so an empty slot passes every cast and only fails
        // if that slot also goes through checkNotNullParameter or the composable dereferences it.
        switch (key) {
            case 0: {
                Modifier modifier = (Modifier) firstArg;
                ConfirmationState state = (ConfirmationState) secondArg;
                CountDownState countDownState = (CountDownState) thirdArg;
                Function1 submitAction = (Function1) fourthArg;
                int defaults = this.defaults;
                // checkNotNullParameter throws before anything renders when a required slot is
                // null; no case ever checks the Modifier, so a null one is passed through.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$state");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countDownState, "$countDownState");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                // changed | 1 sets the lowest bit, so a stored 6 becomes 7 and a stored 7 stays 7,
                // and updateChangedFlags then turns that word into the flags handed to the
                // composable; defaults goes through untouched.
                ScreenComposablesKt.AccessibilityConfirmation(modifier, state, countDownState, submitAction, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            case 1: {
                Modifier modifier = (Modifier) firstArg;
                ResetPasswordUpdateUiState state = (ResetPasswordUpdateUiState) secondArg;
                j_2 options = (j_2) thirdArg;
                Function1 submitAction = (Function1) fourthArg;
                int defaults = this.defaults;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$state");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                // options is cast but not null-checked, so a null there reaches ResetPasswordForm
                // as is.
                AppScreens.ResetPasswordForm(modifier, state, options, submitAction, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            case 2: {
                Modifier modifier = (Modifier) firstArg;
                Ticket ticket = (Ticket) secondArg;
                Function0 onClick = (Function0) thirdArg;
                Function0 onActivatePass = (Function0) fourthArg;
                int defaults = this.defaults;
                // All three non-Modifier slots are checked in slot order, so a null ticket is
                // reported ahead of a null callback.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticket, "$ticket");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onClick");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onActivatePass, "$onActivatePass");
                TicketCardKt.TicketCard(modifier, ticket, onClick, onActivatePass, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            // Key 3 takes the picker state from firstArg, the change callback from fourthArg,
            // dismiss from secondArg and select from thirdArg. The slot order differs from the
            // call order. onSelect and pickerState do not go through Intrinsics.m.
            case 3: {
                // As a result, pickerState and onSelect may both be null when DatePickerDialog is
                // called, while a null change or dismiss callback throws first.
                h3_2 pickerState = (h3_2) firstArg;
                Function1 onDatePickerChange = (Function1) fourthArg;
                Function0 dismiss = (Function0) secondArg;
                Function1 onSelect = (Function1) thirdArg;
                int defaults = this.defaults;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDatePickerChange, "$onDatePickerChange");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dismiss, "$dismiss");
                DatePickerKt.DatePickerDialog(pickerState, onDatePickerChange, dismiss, onSelect, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            case 4: {
                Modifier modifier = (Modifier) firstArg;
                String text = (String) secondArg;
                List links = (List) thirdArg;
                TextStyle textStyle = (TextStyle) fourthArg;
                int defaults = this.defaults;
                // Only text and links are checked, so a null textStyle is passed to linkedText
                // unchanged.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "$text");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(links, "$links");
                PoiDetailsKt.linkedText(modifier, text, links, textStyle, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            // The subtitle does not go through Intrinsics.m, unlike the title and the click callback.
            case 5: {
                // The subtitle may therefore be null when Snackbar receives it, while a null title
                // or onClick makes checkNotNullParameter throw first.
                Modifier modifier = (Modifier) firstArg;
                String title = (String) secondArg;
                String subtitle = (String) thirdArg;
                Function0 onClick = (Function0) fourthArg;
                int defaults = this.defaults;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "$title");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onClick");
                SnackbarDelegate.Snackbar(modifier, title, subtitle, onClick, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            // Key 6 makes no Intrinsics.m calls before rendering the contact form.
            case 6: {
                Modifier modifier = (Modifier) firstArg;
                ContactFormViewModel contactFormViewModel = (ContactFormViewModel) secondArg;
                Function0 onBack = (Function0) thirdArg;
                Function0 onSubmitted = (Function0) fourthArg;
                int defaults = this.defaults;
                ContactFormKt.ContactForm(modifier, contactFormViewModel, onBack, onSubmitted, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            case 7: {
                // This key has no Modifier: the four slots are all strings, and only title and
                // value are null-checked, so detail and note may reach showDetailRow as null.
                String title = (String) firstArg;
                String value = (String) secondArg;
                String detail = (String) thirdArg;
                String note = (String) fourthArg;
                int defaults = this.defaults;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "$title");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "$value");
                ProductScreens.showDetailRow(title, value, detail, note, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            case 8: {
                Modifier modifier = (Modifier) firstArg;
                // The search callback comes from fourthArg and the icon and close callbacks come
                // from secondArg and thirdArg, matching the slot split the Function1/Function0
                // constructor produces; all three are null-checked.
                Function1 onSearch = (Function1) fourthArg;
                Function0 onIconClick = (Function0) secondArg;
                Function0 onSearchCloseClick = (Function0) thirdArg;
                int defaults = this.defaults;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSearch, "$onSearch");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIconClick, "$onIconClick");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSearchCloseClick, "$onSearchCloseClick");
                PoiFooterKt.SearchBar(modifier, onSearch, onIconClick, onSearchCloseClick, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            case 9: {
                Modifier modifier = (Modifier) firstArg;
                PoiCategoryFilterUiModel filter = (PoiCategoryFilterUiModel) secondArg;
                List values = (List) thirdArg;
                Function1 onSelectFilterValue = (Function1) fourthArg;
                int defaults = this.defaults;
                // values is left unchecked, unlike filter and onSelectFilterValue.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filter, "$filter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSelectFilterValue, "$onSelectFilterValue");
                CoroutineLauncher.FilterValueList(modifier, filter, values, onSelectFilterValue, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            case 10: {
                List list = (List) secondArg;
                DetailsConfig config = (DetailsConfig) thirdArg;
                Date date = (Date) fourthArg;
                // The Modifier is read last and passed fourth, after list, config and date; none
                // of the four slots is null-checked in this case.
                Modifier modifier = (Modifier) firstArg;
                int defaults = this.defaults;
                AppScreensKt.showDetailsSection(list, config, date, modifier, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            case 11: {
                HomeFavoriteUiModel model = (HomeFavoriteUiModel) firstArg;
                Function0 onClick = (Function0) secondArg;
                Function0 onRemove = (Function0) thirdArg;
                String testTagPrefix = (String) fourthArg;
                // All four slots are checked, so no argument HomeFavoriteItem gets from a slot is
                // null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$model");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onClick");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRemove, "$onRemove");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(testTagPrefix, "$testTagPrefix");
                // This call takes no default mask: changed goes in front as a plain int, and
                // defaults, with its lowest bit set, becomes the changed word. For example,
                // changed 2 and defaults 4 give HomeFavoriteItem(2, model, onClick, onRemove,
                // testTagPrefix, composer, updateChangedFlags(5)).
                AppScreens.HomeFavoriteItem(changed, model, onClick, onRemove, testTagPrefix, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaults | 1));
                return unit;
            }
            case 12: {
                Modifier modifier = (Modifier) firstArg;
                ProductImagesState imagesState = (ProductImagesState) secondArg;
                OfferItem item = (OfferItem) thirdArg;
                Function1 submitAction = (Function1) fourthArg;
                int defaults = this.defaults;
                // Only submitAction is checked, so imagesState and item may reach
                // showProductImages as null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                ProductScreens.showProductImages(modifier, imagesState, item, submitAction, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            case 13: {
                Modifier modifier = (Modifier) firstArg;
                OfferItem item = (OfferItem) secondArg;
                Function0 onSeeMoreDetailsClick = (Function0) thirdArg;
                Function1 onHandleLink = (Function1) fourthArg;
                int defaults = this.defaults;
                // All three non-Modifier slots are checked in the same order the call takes them,
                // so the first null among item, the see-more callback and the link handler names
                // the failure.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSeeMoreDetailsClick, "$onSeeMoreDetailsClick");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onHandleLink, "$onHandleLink");
                MainScreensKt.OfferListItem(modifier, item, onSeeMoreDetailsClick, onHandleLink, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            case 14: {
                Modifier modifier = (Modifier) firstArg;
                w1_2 contentPadding = (w1_2) secondArg;
                List events = (List) thirdArg;
                Function1 onEventClicked = (Function1) fourthArg;
                int defaults = this.defaults;
                // Padding, events and the click callback are all checked, so a null one throws
                // before showEventCarousel is called.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentPadding, "$contentPadding");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(events, "$events");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onEventClicked, "$onEventClicked");
                ProductScreens.showEventCarousel(modifier, contentPadding, events, onEventClicked, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            // Key 15 leaves the selected park out of Intrinsics.m, while the set of parks and the
            // callback are both passed through it.
            case 15: {
                Modifier modifier = (Modifier) firstArg;
                Set parks = (Set) secondArg;
                Park park = (Park) thirdArg;
                Function1 onParkSelected = (Function1) fourthArg;
                int defaults = this.defaults;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parks, "$parks");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onParkSelected, "$onParkSelected");
                com.bumptech.glide.c_2.e(modifier, parks, park, onParkSelected, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            case 16: {
                Modifier modifier = (Modifier) firstArg;
                String productName = (String) secondArg;
                String productPrice = (String) thirdArg;
                String productImageUrl = (String) fourthArg;
                int defaults = this.defaults;
                // Checks run in slot order, so with both name and price null the exception names
                // productName.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productName, "$productName");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPrice, "$productPrice");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageUrl, "$productImageUrl");
                PoiFooterKt.ProductSummary(modifier, productName, productPrice, productImageUrl, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            case 17: {
                Modifier modifier = (Modifier) firstArg;
                CategoryFilter type = (CategoryFilter) secondArg;
                BeldaVexType beldaVexType = (BeldaVexType) thirdArg;
                String category = (String) fourthArg;
                int defaults = this.defaults;
                // beldaVexType is the one data slot not checked, so it may reach CategoryHeader as
                // null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "$type");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "$category");
                CoroutineLauncher.CategoryHeader(modifier, type, beldaVexType, category, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            default: {
                // Reached by every key not matched above, so an instance built with an unlisted
                // key such as 18 or -1 renders ModalSheet; the casts here run in a different order
                // from the call, which takes secondArg, content, onDismiss and then modifier.
                Function3 content = (Function3) thirdArg;
                Function1 onDismiss = (Function1) fourthArg;
                Modifier modifier = (Modifier) firstArg;
                int defaults = this.defaults;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "$content");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                CoroutineLauncher.ModalSheet(secondArg, content, onDismiss, modifier, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
        }
    }

    /**
     * Fixes the key at 11 and takes the changed int first, so this overload only builds instances
     * for the favorite-item case; it is the one constructor that takes no key argument.
     */
    public ComposeContentLambda(int changed, HomeFavoriteUiModel firstArg, Function0 secondArg, Function0 thirdArg, String fourthArg, int defaults) {
        this.key = 11;
        this.changed = changed;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.defaults = defaults;
    }
}
