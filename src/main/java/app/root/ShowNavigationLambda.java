package app.root;

import app.mapper.NavigationMenuKt;
import i60.b0_2;
import v1.n_2;
import v1.r_2;

public final class ShowNavigationLambda implements v60.n_2 {
    public static final ShowNavigationLambda Instance = new ShowNavigationLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        // Skips when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 11) == 2) {
            r_2 composer2 = (r_2) composer;
            if (composer2.G()) {
                composer2.V();

                return b0_2.a;
            }
        }
        // Renders the navigation menu with a changed mask of 0.
        NavigationMenuKt.NavigationMenu(composer, 0);
        return b0_2.a;
    }
}
