/*
 * Holds up to three captured arguments and two integer flag words, and when invoke is called with
 * a Composer and an Integer it uses selector to pick one of nineteen composable functions and
 * calls it again with those arguments. Each constructor decides which of value0, value1 and value2
 * carries which argument, and the matching case in invoke must cast them back from the same slots,
 * so a constructor and its case have to change together. Selectors 0 to 17 have their own cases,
 * and every other value falls through to the rewards screen. Before each call, the required
 * arguments are null-checked by name, and one flag word is passed on with its lowest bit set.
 */
package app.verification.ui;

import androidx.compose.foundation.layout.RowScope;

import app.commerce2.ExploreComposables;

import app.park.Park;

import app.poidetails.PassPerkComposables;
import app.poidetails.RewardsComposables;
import app.poidetails.TicketComposables;

import app.screens.ScreenComposables;

import app.tickets2.BeldaVexType;

import app.ui3.ComposableUtilsKt;

import app.ui.compose2.AppComposables;

import app.ui.screens.RideScreensKt;

import kotlin.jvm.internal.Intrinsics;

import sheet.BottomSheetState;

import action.ActionState;

import com.zenvinix.mobile.cedarfair.wallet.add.AddPassOrTicketViewModel;

import controls.ActionComposables;

import view.CoverImageSource;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import java.util.List;

import favorites.FavoriteUiModel;

import androidx.compose.ui.text.TextStyle;

import graphics.BarcodeOptions;

import barcode.BarcodeComposables;

import rewards.RewardsState;

import torrovex.PassPerkState;

import signin.SignInUiState;

import composables.PoiActionsKt;
import composables.PoiFooterKt;
import poi.PoiMediaComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

// Recomposition callback shared by several composables; the selector picks which one is re-invoked.
public final class ComposeRenderer implements Function2 {
    /**
     * Flag word for most cases, passed on with its lowest bit set; in cases 5 and 10 it is instead
     * passed through unchanged as an ordinary int argument.
     */
    public final int $changed;
    /**
     * Second flag word, passed through unchanged in most cases; in cases 5 and 10 it is the word
     * that gets its lowest bit set and is passed last.
     */
    public final int $changed1;
    /**
     * Usually the Modifier, but cases 4, 5, 10 and 17 keep the title, the RowScope receiver, the
     * favorite model or the pass-perk state here instead.
     */
    public final Object value0;
    /**
     * Case-specific argument, cast back by invoke to whatever type the selected case expects; a
     * constructor that fills the slots for a different selector fails there with
     * ClassCastException.
     */
    public final Object value1;
    public final Object value2;
    /**
     * Fixed at construction and read only by the switch in invoke.
     */
    public final int selector;

