package app.root;

import app.main.MainContentKt;
import i60.b0_2;
import v1.n_2;
import v1.r_2;

public final class ShowMainContentLambda implements v60.n_2 {
    public static final ShowMainContentLambda Instance = new ShowMainContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        // Bits 1 and 3 of the changed mask being exactly 2 means nothing changed, so a skipping
        // composer may reuse the last output.
        if ((((Number) obj2).intValue() & 11) == 2) {
            r_2 composer2 = (r_2) composer;
            if (composer2.G()) {
                composer2.V();

                return b0_2.a;
            }
        }
        // Always renders with a changed mask of 0, so the content decides on its own whether to
        // recompose.
        MainContentKt.MainContent(composer, 0);
        return b0_2.a;
    }
}
