package app.explore;

import com.cedarfair.dorneypark.R;

import fu.a_2;
import i60.b0_2;
import v1.n_2;
import v1.r_2;

public final class FilterIconLambda implements v60.n_2 {
    public static final FilterIconLambda Instance = new FilterIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        if ((((Number) obj2).intValue() & 11) == 2) {
            r_2 composer2 = (r_2) composer;
            if (composer2.G()) {
                composer2.V();
                return b0_2.a;
            }
        }
        // Tags the filter icon with the test tag image_button_filters so tests can locate it.
        h2.r_2 modifier = androidx.compose.ui.platform.a_2.k(h2.o_2.b, "image_button_filters");
        // No content description is passed, so the image carries no accessibility label of its
        // own.
        androidx.compose.foundation.a_2.c(a_2.Q(R.drawable.ic_filter, composer, 0), null, modifier, null, null, 0.0f, null, composer, 440, 120);
        return b0_2.a;
    }
}
