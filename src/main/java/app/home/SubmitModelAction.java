/*
 * No-argument click callback for one featured show or event. It turns the stored
 * FeaturedShowEventUiModel into a HomeEvent and hands it to the stored handler. ENTERTAINMENT
 * items become OnPoiClick, and every other type, UNKNOWN included, becomes OnEventClick; both are
 * keyed by the model's fimsId.
 */
package app.home;

import app.events.EventType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.uimodel.FeaturedShowEventUiModel;

public final class SubmitModelAction implements Function0 {
    public final int classId;
    public final FeaturedShowEventUiModel model;
    public final Function1 submitAction;

    /**
     * The model and handler are captured once and reused on every invoke; classId only selects a
     * branch of the switch.
     */
    public SubmitModelAction(FeaturedShowEventUiModel featuredShowEventUiModel, Function1 clickHandler, int classId) {
        this.classId = classId;
        this.model = featuredShowEventUiModel;
        this.submitAction = clickHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Both branches behave the same, so any classId, 0 or otherwise, produces the same event
        // for the same model.
        switch (this.classId) {
            case 0:
                FeaturedShowEventUiModel featuredShowEventUiModel = this.model;
                // These checks fail fast on the first click if a null model or handler was
                // captured at construction.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featuredShowEventUiModel, "$model");
                Function1 clickHandler = this.submitAction;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                // The enum constant is compared by reference; for example, SPECIAL_EVENTS falls
                // through to OnEventClick below.
                if (featuredShowEventUiModel.type == EventType.ENTERTAINMENT) {
                    clickHandler.invoke(new OnPoiClick(featuredShowEventUiModel.fimsId));
                    return unit;
                }
                clickHandler.invoke(new OnEventClick(featuredShowEventUiModel.fimsId));
                return unit;
            default:
                FeaturedShowEventUiModel featuredShowEventUiModel2 = this.model;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featuredShowEventUiModel2, "$model");
                Function1 clickHandler2 = this.submitAction;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler2, "$submitAction");
                // Same choice as in the first branch: only ENTERTAINMENT leads to OnPoiClick.
                if (featuredShowEventUiModel2.type == EventType.ENTERTAINMENT) {
                    clickHandler2.invoke(new OnPoiClick(featuredShowEventUiModel2.fimsId));
                    return unit;
                }
                clickHandler2.invoke(new OnEventClick(featuredShowEventUiModel2.fimsId));
                return unit;
        }
    }
}
