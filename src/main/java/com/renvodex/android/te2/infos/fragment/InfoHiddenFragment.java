/*
 * Shows the Info items of an InfoLink in a RecyclerView, with one extra logger entry added at the
 * end, and opens the logger when that entry is tapped. newInstance puts the InfoLink into the
 * arguments, onCreate reads it back, and onCreateView builds the list from it, so the fragment
 * should be created through newInstance. The host activity receives clicks through LoggerListener
 * if it implements that interface; otherwise taps do nothing. Only showLogger is called in this
 * class.
 */
package com.renvodex.android.te2.infos.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvodex.android.te2.infos.R;
import com.renvodex.android.te2.infos.adapter.HiddenListAdapter;
import com.renvodex.te2.core.model.Info;
import com.renvodex.te2.core.model.InfoLink;

import java.util.ArrayList;
import java.util.List;

public class InfoHiddenFragment extends Fragment implements HiddenListAdapter.HiddenListListener {

    private static final String TAG = "InfoHiddenFragment";
    /**
     * Shared key: newInstance writes the InfoLink under it and onCreate reads it back.
     */
    static final String ARG_INFO_LINK = "arg-info-link";

    RecyclerView mRecyclerView;
    LoggerListener mCallback;
    HiddenListAdapter listAdapter;
    /**
     * Stays null when the arguments lack the key; setupListView needs it to be non-null.
     */
    InfoLink infoLink;

    public interface LoggerListener {
        void showLogger();
        void setHiddenTitle(String name);
    }

    public InfoHiddenFragment() {
    }

    public static InfoHiddenFragment newInstance(InfoLink infoLink) {
        final InfoHiddenFragment fragment = new InfoHiddenFragment();
        final Bundle args = new Bundle();
        args.putParcelable(ARG_INFO_LINK, infoLink);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_INFO_LINK)) {
            infoLink = args.getParcelable(ARG_INFO_LINK);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_info_hidden, container, false);
        setupUI(rootView);
        // Must run after setupUI because it sets the adapter on mRecyclerView.
        setupListView();

        return rootView;
    }

    private void setupUI(View rootView) {
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.hidden_list_view);
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
    }

    void setupListView() {
        // A null list is replaced so the logger entry can be added below.
        if (infoLink.getInfos() == null) {
            infoLink.setInfos(new ArrayList<>());
        }

        // Add the logger entry to the hidden list
        final Info hiddenInfo = new Info();
        hiddenInfo.setTitle(getString(R.string.logger_title));
        hiddenInfo.setBody("Click me to access the logger.");

        final List<Info> data = infoLink.getInfos();
        // The logger entry is appended after the link's own items, so it is always the last row.
        data.add(hiddenInfo);

        listAdapter = new HiddenListAdapter(data, this);
        mRecyclerView.setAdapter(listAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        final Info linkItem = listAdapter.getLinkItem(position);
        if (mCallback != null) {
            // The logger row is recognised only by a title equal to the logger_title string; any
            // item with that title opens the logger, and the body is not checked.
            if (linkItem.getTitle() != null && linkItem.getTitle().equals(getString(R.string.logger_title))) {
                Log.d(TAG, "onItemClick: Access logger");
                mCallback.showLogger();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement LoggerListener, the exception is swallowed and
            // mCallback keeps its previous value, null on first attach, so onItemClick does
            // nothing.
            mCallback = (LoggerListener) context;
        } catch (ClassCastException e) {
        }
    }
}
