/*
 * One function object serves two roles, picked by kind at construction. For kind 0 it registers a
 * LifecycleCallbacks observer on a lifecycle owner. For any other kind it fills a lazy list scope
 * from a category list, the filter state and six callbacks. The eight fields are loosely typed and
 * cast in invoke, so each kind needs constructor arguments in the layout its branch expects, or
 * invoke throws ClassCastException.
 */
package app.filter;

import androidx.lifecycle.LifecycleOwner;

import filters.CategoryContentType;
import filters.CategoryItemContent;
import filters.NavigationDispatcher;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.poi2.SelectedPoiFilters;

public final class FilterScreenLambda implements Function1 {
    public final Object categories;
    public final Object filterState;
    public final Function onCategoryClick;
    public final Function onSelectFilterValue;
    public final Function updateMinHeight;
    public final Function updateMaxWaitTime;
    public final Function updateMaxThrillLevel;
    public final Function onCategoryCheck;
    /**
     * Selects the branch of invoke: 0 is the lifecycle registration, and every other value is the
     * list content.
     */
    public final int kind;

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                // Here the fields hold the lifecycle owner followed by the seven lifecycle callbacks.
                LifecycleOwner owner = (LifecycleOwner) this.categories;
                // The seven function fields map in order to onCreate, onStart, onResume, onPause,
                // onStop, onDestroy and onAny, so filterState becomes the ON_CREATE callback and
                // onCategoryCheck the ON_ANY one.
                LifecycleCallbacks observer = new LifecycleCallbacks((Function0) this.filterState, (Function0) this.onCategoryClick, (Function0) this.onSelectFilterValue, (Function0) this.updateMinHeight, (Function0) this.updateMaxWaitTime, (Function0) this.updateMaxThrillLevel, (Function0) this.onCategoryCheck);
                owner.getLifecycle().a(observer);
                // Returns an object that holds the owner and this same observer, not Unit.
                return new u0.r0_2(12, owner, observer);
            }
            default: {
                // Here argument is the list scope that receives the content; it is cast again to
                // another type for the call below.
                b1.x_2 $this$LazyColumn = (b1.x_2) argument;
                final List categories = (List) this.categories;
                final SelectedPoiFilters currentPoiFilters = (SelectedPoiFilters) this.filterState;
                final Function1 onCategoryClick = (Function1) this.onCategoryClick;
                final Function2 onSelectFilterValue = (Function2) this.onSelectFilterValue;
                final Function2 updateMinHeight = (Function2) this.updateMinHeight;
                final Function2 updateMaxWaitTime = (Function2) this.updateMaxWaitTime;
                final Function1 updateMaxThrillLevel = (Function1) this.updateMaxThrillLevel;
                final Function2 onCategoryCheck = (Function2) this.onCategoryCheck;
                // The first argument passed below is the category count, so an empty list passes 0
                // and three categories pass 3.
                int applyIndex = categories.size();
                CategoryContentType contentType = new CategoryContentType(NavigationDispatcher.INSTANCE, categories, 0);
                // Every callback goes into the item content unchanged, and the same list reference
                // is shared with contentType.
                CategoryItemContent content = new CategoryItemContent(categories, currentPoiFilters, onCategoryClick, onSelectFilterValue, updateMinHeight, updateMaxWaitTime, updateMaxThrillLevel, onCategoryCheck);
                Object ignored = d2.b_2.a;
                androidx.compose.runtime.internal.ComposableLambdaImpl lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, content);
                ((b1.i_2) $this$LazyColumn).f(applyIndex, null, contentType, lambda);
                return Unit.INSTANCE;
            }
        }
    }

    public FilterScreenLambda(
            Object categories,
            Object filterState,
            Function onCategoryClick,
            Function onSelectFilterValue,
            Function updateMinHeight,
            Function updateMaxWaitTime,
            Function updateMaxThrillLevel,
            Function onCategoryCheck,
            int kind) {
        this.kind = kind;
        this.categories = categories;
        this.filterState = filterState;
        this.onCategoryClick = onCategoryClick;
        this.onSelectFilterValue = onSelectFilterValue;
        this.updateMinHeight = updateMinHeight;
        this.updateMaxWaitTime = updateMaxWaitTime;
        this.updateMaxThrillLevel = updateMaxThrillLevel;
        this.onCategoryCheck = onCategoryCheck;
    }
}
