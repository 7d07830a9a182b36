/*
 * Defers a product click: calling invoke hands the captured product to the captured handler. Both
 * switch branches run the same code, so kind does not change the outcome. Either way, a null
 * handler or product throws before the handler is called.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import content.Product;
import kotlin.Unit;

public final class ProductClick implements Function0 {
    public final int kind;
    public final Function1 onProductClick;
    public final Product product;

    /**
     * Values are stored as given; nulls are only caught when invoke runs.
     */
    public ProductClick(Function1 clickHandler, Product product, int kind) {
        this.kind = kind;
        this.onProductClick = clickHandler;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Product product = this.product;
        Function1 clickHandler = this.onProductClick;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(clickHandler, "$onProductClick");
                Intrinsics.checkNotNullParameter(product, "$product");
                clickHandler.invoke(product);
                return unit;
            default:
                Intrinsics.checkNotNullParameter(clickHandler, "$onProductClick");
                Intrinsics.checkNotNullParameter(product, "$product");
                clickHandler.invoke(product);
                return unit;
        }
    }
}
