/*
 * RecyclerView adapter for logger events: setLoggerEventsList replaces the rows and lets DiffUtil
 * work out which rows were added, removed, moved or changed, and each row shows the event type in
 * bold, then its data if any, then its log date. Row padding is computed in pixels from 16 dp when
 * a list is set. Row taps go to a LoggerListListener with the row's current position, which
 * getLinkItem maps back to its LoggerEventsEntity.
 */
package com.renvodex.android.te2.infos.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvodex.android.te2.infos.R;
import com.renvodex.te2.core.entity.LoggerEventsEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 *  This Adapter holds the contents of the logger i.e all the data needed for the view
 */
public class LoggerListAdapter extends RecyclerView.Adapter<LoggerListAdapter.ItemViewHolder> {

    private final LoggerListListener mInfoListListener;
    /**
     * Starts empty, so the first setLoggerEventsList diffs against no rows and dispatches only
     * insertions.
     */
    List<ListItemWrapper> mWrapperList = new ArrayList<>();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:MM:ss");
    /**
     * Left padding in pixels; stays 0 until the first list is set.
     */
    float leftPadding = 0;
    DisplayMetrics displayMetrics;

    public LoggerListAdapter(@NonNull final LoggerListListener listener, @NonNull final DisplayMetrics displayMetrics) {
        super();
        mInfoListListener = listener;
        this.displayMetrics = displayMetrics;
    }

    public void setLoggerEventsList(@NonNull final List<LoggerEventsEntity> loggerEventsList) {

        if (loggerEventsList == null) return;

        if (mWrapperList == null) {
            mWrapperList = new ArrayList<>();
        }

        // The old list is kept before the field is replaced, because the diff callback reads
        // oldList for old rows and the field for new ones.
        final List<ListItemWrapper> oldList = mWrapperList;
        mWrapperList = createWrapperList(loggerEventsList);
        // 16 dp converted to pixels for the screen density, e.g. 32 px at density 2.0; rows then
        // get 32 px left and 8 px top and bottom padding.
        leftPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);

        // calculateDiff runs on the calling thread, and dispatchUpdatesTo then sends the matching
        // notify calls to this adapter.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return mWrapperList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Rows count as the same event when their uids match.
                return !oldList.isEmpty() && !mWrapperList.isEmpty() && oldList.get(oldItemPosition) != null
                        && mWrapperList.get(newItemPosition) != null && oldList.get(oldItemPosition).info.getUid()
                        == mWrapperList.get(newItemPosition).info.getUid();
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // Only the filter value is compared here; Objects.equals treats two null filters
                // as equal.
                return !oldList.isEmpty() && !mWrapperList.isEmpty() && oldList.get(oldItemPosition) != null
                        && mWrapperList.get(newItemPosition) != null && Objects.equals(oldList.get(oldItemPosition).info.getFilter(),
                        mWrapperList.get(newItemPosition).info.getFilter());
            }
        }).dispatchUpdatesTo(this);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.logger_list_view_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        ListItemWrapper listItemWrapper = mWrapperList.get(position);
        // Top and bottom padding are a quarter of the left padding; right padding is 0.
        holder.titleTextView.setPadding((int) leftPadding, (int) leftPadding / 4, 0, (int) leftPadding / 4);
        holder.titleTextView.setText(listItemWrapper.toSpannableString());
        // Makes the log text selectable so it can be copied.
        holder.titleTextView.setTextIsSelectable(true);
        holder.titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInfoListListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mWrapperList.size();
    }

    public LoggerEventsEntity getLinkItem(int row) {
        return mWrapperList.get(row).info;
    }

    private static List<ListItemWrapper> createWrapperList(@NonNull List<LoggerEventsEntity> infoList) {
        List<ListItemWrapper> list = new ArrayList<>();

        for (LoggerEventsEntity info : infoList) {
            // add each log entry as a row
            list.add(new ListItemWrapper(info));
        }
        return list;
    }

    static class ListItemWrapper {
        final LoggerEventsEntity info;

        ListItemWrapper(LoggerEventsEntity info) {
            this.info = info;
        }

        /**
         * For an event with non-empty data the text is type, data and date on three lines; with
         * null or empty data the data line is left out, giving two lines.
         */
        public CharSequence toSpannableString() {
            SpannableStringBuilder spanStrbuilder = new SpannableStringBuilder();
            spanStrbuilder.append(info.getType());
            // The bold span runs from 0 to the type's length because it is set before any other
            // text is appended.
            spanStrbuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spanStrbuilder.length(), 0);
            spanStrbuilder.append("\n");
            if (info.getData() != null && !info.getData().equals("")) {
                spanStrbuilder.append(info.getData());
                spanStrbuilder.setSpan(new StyleSpan(Typeface.NORMAL), 0, spanStrbuilder.length(), 0);
                spanStrbuilder.append("\n");
            }
            spanStrbuilder.append(info.getDateOfLog().toString());
            return spanStrbuilder;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Receives the tapped view and its adapter position.
     */
    public interface LoggerListListener {
        void onItemClick(View v, int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{

        TextView titleTextView;

        public ItemViewHolder(View itemView){
            super(itemView);
            titleTextView =  (TextView) itemView.findViewById(R.id.logger_list_item_title);
        }
    }
}
