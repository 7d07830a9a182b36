/*
 * Shows a list of Module entries in a RecyclerView, where each entry's type string picks either a
 * header row or a clickable info row. getItemViewType maps the type to one of two view-type
 * constants, onCreateViewHolder inflates the matching layout, and onBindViewHolder writes the
 * module's label into it. Tapping an info row hands the module at the holder's current position to
 * the listener.
 */
package io.te2.defaults.multivenue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvodex.te2.core.model.Module;

import io.te2.defaults.R;

import java.util.List;

public class MultiVenueBrandInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These ids are returned by getItemViewType and must match the cases in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int SEPARATOR_VIEW_TYPE = 0;
    public static final int INFO_VIEW_TYPE = 1;
    private static final String INFO = "info";
    private static final String SEPERATOR = "separator";

    private List<Module> brandInfoList;
    private Context context;
    private BrandInfoListListener listener;

    public MultiVenueBrandInfoListAdapter(Context context, List<Module> brandInfoList, BrandInfoListListener listener) {
        this.context = context;
        this.brandInfoList = brandInfoList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View v;
        switch (viewType) {
            case SEPARATOR_VIEW_TYPE:
                v = LayoutInflater.from(context).inflate(R.layout.brand_info_list_view_header, parent, false);
                viewHolder = new HeaderViewHolder(v);
                break;
            case INFO_VIEW_TYPE:
            // An unknown view type falls through to the info layout, so any id other than the
            // separator gets an ItemViewHolder.
            default:
                v = LayoutInflater.from(context).inflate(R.layout.brand_info_list_view_item, parent, false);
                viewHolder = new ItemViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case SEPARATOR_VIEW_TYPE:
                ((HeaderViewHolder) holder).textView.setText(brandInfoList.get(position).getLabel());
                break;
            case INFO_VIEW_TYPE:
                ((ItemViewHolder) holder).textView.setText(brandInfoList.get(position).getLabel());
                ((ItemViewHolder) holder).textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time instead of using the bound position,
                        // so the module passed matches the row even if items moved after binding.
                        listener.onInfoItemSelected(brandInfoList.get(holder.getAdapterPosition()));
                    }
                });
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Type strings other than "info" and "separator" keep this default, so a module of, say,
        // type "link" is shown as a clickable info row.
        int viewType = INFO_VIEW_TYPE;
        switch (brandInfoList.get(position).getType()) {
            case (INFO):
                viewType = INFO_VIEW_TYPE;
                break;
            case (SEPERATOR):
                viewType = SEPARATOR_VIEW_TYPE;
                break;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        return brandInfoList.size();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.info_list_view_header_text_view);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.info_list_item_text);
        }
    }

    public interface BrandInfoListListener {
        void onInfoListDisplayed();

        void onInfoItemSelected(Module brandInfoModule);
    }
}
