/*
 * Keeps the state of AttractionsListViewModel.onPoiClicked across suspensions. Between steps, its
 * saved fields hold an iterator, a Poi, a name string and the model, along with the resumed result
 * and the step label.
 */
package app.attractions.list;

import com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel;
import app.poi2.Poi;

import java.util.Iterator;

public final class ViewModelPoiContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Iterator iterator;
    public String poiName;
    public AttractionsListViewModel savedModel;
    public Object result;
    public int label;
    public final AttractionsListViewModel model;
    public Poi poi;

    public ViewModelPoiContinuation(AttractionsListViewModel model, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // After setting label's top bit, it re-enters onPoiClicked with null as the middle
        // argument and this object as the continuation.
        return AttractionsListViewModel.onPoiClicked(this.model, null, this);
    }
}
