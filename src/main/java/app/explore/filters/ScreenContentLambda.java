/*
 * Re-invokes one of two screen composables with all captured arguments, using twelve fields whose
 * names fit only the kind 1 screen. The constructor fixes the kind: the one taking
 * PoiCategoryValueUiModel sets kind 0 and leads to CategoryScreenFull, and the one taking Modifier
 * sets kind 1 and leads to ExploreFilterScreen. In kind 0 the Object fields are reused for the
 * filter selection and the update callbacks, so the casts in invoke must mirror each constructor's
 * assignments exactly. changed goes through updateChangedFlags after its lowest bit is set, while
 * flags is passed on untouched.
 */
package app.explore.filters;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.passes.ui.PassesState;

import app.screens.ScreensKt;

import app.state.ListState;

import app.ticket.WalletViewState;

import app.tickets2.CategoryFilter;

import categories.CategoriesState;

import explorefilter.ExploreFilterScreenKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import velvovo.PoiCategoryValueUiModel;

import app.poi2.SelectedPoiFilters;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds the Modifier in kind 1 and the category model in kind 0.
     */
    public final Object state;
    /**
     * Holds PassesState in kind 1 and SelectedPoiFilters in kind 0, not a categories state.
     */
    public final Object categoriesState;
    public final Function1 action;
    public final boolean enabled;
    /**
     * Holds WalletViewState in kind 1 and the updateMaxThrillLevel callback in kind 0.
     */
    public final Object parentState;
    public final Function1 parentAction;
    /**
     * Holds ListState in kind 1 and the onSelectFilterValue callback in kind 0.
     */
    public final Object listState;
    /**
     * Holds CategoriesState in kind 1 and the updateMinHeight callback in kind 0.
     */
    public final Object categories;
    /**
     * Holds CategoryFilter in kind 1 and the updateMaxWaitTime callback in kind 0.
     */
    public final Object categoryFilter;
    public final int changed;
    public final int flags;

    public ScreenContentLambda(Modifier modifier, PassesState passesState, Function1 action, boolean z, WalletViewState walletViewState, Function1 parentAction, ListState listState, CategoriesState categoriesState, CategoryFilter categoryFilter, int i, int i2) {
        this.kind = 1;
        this.state = modifier;
        // The passes state goes into categoriesState, and the categories state goes into
        // categories below. The default branch of invoke reads each back from those same fields.
        this.categoriesState = passesState;
        this.action = action;
        this.enabled = z;
        this.parentState = walletViewState;
        this.parentAction = parentAction;
        this.listState = listState;
        this.categories = categoriesState;
        this.categoryFilter = categoryFilter;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer comes from the first argument. The second is unboxed but unused, since
        // changed and flags are taken from the fields.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                PoiCategoryValueUiModel category = (PoiCategoryValueUiModel) this.state;
                Intrinsics.checkNotNullParameter(category, "$category");
                // Cast without a null check, as are action and parentAction in this branch.
                SelectedPoiFilters value = (SelectedPoiFilters) this.categoriesState;
                Function2 onSelectFilterValue = (Function2) this.listState;
                Intrinsics.checkNotNullParameter(onSelectFilterValue, "$onSelectFilterValue");
                Function2 updateMinHeight = (Function2) this.categories;
                Intrinsics.checkNotNullParameter(updateMinHeight, "$updateMinHeight");
                Function2 updateMaxWaitTime = (Function2) this.categoryFilter;
                Intrinsics.checkNotNullParameter(updateMaxWaitTime, "$updateMaxWaitTime");
                Function1 updateMaxThrillLevel = (Function1) this.parentState;
                Intrinsics.checkNotNullParameter(updateMaxThrillLevel, "$updateMaxThrillLevel");
                ScreensKt.CategoryScreenFull(category, this.enabled, value, this.action, this.parentAction, onSelectFilterValue, updateMinHeight, updateMaxWaitTime, updateMaxThrillLevel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return unit;
            default:
                // Modifier, ListState and CategoryFilter are cast here without null checks, unlike
                // the four objects checked below.
                Modifier modifier = (Modifier) this.state;
                PassesState passesState = (PassesState) this.categoriesState;
                Intrinsics.checkNotNullParameter(passesState, "$state");
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$action");
                WalletViewState walletViewState = (WalletViewState) this.parentState;
                Intrinsics.checkNotNullParameter(walletViewState, "$parentState");
                Function1 parentAction = this.parentAction;
                Intrinsics.checkNotNullParameter(parentAction, "$parentAction");
                CategoriesState categoriesState = (CategoriesState) this.categories;
                Intrinsics.checkNotNullParameter(categoriesState, "$categoriesState");
                ExploreFilterScreenKt.ExploreFilterScreen(modifier, passesState, action, this.enabled, walletViewState, parentAction, (ListState) this.listState, categoriesState, (CategoryFilter) this.categoryFilter, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return unit;
        }
    }

    /**
     * Sets kind 0 and spreads the callbacks over Object fields named for the other screen, as
     * listed in the field comments.
     */
    public ScreenContentLambda(PoiCategoryValueUiModel poiCategoryValueUiModel, boolean z, SelectedPoiFilters selectedPoiFilters, Function1 action, Function1 parentAction, Function2 onSelectFilterValue, Function2 updateMinHeight, Function2 updateMaxWaitTime, Function1 updateMaxThrillLevel, int i, int i2) {
        this.kind = 0;
        this.state = poiCategoryValueUiModel;
        this.enabled = z;
        this.categoriesState = selectedPoiFilters;
        this.action = action;
        this.parentAction = parentAction;
        this.listState = onSelectFilterValue;
        this.categories = updateMinHeight;
        this.categoryFilter = updateMaxWaitTime;
        this.parentState = updateMaxThrillLevel;
        this.changed = i;
        this.flags = i2;
    }
}
