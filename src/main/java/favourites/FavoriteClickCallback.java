/*
 * Turns a stored favourite into a no-argument callback that passes the favourite's fimsId to a
 * one-argument handler and returns Unit. The int given at construction picks a branch: 0, or any
 * other value. Both branches call the same handler with the same id. They differ only in the
 * parameter name that a failed null check reports.
 */
package favourites;

import app.homefavorite.HomeFavoriteUiModel;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the favourite's id to either the click or the remove-click callback.
 */
public final class FavoriteClickCallback implements kotlin.jvm.functions.Function0 {
    /**
     * Branch selector: 0 takes the first case and every other value takes the default case; no
     * range check is made.
     */
    public final int $diamondFactoryReferenceCount;
    public final HomeFavoriteUiModel favoriteUiModel;
    public final kotlin.jvm.functions.Function1 onFavoriteAction;

    public FavoriteClickCallback(kotlin.jvm.functions.Function1 clickHandler, HomeFavoriteUiModel favoriteUiModel, int index) {
        this.$diamondFactoryReferenceCount = index;
        this.onFavoriteAction = clickHandler;
        this.favoriteUiModel = favoriteUiModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = kotlin.Unit.INSTANCE;
        int index = this.$diamondFactoryReferenceCount;
        HomeFavoriteUiModel model = this.favoriteUiModel;
        kotlin.jvm.functions.Function1 clickHandler = this.onFavoriteAction;
        // A null handler or model throws before the handler runs, naming the parameter in the
        // message; for example, index 1 with a null handler reports "$onFavoriteRemoveClick".
        switch (index) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$onFavoriteClick");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$favoriteUiModel");
                clickHandler.invoke(model.fimsId);
                return unit;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$onFavoriteRemoveClick");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$favoriteUiModel");
                clickHandler.invoke(model.fimsId);
                return unit;
        }
    }
}
