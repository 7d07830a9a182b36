/*
 * Builds a card input view for an Android Context and binds it to a captured card component and
 * lifecycle owner. Each invoke creates a new CardViewImpl, attaches it and returns it as the
 * result.
 */
package app.ui.flows;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import views.CardView;

import card.CardComponent;
import card.CardViewImpl;

import kotlin.jvm.functions.Function1;

public final class CardViewFactory implements Function1 {
    public final int kind;
    public final CardComponent cardComponent;
    public final LifecycleOwner lifecycleOwner;

    public CardViewFactory(CardComponent cardComponent, LifecycleOwner lifecycleOwner, int kind) {
        this.kind = kind;
        this.cardComponent = cardComponent;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(this.cardComponent, "$cardComponent");
                Intrinsics.checkNotNullParameter(this.lifecycleOwner, "$lifecycleOwner");
                Intrinsics.checkNotNullParameter(context, "it");
                CardView view = new CardViewImpl(context);
                // Because the view is attached before it is returned, the caller receives a view
                // that is already linked to the component and lifecycle owner.
                view.attach(this.cardComponent, this.lifecycleOwner);
                return view;
            }
            default: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(this.cardComponent, "$cardComponent");
                Intrinsics.checkNotNullParameter(this.lifecycleOwner, "$lifecycleOwner");
                Intrinsics.checkNotNullParameter(context, "it");
                CardView view = new CardViewImpl(context);
                view.attach(this.cardComponent, this.lifecycleOwner);
                return view;
            }
        }
    }
}
