/*
 * Captures the arguments of a PoiScreens.SectionHeader call, including the see-all and view-map
 * click callbacks, so invoke can run the header again with a new Composer.
 */
package search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import screens.PoiScreens;

public final class TitledSectionLambda implements Function2 {
    public final String title;
    public final boolean enabled;
    public final int style;
    public final Function0 onSeeAllClick;
    public final Function0 onViewMapClick;
    public final int changed;
    /**
     * Forwarded unchanged on every replay so the repeated call keeps the same defaulted-parameter
     * mask as the first one.
     */
    public final int defaultBits;

    public TitledSectionLambda(String title, boolean enabled, int style, Function0 onSeeAllClick,
                               Function0 onViewMapClick, int changed, int defaultBits) {
        this.title = title;
        this.enabled = enabled;
        this.style = style;
        this.onSeeAllClick = onSeeAllClick;
        this.onViewMapClick = onViewMapClick;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object capturedValues) {
        boolean enabled = this.enabled;
        int style = this.style;
        int changed = this.changed;
        int bits = this.defaultBits;
        PoiScreens.SectionHeader(this.title, enabled, style,
                this.onSeeAllClick, this.onViewMapClick,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), bits);
        return Unit.INSTANCE;
    }
}
