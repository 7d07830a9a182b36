package app.explore;

import app.components.ConnectivityBannerKt;
import i60.b0_2;
import v1.n_2;
import v1.s_2;

public final class AnnotationIconContent implements v60.n_2 {
    public final boolean selected;
    public final int flags;
    public final int modifierFlags;

    public AnnotationIconContent(boolean selected, int flags, int modifierFlags) {
        this.selected = selected;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the stored flags before recomposing, so the banner is forced to update
        // rather than skip.
        int changedFlags = s_2.r(this.flags | 1);
        ConnectivityBannerKt.ConnectivityBanner(this.selected, composer, changedFlags, this.modifierFlags);
        return b0_2.a;
    }
}
