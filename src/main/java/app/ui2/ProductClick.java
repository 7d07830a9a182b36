package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import content.Product;
import kotlin.Unit;

/**
 * Click handler that passes the captured product to onProductClick.
 */
public final class ProductClick implements Function0 {
    public final int kind;
    public final Function1 onProductClick;
    public final Product product;

    public ProductClick(Function1 clickHandler, Product product2, int i) {
        this.kind = i;
        this.onProductClick = clickHandler;
        this.product = product2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Product product2 = this.product;
        Function1 clickHandler = this.onProductClick;
        // Both kinds behave the same: they check for nulls and then pass the product through.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(clickHandler, "$onProductClick");
                Intrinsics.checkNotNullParameter(product2, "$product");
                clickHandler.invoke(product2);
                return unit;
            default:
                Intrinsics.checkNotNullParameter(clickHandler, "$onProductClick");
                Intrinsics.checkNotNullParameter(product2, "$product");
                clickHandler.invoke(product2);
                return unit;
        }
    }
}
