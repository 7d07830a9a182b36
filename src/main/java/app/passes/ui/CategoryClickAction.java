/*
 * Handles a tap on one category. Invoke first reports the tap through the action callback as a new
 * OnCategoryClick carrying the category. It then launches a coroutine task in the captured scope,
 * built from categoriesState and position. caseIndex is fixed at construction and picks the task
 * class: 0 to 3 select FirstCategoryScroll through FourthCategoryScroll, and any other value,
 * including negatives, selects OtherCategoryScroll. The callback always runs before the launch in
 * every branch.
 */
package app.passes.ui;

import app.tickets2.CategoryFilter;

// Click handler for a category tab; caseIndex selects which scroll task is launched
public final class CategoryClickAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 action;
    public final CategoryFilter category;
    public final b1.g0_2 categoriesState;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    /**
     * Passed unchanged to whichever task is launched; no range check happens here.
     */
    public final int position;
    /**
     * Selector for the switch in invoke; values outside 0 to 3 fall to the default branch.
     */
    public final int caseIndex;

    /**
     * No argument is validated here; nulls are caught only when invoke runs.
     */
    public CategoryClickAction(kotlin.jvm.functions.Function1 action, CategoryFilter category, kotlinx.coroutines.CoroutineScope coroutineScope, b1.g0_2 categoriesState, int position, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
        this.category = category;
        this.coroutineScope = coroutineScope;
        this.categoriesState = categoriesState;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        int position = this.position;
        b1.g0_2 categoriesState = this.categoriesState;
        kotlinx.coroutines.CoroutineScope coroutineScope = this.coroutineScope;
        CategoryFilter category = this.category;
        kotlin.jvm.functions.Function1 action = this.action;
        // All five branches do the same null checks and callback and differ only in the task
        // class. For example, caseIndex 2 starts ThirdCategoryScroll, while 7 or -1 starts
        // OtherCategoryScroll.
        switch (caseIndex) {
            case 0:
                // A null field throws here, before the callback or the launch, so a failed check
                // has no side effects.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "$category");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoriesState, "$categoriesState");

                // A fresh OnCategoryClick is built on each tap, so the callback never receives a
                // shared instance.
                action.invoke(new OnCategoryClick(category));

                // EmptyCoroutineContext adds nothing, so the task runs with the captured scope's
                // own context. The Job returned by launch is dropped, so only cancelling that
                // scope can stop the task.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FirstCategoryScroll(categoriesState, position, null));

                return unit;

            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "$category");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoriesState, "$categoriesState");

                action.invoke(new OnCategoryClick(category));

                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SecondCategoryScroll(categoriesState, position, null));

                return unit;

            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "$category");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoriesState, "$categoriesState");

                action.invoke(new OnCategoryClick(category));

                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ThirdCategoryScroll(categoriesState, position, null));

                return unit;

            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "$category");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoriesState, "$categoriesState");

                action.invoke(new OnCategoryClick(category));

                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FourthCategoryScroll(categoriesState, position, null));

                return unit;

            // Reached for any caseIndex other than 0 to 3.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "$category");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoriesState, "$categoriesState");

                action.invoke(new OnCategoryClick(category));

                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OtherCategoryScroll(categoriesState, position, null));

                return unit;
        }
    }
}
