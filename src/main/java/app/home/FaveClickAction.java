package app.home;

import app.homefavorite.HomeFavoriteUiModel;

import i60.b0_2;

import app.wallet.ui.d0_2;

import v60.k_2;

/**
 * Variants 0 and 2 send OnPoiClick, 1 and any other value send OnFavoriteRemove, each carrying the
 * model's fimsId.
 */
public final class FaveClickAction implements v60.a_2 {
    public final int variant;
    public final HomeFavoriteUiModel model;
    public final k_2 submitAction;

    public FaveClickAction(k_2 submitAction, HomeFavoriteUiModel model, int variant) {
        this.variant = variant;
        this.model = model;
        this.submitAction = submitAction;
    }

    @Override
    public final Object invoke() {
        b0_2 unit = b0_2.a;
        HomeFavoriteUiModel model = this.model;
        k_2 submitAction = this.submitAction;
        switch (this.variant) {
            case 0:
                d0_2.m(submitAction, "$submitAction");
                d0_2.m(model, "$model");
                submitAction.invoke(new OnPoiClick(model.fimsId));
                return unit;
            case 1:
                d0_2.m(submitAction, "$submitAction");
                d0_2.m(model, "$model");
                submitAction.invoke(new OnFavoriteRemove(model.fimsId));
                return unit;
            case 2:
                d0_2.m(submitAction, "$submitAction");
                d0_2.m(model, "$model");
                submitAction.invoke(new OnPoiClick(model.fimsId));
                return unit;
            default:
                d0_2.m(submitAction, "$submitAction");
                d0_2.m(model, "$model");
                submitAction.invoke(new OnFavoriteRemove(model.fimsId));
                return unit;
        }
    }
}
