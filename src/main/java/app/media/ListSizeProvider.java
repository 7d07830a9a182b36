package app.media;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Supplies the size of a list at the moment of each call, so later changes to the list are seen.
 */
public final class ListSizeProvider implements Function0 {
    public final int kind;
    public final List items;

    /**
     * kind affects only the name used in the null-check message; every branch returns
     * items.size().
     */
    public ListSizeProvider(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * A null items list throws on invoke, not at construction.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                List list = this.items;
                Intrinsics.checkNotNullParameter(list, "$mediaList");
                return Integer.valueOf(list.size());
            case 1:
                List list2 = this.items;
                Intrinsics.checkNotNullParameter(list2, "$perks");
                return Integer.valueOf(list2.size());
            case 2:
                List list3 = this.items;
                Intrinsics.checkNotNullParameter(list3, "$mediaGallery");
                return Integer.valueOf(list3.size());
            case 3:
                List list4 = this.items;
                Intrinsics.checkNotNullParameter(list4, "$events");
                return Integer.valueOf(list4.size());
            default:
                List list5 = this.items;
                Intrinsics.checkNotNullParameter(list5, "$relatedSuflProducts");
                return Integer.valueOf(list5.size());
        }
    }
}
