package app.passes.ui;

import java.util.ArrayList;
import java.util.List;

// Composable content for each category row item
public final class CategoriesLazyRowContent implements v60.k_2 {
    public final v60.k_2 action;
    public final List categories;
    public final l90.e0_2 coroutineScope;
    public final b1.g0_2 categoriesState;
    public final PassesState state;
    public final boolean showAll;

    public CategoriesLazyRowContent(ArrayList list, PassesState passesState, boolean bl, v60.k_2 clickHandler, l90.e0_2 coroutineScope, b1.g0_2 pagerState) {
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
        // Each field is null-checked before use, and the scope's own receiver is checked too.
        boolean showAll = this.showAll;
        b1.x_2 contentScope = (b1.x_2) object;
        List categories = this.categories;
        iq.d0_2.m(categories, "$categories");
        PassesState stateFlow = this.state;
        iq.d0_2.m(stateFlow, "$state");
        v60.k_2 onCategoriesClicked = this.action;
        iq.d0_2.m(onCategoriesClicked, "$action");
        l90.e0_2 coroutineScope = this.coroutineScope;
        iq.d0_2.m(coroutineScope, "$coroutineScope");
        b1.g0_2 pagerState = this.categoriesState;
        iq.d0_2.m(pagerState, "$categoriesState");

        iq.d0_2.m(contentScope, "$this$LazyRow");
        int size = categories.size();

        // The per-item builder receives the same list, state and callbacks; the row shows
        // categories.size() items.
        CategoryItemContent content = new CategoryItemContent(categories, stateFlow, showAll, onCategoriesClicked, coroutineScope, pagerState);

        Object composableLambdas = d2.b_2.a;
        // The item count is fixed from size at this point; changing the list later needs a new
        // content lambda.
        b1.x_2.b(contentScope, size, new d2.a_2(content, true, -1269386009));

        return i60.b0_2.a;
    }
}
