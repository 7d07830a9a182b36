/*
 * RecyclerView adapter that flattens a list of info categories into one row per link, each row
 * showing the link label, with sticky section headers naming the category. The sticky-header
 * decoration groups rows by getHeaderId, which is derived from the category name, and binds each
 * header from a row of its group. Taps go to an InfoListListener with the row's current position,
 * which getLinkItem turns back into its InfoLinkData.
 */
package com.renvodex.android.te2.infos.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.renvodex.android.te2.infos.R;
import com.renvodex.te2.core.model.InfoCategory;
import com.renvodex.te2.core.model.InfoLinkData;

import java.util.ArrayList;
import java.util.List;

/**
 *  This Adapter holds the contents of the settings i.e all the data needed for the view
 */
public class InfoListAdapter extends RecyclerView.Adapter<InfoListAdapter.ItemViewHolder> implements StickyHeaderAdapter<InfoListAdapter.HeaderViewHolder> {

    private final InfoListListener mInfoListListener;
    List<ListItemWrapper> mWrapperList;

    public InfoListAdapter(@NonNull final List<InfoCategory> infoCategoryList, @NonNull final InfoListListener listener) {
        super();
        mWrapperList = createWrapperList(infoCategoryList);
        mInfoListListener = listener;
    }

    /**
     * Rows that share a category name share an ID and so one header; for example rows 0 and 1 from
     * category A both get the hash of "A", while row 2 from category B gets the hash of "B".
     */
    @Override
    public long getHeaderId(int position) {
        return mWrapperList.get(position).categoryName.hashCode();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.info_list_view_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(final HeaderViewHolder viewholder, final int position) {
        // Any row of a group gives the same category name, so the position passed in is enough to
        // label the header.
        final ListItemWrapper listItemWrapper = mWrapperList.get(position);
        viewholder.headerTextView.setText(listItemWrapper.categoryName);
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.info_list_view_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        ListItemWrapper listItemWrapper = mWrapperList.get(position);
        holder.itemTextView.setText(listItemWrapper.infoLinkData.getLabel());
        // The position is read when tapped, not when bound, so it stays correct after rows move.
        holder.itemTextView.setOnClickListener(v -> mInfoListListener.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mWrapperList.size();
    }

    public InfoLinkData getLinkItem(int row) {
        return mWrapperList.get(row).infoLinkData;
    }

    /**
     * Categories are walked in order and their links appended in order; a category with no links
     * adds no rows and so gets no header. For category A with two links and B with one, the rows
     * are A/link1, A/link2, B/link1.
     */
    private static List<ListItemWrapper> createWrapperList(@NonNull List<InfoCategory> infoCategoryList) {
        List<ListItemWrapper> list = new ArrayList<>();

        for (InfoCategory infoCategory : infoCategoryList) {
            // add all of the links as rows
            for (InfoLinkData infoLinkData : infoCategory.getInfoLinkData()) {
                list.add(new ListItemWrapper(infoCategory.getName(), infoLinkData));
            }
        }
        return list;
    }

    /**
     * Each row keeps its category name next to the link so the header for any position can be
     * found.
     */
    static class ListItemWrapper {
        final String categoryName;
        final InfoLinkData infoLinkData;

        ListItemWrapper(String categoryName, InfoLinkData infoLinkData) {
            this.categoryName = categoryName;
            this.infoLinkData = infoLinkData;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface InfoListListener {
        void onItemClick(View v, int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView itemTextView;

        public ItemViewHolder(View itemView){
            super(itemView);
            itemTextView =  (TextView) itemView.findViewById(R.id.info_list_item_text);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView headerTextView;

        public HeaderViewHolder(View itemView){
            super(itemView);
            headerTextView =  (TextView) itemView.findViewById(R.id.info_list_view_header_text_view);
        }
    }
}
