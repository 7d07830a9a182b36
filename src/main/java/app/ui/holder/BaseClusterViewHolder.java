/*
 * Passes the root view to e_2's constructor and keeps a ConstraintLayout and a TextView, both
 * fixed at construction, for subclasses to use.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import o5.e_2;

public abstract class BaseClusterViewHolder extends e_2 {
    public static final int defaultViewType = 0;
    public final ConstraintLayout layout;

    public final TextView clusterNumber;

    public BaseClusterViewHolder(View root, ConstraintLayout constraintLayout, TextView textView) {
        super(root);
        this.layout = constraintLayout;
        this.clusterNumber = textView;
    }
}
