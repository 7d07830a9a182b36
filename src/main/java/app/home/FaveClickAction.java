/*
 * Zero-argument callback that sends one event about a favorite to a captured handler. Variants 0
 * and 2 send OnPoiClick, and every other variant sends OnFavoriteRemove, each built from the
 * model's fimsId. FaveCardsRenderer creates and remembers these and passes them to
 * RemovableItemCard as click and remove callbacks.
 */
package app.home;

import app.homefavorite.HomeFavoriteUiModel;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class FaveClickAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final HomeFavoriteUiModel model;
    public final Function1 submitAction;

    public FaveClickAction(Function1 submitAction, HomeFavoriteUiModel model, int variant) {
        this.variant = variant;
        this.model = model;
        this.submitAction = submitAction;
    }

    @Override
    public final Object invoke() {
        Unit unit = kotlin.Unit.INSTANCE;
        HomeFavoriteUiModel model = this.model;
        Function1 submitAction = this.submitAction;
        // Both captured fields are checked for null again at call time; a null fails with the name
        // $submitAction or $model before any event is sent.
        switch (this.variant) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$model");
                submitAction.invoke(new OnPoiClick(model.fimsId));
                return unit;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$model");
                submitAction.invoke(new OnFavoriteRemove(model.fimsId));
                return unit;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$model");
                submitAction.invoke(new OnPoiClick(model.fimsId));
                return unit;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$model");
                submitAction.invoke(new OnFavoriteRemove(model.fimsId));
                return unit;
        }
    }
}
