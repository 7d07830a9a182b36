package app.util;

import content.FeaturedPoi;
import kotlin.jvm.functions.Function1;

/**
 * A sort key that the compiled callers hand to sortedBy, chosen by id; the only one called (18) is a featured show's
 * or event's start date (shows have none and keep their order ahead of the events).
 */
public final class SortKeySelector implements Function1 {
    private final int id;

    public SortKeySelector(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object item) {
        return ((FeaturedPoi) item).eventStartDate;
    }
}
