package favourites;

import favouritemodel.FavoriteUiModel;

import i60.b0_2;

import app.wallet.ui.d0_2;

/**
 * Passes the favourite's id to either the click or the remove-click callback.
 */
public final class FavoriteClickCallback implements v60.a_2 {
    public final int $diamondFactoryReferenceCount;
    public final FavoriteUiModel favoriteUiModel;
    public final v60.k_2 onFavoriteAction;

    public FavoriteClickCallback(v60.k_2 clickHandler, FavoriteUiModel favoriteUiModel, int index) {
        this.$diamondFactoryReferenceCount = index;
        this.onFavoriteAction = clickHandler;
        this.favoriteUiModel = favoriteUiModel;
    }

    @Override
    public final Object invoke() {
        b0_2 unit = b0_2.a;
        int index = this.$diamondFactoryReferenceCount;
        FavoriteUiModel model = this.favoriteUiModel;
        v60.k_2 clickHandler = this.onFavoriteAction;
        // Index 0 is the click callback and any other index is the remove-click callback; both
        // pass the same fimsId, so the difference lies only in which handler was supplied.
        switch (index) {
            case 0:
                d0_2.m(clickHandler, "$onFavoriteClick");
                d0_2.m(model, "$favoriteUiModel");
                // The handler gets only the id, not the whole model, so it must look the favourite
                // up by fimsId.
                clickHandler.invoke(model.fimsId);
                return unit;
            default:
                d0_2.m(clickHandler, "$onFavoriteRemoveClick");
                d0_2.m(model, "$favoriteUiModel");
                clickHandler.invoke(model.fimsId);
                return unit;
        }
    }
}
