/*
 * Builds the body of the category row. Invoke receives the row's content scope, null-checks every
 * captured value and the scope, and calls b on that scope with the category count and a composable
 * lambda wrapping one CategoryItemContent. The categories list, PassesState, showAll flag, click
 * callback, coroutine scope and categoriesState captured by the constructor are handed on
 * unchanged, so every item shares one scope and one categoriesState.
 */
package app.passes.ui;

import java.util.ArrayList;
import java.util.List;

// Composable content for each category row item
public final class CategoriesLazyRowContent implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 action;
    public final List categories;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final b1.g0_2 categoriesState;
    public final PassesState state;
    public final boolean showAll;

    /**
     * Nothing is checked here; a null argument only fails later, at the first invoke.
     */
    public CategoriesLazyRowContent(ArrayList list, PassesState passesState, boolean bl, kotlin.jvm.functions.Function1 clickHandler, kotlinx.coroutines.CoroutineScope coroutineScope, b1.g0_2 pagerState) {
        super();
        this.categories = list;
        this.state = passesState;
        this.showAll = bl;
        this.action = clickHandler;
        this.coroutineScope = coroutineScope;
        this.categoriesState = pagerState;
    }

    @Override
    public final Object invoke(Object object) {
        // Each field is copied to a local and checked before any item content is built, so a bad
        // capture throws before the row is touched.
        boolean showAll = this.showAll;
        b1.x_2 contentScope = (b1.x_2) object;
        List categories = this.categories;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categories, "$categories");
        PassesState stateFlow = this.state;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateFlow, "$state");
        kotlin.jvm.functions.Function1 onCategoriesClicked = this.action;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCategoriesClicked, "$action");
        kotlinx.coroutines.CoroutineScope coroutineScope = this.coroutineScope;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
        b1.g0_2 pagerState = this.categoriesState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pagerState, "$categoriesState");

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentScope, "$this$LazyRow");
        // Read on every invoke, so items added to the list before the next recomposition change
        // the count; an empty list passes 0.
        int size = categories.size();

        // One content object serves every item, and it gets the same captured values as this row.
        CategoryItemContent content = new CategoryItemContent(categories, stateFlow, showAll, onCategoriesClicked, coroutineScope, pagerState);

        Object composableLambdas = d2.b_2.a;
        b1.x_2.b(contentScope, size, new androidx.compose.runtime.internal.ComposableLambdaImpl(-1269386009, true, content));

        return kotlin.Unit.INSTANCE;
    }
}
