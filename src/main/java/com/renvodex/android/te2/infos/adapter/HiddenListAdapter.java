/*
 * RecyclerView adapter that shows a fixed list of Info items as rows of title and body text. The
 * constructor wraps each item once into its own list, so later changes to the passed list do not
 * change the rows. Row taps go to a HiddenListListener with the row's current adapter position,
 * and the caller maps that position back to its Info through getLinkItem.
 */
package com.renvodex.android.te2.infos.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvodex.android.te2.infos.R;
import com.renvodex.te2.core.model.Info;

import java.util.ArrayList;
import java.util.List;

/**
 *  This Adapter holds the contents of the hidden list i.e all the data needed for the view
 */
public class HiddenListAdapter extends RecyclerView.Adapter<HiddenListAdapter.ItemViewHolder>  {

    private final HiddenListListener mInfoListListener;
    /**
     * One wrapper per Info, in the same order as the list given to the constructor.
     */
    List<ListItemWrapper> mWrapperList;

    public HiddenListAdapter(@NonNull final List<Info> infoList, @NonNull final HiddenListListener listener) {
        super();
        mWrapperList = createWrapperList(infoList);
        mInfoListListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.hidden_list_view_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        ListItemWrapper listItemWrapper = mWrapperList.get(position);
        String title = listItemWrapper.info.getTitle();
        holder.titleTextView.setText(title);
        holder.bodyTextView.setText(listItemWrapper.info.getBody());
        // Only a row whose title equals the logger_title string has its body made not selectable.
        if (holder.bodyTextView.getContext().getString(R.string.logger_title).equals(title))
            holder.bodyTextView.setTextIsSelectable(false);
            // The click listener is attached to every row's layout, whatever its title.
            holder.linearLayoutId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so it reflects moves since binding
                    // and is RecyclerView.NO_POSITION (-1) if the row is being removed.
                    mInfoListListener.onItemClick(view, holder.getAdapterPosition());
                }
            });
    }

    @Override
    public int getItemCount() {
        return mWrapperList.size();
    }

    /**
     * Maps a position from onItemClick back to its Info.
     */
    public Info getLinkItem(int row) {
        return mWrapperList.get(row).info;
    }

    private static List<ListItemWrapper> createWrapperList(@NonNull List<Info> infoList) {
        List<ListItemWrapper> list = new ArrayList<>();

        for (Info info : infoList) {
            // add each entry as a row
            list.add(new ListItemWrapper(info));
        }
        return list;
    }

    static class ListItemWrapper {
        final Info info;

        ListItemWrapper(Info info) {
            this.info = info;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Receives the tapped view and its adapter position.
     */
    public interface HiddenListListener {
        void onItemClick(View v, int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{

        TextView titleTextView;
        TextView bodyTextView;
        LinearLayout linearLayoutId;

        public ItemViewHolder(View itemView){
            super(itemView);
            titleTextView =  (TextView) itemView.findViewById(R.id.hidden_list_item_title);
            bodyTextView =  (TextView) itemView.findViewById(R.id.hidden_list_item_body);
            linearLayoutId = (LinearLayout) itemView.findViewById(R.id.hidden_item_id);
        }
    }
}
