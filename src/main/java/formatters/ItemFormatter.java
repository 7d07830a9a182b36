package formatters;

import app.analytics.events.PurchaseItem;
import kotlin.jvm.functions.Function1;

/**
 * How the analytics handlers write one purchased item into the pass_types list; variant 1 is the Airship
 * handler's and variant 2 Firebase's, both the item's name.
 */
public final class ItemFormatter implements Function1 {
    public final int variant;

    public ItemFormatter(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object item) {
        return ((PurchaseItem) item).name;
    }
}
