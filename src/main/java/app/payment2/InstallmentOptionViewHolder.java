/*
 * Row view holder for an installment option: it keeps the localized context for resolving text and
 * finds the option's TextView once, when the holder is built. Construction throws if the context
 * or the view lookup is null, so a row layout without that id fails at once.
 */
package app.payment2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cedarfair.dorneypark.R;

import kotlin.jvm.internal.Intrinsics;

public final class InstallmentOptionViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final TextView installmentText;

    public InstallmentOptionViewHolder(Context localizedContext, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(localizedContext, "localizedContext");
        this.context = localizedContext;
        View viewFindViewById = view.findViewById(R.id.textView_installmentOption);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "rootView.findViewById(R.…xtView_installmentOption)");
        this.installmentText = (TextView) viewFindViewById;
    }
}