    /**
     * General form: the caller passes the selector and fills the slots in order, so it must
     * already know which slot each case reads.
     */
    public ComposeRenderer(int $changed, int $changed1, int selector, Object value0, Object value1, Object value2) {
        this.selector = selector;
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    /**
     * Fixes selector 10; the click callback goes to value2 and the remove callback to value1, the
     * same crossed slots case 10 reads back, and the first int ends up as the plain argument case
     * 10 passes on.
     */
    public ComposeRenderer(int $changed, FavoriteUiModel favoriteUiModel, Function1 onFavoriteClick, Function1 onFavoriteRemoveClick, int $changed1) {
        this.selector = 10;
        this.$changed = $changed;
        this.value0 = favoriteUiModel;
        this.value2 = onFavoriteClick;
        this.value1 = onFavoriteRemoveClick;
        this.$changed1 = $changed1;
    }

    /**
     * Fixes selector 5; both resource ids are boxed Integers that invoke never null-checks, so
     * either may be null.
     */
    public ComposeRenderer(RowScope $this_CfSimplifiedTopNavigationTitle, int $changed, Integer beldaVexHeaderResId, Integer labelResId, int $changed1) {
        this.selector = 5;
        this.value0 = $this_CfSimplifiedTopNavigationTitle;
        this.$changed = $changed;
        this.value1 = beldaVexHeaderResId;
        this.value2 = labelResId;
        this.$changed1 = $changed1;
    }

    /**
     * Puts the Modifier in value0 and the other two arguments in value1 and value2, the layout
     * read by cases such as 3, 8 and 16; the selector comes last here.
     */
    public ComposeRenderer(Object value1, Object value2, Modifier modifier, int $changed, int $changed1, int selector) {
        this.selector = selector;
        this.value1 = value1;
        this.value2 = value2;
        this.value0 = modifier;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    /**
     * Fixes selector 7, with the dietary text in value1, the Modifier in value0 and the text style
     * in value2.
     */
    public ComposeRenderer(String dietary, Modifier modifier, TextStyle buttonTextStyle, int $changed, int $changed1) {
        this.selector = 7;
        this.value1 = dietary;
        this.value0 = modifier;
        this.value2 = buttonTextStyle;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    /**
     * Fixes selector 17, with the state in value0, the initial pass in value1 and the action in
     * value2.
     */
    public ComposeRenderer(PassPerkState state, Function1 action, String initialPass, int $changed, int $changed1) {
        this.selector = 17;
        this.value0 = state;
        this.value2 = action;
        this.value1 = initialPass;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Modifier modifier;
        Composer $composer;

        switch (this.selector) {
            // Selector 0: the state and submit callback are null-checked, while the Modifier may
            // be null.
            case 0 -> {
                modifier = (Modifier) this.value0;
                ResetPasswordVerificationUiState state = (ResetPasswordVerificationUiState) this.value1;
                Function1 submitAction = (Function1) this.value2;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Throws NullPointerException naming the captured value if it is null, before any
                // composable is called.
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                // $changed | 1 sets the lowest flag bit, which Compose reads as a forced call
                // instead of a skip; for example, a stored 6 becomes 7 before updateChangedFlags.
                // $changed1 passes through untouched.
                RideScreensKt.ResetPasswordVerificationScreen(modifier, state, submitAction, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;

            }
            // Selector 1 uses the same slot layout as selector 0, but takes a SignInUiState.
            case 1 -> {
                modifier = (Modifier) this.value0;
                SignInUiState state = (SignInUiState) this.value1;
                Function1 submitAction = (Function1) this.value2;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                AppComposables.WelcomeContent(modifier, state, submitAction, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;

            }
            // Selector 2: the text and click callback are checked, while the Modifier is not.
            case 2 -> {
                modifier = (Modifier) this.value0;
                String text = (String) this.value1;
                Function0 onClick = (Function0) this.value2;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(text, "$text");
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                // actionButton takes the two flag words first and the Composer before the
                // Modifier, unlike the other targets.
                PoiActionsKt.actionButton(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1, $composer, modifier, text, onClick);
                return Unit.INSTANCE;
            }
            // Selector 3: nothing is null-checked, and both slots hold Strings, so swapping
            // country name and pass count at construction would not fail a cast but would pass the
            // values in the wrong places.
            case 3 -> {
                String countryName = (String) this.value1;
                String passCount = (String) this.value2;
                modifier = (Modifier) this.value0;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                com.bumptech.glide.CardComposables.passCountRow(countryName, passCount, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            }
            // Selector 4 has no Modifier: value0 is the title, and none of the three values is
            // null-checked.
            case 4 -> {
                String title = (String) this.value0;
                CoverImageSource coverImage = (CoverImageSource) this.value1;
                Function2 content = (Function2) this.value2;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                AppComposables.PoiCoverImage(title, coverImage, content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;

            }
            // Selector 5: only the RowScope receiver is checked, and the two resource ids go
            // through even when null.
            case 5 -> {
                RowScope $this$CfSimplifiedTopNavigationTitle = (RowScope) this.value0;
                Integer beldaVexHeaderResId = (Integer) this.value1;
                Integer labelResId = (Integer) this.value2;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter($this$CfSimplifiedTopNavigationTitle, "$this_CfSimplifiedTopNavigationTitle");
                // $changed goes between the receiver and the ids as a plain int, and the flag bit
                // is set on $changed1, which is passed last.
                PoiFooterKt.CfSimplifiedTopNavigationTitle($this$CfSimplifiedTopNavigationTitle, this.$changed, beldaVexHeaderResId, labelResId, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1));
                return Unit.INSTANCE;
            }
            // Selector 6: the click callback and content are checked, while the Modifier is not.
            case 6 -> {
                modifier = (Modifier) this.value0;
                Function0 onClick = (Function0) this.value1;
                Function2 content = (Function2) this.value2;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Intrinsics.checkNotNullParameter(content, "$content");
                ExploreComposables.AttractionCard(modifier, onClick, content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            }
            // Selector 7: only the dietary text is checked, and the text style may be null.
            case 7 -> {
                String dietary = (String) this.value1;
                modifier = (Modifier) this.value0;
                TextStyle buttonTextStyle = (TextStyle) this.value2;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(dietary, "$dietary");
                AppComposables.DietaryOptionsSection(dietary, modifier, buttonTextStyle, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            }
            // Selector 8: the media list and fullscreen callback are checked, and the Modifier
            // comes third in the call.
            case 8 -> {
                List mediaList = (List) this.value1;
                Function2 onFullscreenVideoClick = (Function2) this.value2;
                modifier = (Modifier) this.value0;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(mediaList, "$mediaList");
                Intrinsics.checkNotNullParameter(onFullscreenVideoClick, "$onFullscreenVideoClick");
                ComposableUtilsKt.MediaGallery(mediaList, onFullscreenVideoClick, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;

            }
            // Selector 9: no value is null-checked before the media section is called.
            case 9 -> {
                modifier = (Modifier) this.value0;
                String poiTitle = (String) this.value1;
                List mediaList = (List) this.value2;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                PoiMediaComposables.mediaSection(modifier, poiTitle, mediaList, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            }
            // Selector 10: all three captured values are checked, reading the callbacks from their
            // crossed slots.
            case 10 -> {
                FavoriteUiModel favoriteUiModel = (FavoriteUiModel) this.value0;
                Function1 onFavoriteClick = (Function1) this.value2;
                Function1 onFavoriteRemoveClick = (Function1) this.value1;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(favoriteUiModel, "$favoriteUiModel");
                Intrinsics.checkNotNullParameter(onFavoriteClick, "$onFavoriteClick");
                Intrinsics.checkNotNullParameter(onFavoriteRemoveClick, "$onFavoriteRemoveClick");
                // Same ordering as selector 5: $changed is a plain leading argument, and $changed1
                // carries the flag bit.
                ScreenComposables.favoriteCard(this.$changed, favoriteUiModel, onFavoriteClick, onFavoriteRemoveClick, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1));
                return Unit.INSTANCE;
            }
            // Selector 11: the park and switch callback are checked, while the Modifier is not.
            case 11 -> {
                modifier = (Modifier) this.value0;
                Park currentPark = (Park) this.value1;
                Function0 onSwitchParkClick = (Function0) this.value2;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(currentPark, "$currentPark");
                Intrinsics.checkNotNullParameter(onSwitchParkClick, "$onSwitchParkClick");
                com.bumptech.glide.CardComposables.currentParkHeader(modifier, currentPark, onSwitchParkClick, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            }
            // Selector 12: only the text is checked, so the HTML content function may be null.
            case 12 -> {
                modifier = (Modifier) this.value0;
                String expandedText = (String) this.value1;
                Function2 expandedHtmlContent = (Function2) this.value2;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(expandedText, "$expandedText");
                PoiFooterKt.expandableText(modifier, expandedText, expandedHtmlContent, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            }
            // Selector 13: the sheet state is checked, but the view model is passed without a
            // check.
            case 13 -> {
                modifier = (Modifier) this.value0;
                AddPassOrTicketViewModel addPassOrTicketViewModel = (AddPassOrTicketViewModel) this.value1;
                BottomSheetState bottomSheetNavigatorSheetState = (BottomSheetState) this.value2;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(bottomSheetNavigatorSheetState, "$bottomSheetNavigatorSheetState");
                TicketComposables.addPassOrTicketSheet(modifier, addPassOrTicketViewModel, bottomSheetNavigatorSheetState, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            }
            // Selector 14: the barcode string is checked, while the options may be null.
            case 14 -> {
                modifier = (Modifier) this.value0;
                String barcode = (String) this.value1;
                BarcodeOptions options = (BarcodeOptions) this.value2;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(barcode, "$barcode");
                BarcodeComposables.barcodeView(modifier, barcode, options, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;

            }
            // Selector 15: the ActionState and action callback are both checked.
            case 15 -> {
                modifier = (Modifier) this.value0;
                ActionState state1 = (ActionState) this.value1;
                Function1 action = (Function1) this.value2;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(state1, "$state");
                Intrinsics.checkNotNullParameter(action, "$action");
                ActionComposables.actionContent(modifier, state1, action, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;

            }
            // Selector 16: the ticket name and type are checked, and the Modifier comes third in
            // the call.
            case 16 -> {
                String ticketName = (String) this.value1;
                BeldaVexType type = (BeldaVexType) this.value2;
                modifier = (Modifier) this.value0;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(ticketName, "$ticketName");
                Intrinsics.checkNotNullParameter(type, "$type");
                TicketComposables.ticketHeader(ticketName, type, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            }
            // Selector 17: the state and initial pass are checked, but the action callback is not.
            case 17 -> {
                PassPerkState passPerkState = (PassPerkState) this.value0;
                Function1 action = (Function1) this.value2;
                String initialPass = (String) this.value1;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(passPerkState, "$state");
                Intrinsics.checkNotNullParameter(initialPass, "$initialPass");
                PassPerkComposables.passPerks(passPerkState, action, initialPass, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            }

            // Reached for any selector outside 0 to 17, for example 18 or -1, and shows the
            // rewards screen with a null-checked state and callback.
            default -> {
                modifier = (Modifier) this.value0;
                RewardsState state2 = (RewardsState) this.value1;
                Function0 onSeeRewardsClick = (Function0) this.value2;
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(state2, "$state");
                Intrinsics.checkNotNullParameter(onSeeRewardsClick, "$onSeeRewardsClick");
                RewardsComposables.rewardsScreen(modifier, state2, onSeeRewardsClick, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
