/*
 * Shows a list of modules in a RecyclerView and forwards item selections and list-displayed events
 * to a listener. The listener comes from newInstance, or from the hosting MultiVenueHomeActivity
 * when none was set. onAttach fetches a ViewModel shared across the activity and onCreateView
 * builds the list. onResume subscribes once per view to the ViewModel's live module list,
 * replacing the adapter on each update. The fragment is the adapter's listener and relays both
 * callbacks.
 */
package io.te2.refapp.multivenue;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvodex.te2.core.model.Module;

import io.te2.defaults.multivenue.MultiVenueBrandInfoListAdapter;
import io.te2.defaults.multivenue.MultiVenueInfoListFragmentViewModel;
import io.te2.refapp.R;

import java.util.List;

public class MultiVenueInfoListFragment extends Fragment
        implements MultiVenueBrandInfoListAdapter.BrandInfoListListener {

    private RecyclerView recyclerView;

    private MultiVenueInfoListFragmentViewModel mMultiVenueInfoListFragmentViewModel;

    private MultiVenueBrandInfoListAdapter.BrandInfoListListener listener;

    private Observer<List<Module>> brandInfoObserver;

    public static MultiVenueInfoListFragment newInstance(MultiVenueBrandInfoListAdapter.BrandInfoListListener listener) {
        MultiVenueInfoListFragment fragment = new MultiVenueInfoListFragment();
        // Kept only in a field, so a fragment the system recreates through the no-argument
        // constructor has null here and falls back to the activity in onCreateView.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be a MultiVenueHomeActivity; any other host throws
        // ClassCastException here.
        if (listener == null)
            listener = ((MultiVenueHomeActivity) getActivity()).getInfoListener();

        View view = inflater.inflate(R.layout.fragment_multi_venue_info, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.brandInfoRecyclerView);
        // Clearing the observer lets the next onResume register a new one against this new view's
        // lifecycle owner.
        brandInfoObserver = null;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Initialize data
        if (brandInfoObserver != null)
            return;
        brandInfoObserver = new Observer<List<Module>>() {
            @Override
            public void onChanged(@Nullable List<Module> moduleList) {
                if (moduleList != null) {
                    MultiVenueBrandInfoListAdapter multiVenueBrandInfoListAdapter =
                            new MultiVenueBrandInfoListAdapter(getContext(), moduleList, MultiVenueInfoListFragment.this);
                    recyclerView.setAdapter(multiVenueBrandInfoListAdapter);
                }
            }
        };
        mMultiVenueInfoListFragmentViewModel.getBrandInfoListItemsLiveData()
                .observe(getViewLifecycleOwner(), brandInfoObserver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Scoped to the activity, so other fragments of the same activity get this same instance;
        // it is set here before onResume subscribes to it.
        mMultiVenueInfoListFragmentViewModel = ViewModelProviders.of((FragmentActivity) context)
                .get(MultiVenueInfoListFragmentViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fires on every start, including each return from the background, not just the first
        // display.
        listener.onInfoListDisplayed();
    }

    @Override
    public void onInfoItemSelected(Module module) {
        listener.onInfoItemSelected(module);
    }

    @Override
    public void onInfoListDisplayed() {
        listener.onInfoListDisplayed();
    }
}
