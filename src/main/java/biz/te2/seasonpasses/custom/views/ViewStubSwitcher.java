/*
 * Shows at most one of several layouts at a time and inflates each one only the first time it is
 * shown. setStubs must be called first: it adds one ViewStub per layout, keyed by that layout's
 * position in the arguments. showStub then hides the view shown before and reveals the requested
 * one, reusing its view if it was already inflated. currentVisibleView is the state that both
 * methods share.
 */
package biz.te2.seasonpasses.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

public class ViewStubSwitcher extends RelativeLayout{

    public ViewStubSwitcher(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ViewStubSwitcher(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    public ViewStubSwitcher(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public ViewStubSwitcher(Context context){
        super(context);
    }

    private class ViewStubTracker{
        ViewStub stub;
        View inflatedView;

        public ViewStubTracker(ViewStub s){
            stub = s;
        }

        /**
         * ViewStub.inflate puts the inflated layout in the stub's place and can't be repeated, so
         * the result is kept for later switches.
         */
        public View inflate(){
            inflatedView = stub.inflate();
            return inflatedView;
        }
    }

    private SparseArray<ViewStubTracker> stubs;

    private View currentVisibleView;

    /**
     * Returns the first layout's inflated view when showOne is true, and otherwise whatever was
     * last shown, which is null on a fresh switcher.
     */
    public View setStubs(boolean showOne, Integer... layouts){
        stubs = new SparseArray<>(layouts.length);
        ViewStubTracker tracker;
        for(int i = 0; i < layouts.length; i++){
            final ViewStub stub = new ViewStub(getContext());
            stub.setLayoutParams(this.getLayoutParams());
            stub.setLayoutResource(layouts[i]);
            tracker = new ViewStubTracker(stub);
            stubs.put(i, tracker);

            this.addView(stub);
        }

        if(showOne){
            // defaults to showing the first one
            showStub(0);
        }

        return currentVisibleView;
    }

    /**
     * id is the layout's position in the setStubs arguments, for example 1 for the second layout
     * passed.
     */
    public void showStub(int id){
        ViewStubTracker stub = stubs.get(id);

        // hide the current visible view if it exists
        if(currentVisibleView != null){
            currentVisibleView.setVisibility(View.GONE);
        }

        // inflate if necessary, set current visible view
        if(stub.inflatedView == null){
            currentVisibleView = stub.inflate();
        }
        else{
            currentVisibleView = stub.inflatedView;
        }

        // show it
        currentVisibleView.setVisibility(View.VISIBLE);
    }

    /**
     * Null until showStub has shown that layout at least once.
     */
    public View getStub(int id){
        return stubs.get(id).inflatedView;
    }

}
