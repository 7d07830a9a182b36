package app.poi2;

import java.util.Iterator;

public final class PoiCategoryLookup {
    // Returns the category whose value equals the given number, or null when none matches.
    public static PoiCategory fromValue(Integer num) {
        Object obj;
        Iterator it = PoiCategory.getEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                int value = ((PoiCategory) obj).getValue();
                if (num == null || value != num.intValue()) {
                    continue;
                }
            } else {
                obj = null;
            }
            return (PoiCategory) obj;
        }
    }
}
