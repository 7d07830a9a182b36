package app.home;

import app.events.EventType;
import app.ui.common.ClickHandler;
import app.ui.common.ContextHolder;
import app.uimodel.FeaturedShowEventUiModel;

/**
 * Holds a featured show or event model and a click handler, and forwards a tap on it as a typed
 * home event. Both classId branches currently behave the same way.
 */
public final class SubmitModelAction implements ContextHolder {
    public final int classId;
    public final FeaturedShowEventUiModel model;
    public final ClickHandler submitAction;

    public SubmitModelAction(FeaturedShowEventUiModel featuredShowEventUiModel, ClickHandler clickHandler, int classId) {
        this.classId = classId;
        this.model = featuredShowEventUiModel;
        this.submitAction = clickHandler;
    }

    @Override // app.ui.common.ContextHolder
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                FeaturedShowEventUiModel featuredShowEventUiModel = this.model;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featuredShowEventUiModel, "$model");
                ClickHandler clickHandler = this.submitAction;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                // Entertainment items are routed as point-of-interest clicks; every other event
                // type, including UNKNOWN, becomes an event click. Both use fimsId.
                if (featuredShowEventUiModel.type == EventType.ENTERTAINMENT) {
                    clickHandler.invoke(new OnPoiClick(featuredShowEventUiModel.fimsId));
                    return unit;
                }
                clickHandler.invoke(new OnEventClick(featuredShowEventUiModel.fimsId));
                return unit;
            default:
                // This branch repeats case 0 exactly, so any change to routing must be made in
                // both branches.
                FeaturedShowEventUiModel featuredShowEventUiModel2 = this.model;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featuredShowEventUiModel2, "$model");
                ClickHandler clickHandler2 = this.submitAction;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler2, "$submitAction");
                if (featuredShowEventUiModel2.type == EventType.ENTERTAINMENT) {
                    clickHandler2.invoke(new OnPoiClick(featuredShowEventUiModel2.fimsId));
                    return unit;
                }
                clickHandler2.invoke(new OnEventClick(featuredShowEventUiModel2.fimsId));
                return unit;
        }
    }
}
