/*
 * Zero-argument function that returns the size of its list as an Integer, letting one class serve
 * several list-backed callers.
 */
package app.media;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListSizeProvider implements Function0 {
    public final int kind;
    public final List items;

    public ListSizeProvider(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Every branch does the same size lookup. kind only changes the name reported when items
        // is null: 0 mediaList, 1 perks, 2 mediaGallery, 3 events, and any other value
        // relatedSuflProducts.
        switch (this.kind) {
            case 0:
                List mediaList = this.items;
                Intrinsics.checkNotNullParameter(mediaList, "$mediaList");
                // The size is read on each call, so later changes to a mutable list show up in the
                // next result.
                return Integer.valueOf(mediaList.size());
            case 1:
                List perks = this.items;
                Intrinsics.checkNotNullParameter(perks, "$perks");
                return Integer.valueOf(perks.size());
            case 2:
                List mediaGallery = this.items;
                Intrinsics.checkNotNullParameter(mediaGallery, "$mediaGallery");
                return Integer.valueOf(mediaGallery.size());
            case 3:
                List events = this.items;
                Intrinsics.checkNotNullParameter(events, "$events");
                return Integer.valueOf(events.size());
            default:
                List relatedSuflProducts = this.items;
                Intrinsics.checkNotNullParameter(relatedSuflProducts, "$relatedSuflProducts");
                return Integer.valueOf(relatedSuflProducts.size());
        }
    }
}
