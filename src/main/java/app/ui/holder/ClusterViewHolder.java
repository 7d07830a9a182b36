/*
 * Adds two things to the base holder. One is a static SparseIntArray, shared by every instance and
 * filled once at class load with text_view_cluster_number mapped to 1. The other is a per-instance
 * mDirtyFlags that starts at 0.
 */
package app.ui.holder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cedarfair.dorneypark.R;

public final class ClusterViewHolder extends BaseClusterViewHolder {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Map child view ids to their binding indices
        idMap.put(R.id_2.text_view_cluster_number, 1);
    }

    public ClusterViewHolder(View itemView,
                             ConstraintLayout layout,
                             TextView clusterNumber) {
        super(itemView, layout, clusterNumber);
    }

}
