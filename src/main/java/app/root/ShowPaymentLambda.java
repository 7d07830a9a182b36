package app.root;

import composables.PoiFooterKt;
import i60.b0_2;
import v1.n_2;
import v1.r_2;

public final class ShowPaymentLambda implements v60.n_2 {
    public static final ShowPaymentLambda Instance = new ShowPaymentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        // Same skip test as the other content lambdas: unchanged inputs and a skipping composer.
        if ((((Number) obj2).intValue() & 11) == 2) {
            r_2 composer2 = (r_2) composer;
            if (composer2.G()) {
                composer2.V();

                return b0_2.a;
            }
        }
        PoiFooterKt.PaymentScreen(composer, 0);
        return b0_2.a;
    }
}
