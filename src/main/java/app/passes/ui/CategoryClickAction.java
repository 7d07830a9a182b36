package app.passes.ui;

import app.tickets2.CategoryFilter;

// Click handler for a category tab; caseIndex selects which scroll task is launched
public final class CategoryClickAction implements v60.a_2 {
    /**
     * All five cases do the same two steps and differ only in which scroll task is launched.
     */
    public final v60.k_2 action;
    public final CategoryFilter category;
    public final b1.g0_2 categoriesState;
    public final l90.e0_2 coroutineScope;
    public final int position;
    public final int caseIndex;

    public CategoryClickAction(v60.k_2 action, CategoryFilter category, l90.e0_2 coroutineScope, b1.g0_2 categoriesState, int position, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
        this.category = category;
        this.coroutineScope = coroutineScope;
        this.categoriesState = categoriesState;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        i60.b0_2 unit = i60.b0_2.a;
        int caseIndex = this.caseIndex;
        int position = this.position;
        b1.g0_2 categoriesState = this.categoriesState;
        l90.e0_2 coroutineScope = this.coroutineScope;
        CategoryFilter category = this.category;
        v60.k_2 action = this.action;
        // Any caseIndex outside 0..3, including a negative one, falls to OtherCategoryScroll.
        switch (caseIndex) {
            case 0:
                iq.d0_2.m(action, "$action");
                iq.d0_2.m(category, "$category");
                iq.d0_2.m(coroutineScope, "$coroutineScope");
                iq.d0_2.m(categoriesState, "$categoriesState");

                // The click event is sent before the scroll is launched, so the selection is
                // updated even if the scroll is cancelled.
                action.invoke(new OnCategoryClick(category));

                // The scroll runs in coroutineScope and does not block this click callback.
                bb.l0_2.f0(coroutineScope, null, null, new FirstCategoryScroll(categoriesState, position, null), 3);

                return unit;

            case 1:
                iq.d0_2.m(action, "$action");
                iq.d0_2.m(category, "$category");
                iq.d0_2.m(coroutineScope, "$coroutineScope");
                iq.d0_2.m(categoriesState, "$categoriesState");

                action.invoke(new OnCategoryClick(category));

                bb.l0_2.f0(coroutineScope, null, null, new SecondCategoryScroll(categoriesState, position, null), 3);

                return unit;

            case 2:
                iq.d0_2.m(action, "$action");
                iq.d0_2.m(category, "$category");
                iq.d0_2.m(coroutineScope, "$coroutineScope");
                iq.d0_2.m(categoriesState, "$categoriesState");

                action.invoke(new OnCategoryClick(category));

                bb.l0_2.f0(coroutineScope, null, null, new ThirdCategoryScroll(categoriesState, position, null), 3);

                return unit;

            case 3:
                iq.d0_2.m(action, "$action");
                iq.d0_2.m(category, "$category");
                iq.d0_2.m(coroutineScope, "$coroutineScope");
                iq.d0_2.m(categoriesState, "$categoriesState");

                action.invoke(new OnCategoryClick(category));

                bb.l0_2.f0(coroutineScope, null, null, new FourthCategoryScroll(categoriesState, position, null), 3);

                return unit;

            default:
                iq.d0_2.m(action, "$action");
                iq.d0_2.m(category, "$category");
                iq.d0_2.m(coroutineScope, "$coroutineScope");
                iq.d0_2.m(categoriesState, "$categoriesState");

                action.invoke(new OnCategoryClick(category));

                bb.l0_2.f0(coroutineScope, null, null, new OtherCategoryScroll(categoriesState, position, null), 3);

                return unit;
        }
    }
}
