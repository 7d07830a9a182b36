/*
 * Shows one image button per event filter in a grid and lets the user toggle each filter,
 * reporting every change to a listener. getView builds or reuses a button, binds a click handler
 * to the filter at that position, styles it through updateView and records the pair in
 * filterButtons. clearSelections restyles the recorded buttons and then sweeps the whole list, so
 * each selected filter is cleared and reported once. Selection state lives on the shared
 * EventFilter objects themselves.
 */
package com.renvodex.android.te2.events.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;

import com.renvodex.android.te2.events.R;
import com.renvodex.te2.core.model.EventFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventFilterGridViewAdapter extends BaseAdapter{

    List<EventFilter> eventFilters;
    FilterAdapterListener listener;
    /**
     * Keys are the buttons getView has built or reused, each mapped to the filter it last showed;
     * the same filter can appear under several buttons.
     */
    Map<ImageButton, EventFilter> filterButtons;

    /**
     * On a tap the matching callback runs before the filter's flag is flipped, so isSelected still
     * returns the old value inside it.
     */
    public interface FilterAdapterListener{
        void onFilterSelected(EventFilter eventFilter);
        void onFilterUnselected(EventFilter eventFilter);
    }

    public EventFilterGridViewAdapter(List<EventFilter> eventFilters, FilterAdapterListener listener){
        this.eventFilters = eventFilters;
        this.listener = listener;
        this.filterButtons = new HashMap<>();
    }

    @Override
    public int getCount() {
        return eventFilters.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public EventFilter getItem(int position) {
        return eventFilters.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled button is reused when offered; its image, listener and state are reset
        // below, so nothing stale is carried over from another row.
        final ImageButton eventImageButton = view instanceof ImageButton
                ? (ImageButton) view : new ImageButton(viewGroup.getContext());
        final EventFilter eventFilter = getItem(position);
        eventImageButton.setImageResource(eventFilter.getFilterDrawable());
        eventImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventFilter.isSelected()){
                    listener.onFilterUnselected(eventFilter);
                } else{
                    listener.onFilterSelected(eventFilter);
                }
                eventFilter.setSelected(!eventFilter.isSelected());
                updateView(viewGroup.getContext(), eventFilter, eventImageButton);
            }
        });
        // Styles the button now so a recycled one shows this filter's state, not the previous
        // row's.
        updateView(viewGroup.getContext(), eventFilter, eventImageButton);
        // A reused button overwrites its old entry, so each button maps to the filter it last
        // showed.
        filterButtons.put(eventImageButton, eventFilter);
        return eventImageButton;
    }

    public void clearSelections(Context context) {
        for (Map.Entry<ImageButton, EventFilter> entry : filterButtons.entrySet()) {
            EventFilter eventFilter = entry.getValue();
            if (eventFilter.isSelected()) {
                eventFilter.setSelected(false);
                listener.onFilterUnselected(eventFilter);
            }
            updateView(context, eventFilter, entry.getKey());
        }
        // Catches filters that never got a button, such as ones not yet scrolled into view;
        // filters cleared in the first loop are skipped because their flag is now false.
        for(EventFilter eventFilter : eventFilters){
            if (eventFilter.isSelected()){
                eventFilter.setSelected(false);
                listener.onFilterUnselected(eventFilter);
            }
        }

    }

    /**
     * Selected filters are drawn at alpha 1 and unselected ones at 0.2; the content description is
     * the filter description followed by the selected or unselected string.
     */
    private void updateView(Context context, EventFilter eventFilter, ImageButton eventImageButton) {
        if (eventFilter.isSelected()){
            eventImageButton.setContentDescription(eventFilter.getFilterDescription() + context.getString(R.string.selected));
            eventImageButton.setAlpha(1f);
        } else{
            eventImageButton.setContentDescription(eventFilter.getFilterDescription() + context.getString(R.string.unselected));
            eventImageButton.setAlpha(.2f);
        }
    }
}
