/*
 * Holds every argument of the promo card composable plus two changed-flag words and a flags word,
 * so the Compose runtime can call it back with a composer to draw the card again. Each call
 * null-checks the six string arguments and then forwards all captured values in their original
 * order.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.ContentScale;
import content.Link;
import androidx.compose.runtime.Composer;
import runtime.RuntimeHelpers;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/** Recomposes the promo card with the captured arguments. */
public final class PromoCard implements Function2 {
    public final Modifier modifier;
    public final ContentScale contentScale;
    public final String heading;
    public final String subheading;
    public final String image;
    public final Link link;
    public final String textPosition;
    public final String textColor;
    public final String buttonColor;
    public final boolean enabled;
    public final float spacing;
    public final Function1 onClick;
    public final int changedFlags;
    public final int changedFlagsHigh;
    public final int flags;

    /**
     * Parameter order matches the forwarded call: modifier, content scale, heading, subheading,
     * image, link, text position, text color, button color, enabled, spacing, handler, then the
     * low and high changed words and the flags word.
     */
    public PromoCard(Modifier modifier2, ContentScale contentScale2, String str, String str2, String str3, Link link2, String str4, String str5, String str6, boolean z, float f, Function1 clickHandler, int i, int i2, int i3) {
        this.modifier = modifier2;
        this.contentScale = contentScale2;
        this.heading = str;
        this.subheading = str2;
        this.image = str3;
        this.link = link2;
        this.textPosition = str4;
        this.textColor = str5;
        this.buttonColor = str6;
        this.enabled = z;
        this.spacing = f;
        this.onClick = clickHandler;
        this.changedFlags = i;
        this.changedFlagsHigh = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier2 = this.modifier;
        ContentScale contentScale2 = this.contentScale;
        Link link2 = this.link;
        boolean z = this.enabled;
        float f = this.spacing;
        Function1 clickHandler = this.onClick;
        int flags2 = this.flags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = this.heading;
        // Only the strings are checked; modifier, content scale, link and handler are forwarded
        // unchecked.
        Intrinsics.checkNotNullParameter(str, "$heading");
        String str2 = this.subheading;
        Intrinsics.checkNotNullParameter(str2, "$subheading");
        String str3 = this.image;
        Intrinsics.checkNotNullParameter(str3, "$image");
        String str4 = this.textPosition;
        Intrinsics.checkNotNullParameter(str4, "$textPosition");
        String str5 = this.textColor;
        Intrinsics.checkNotNullParameter(str5, "$textColor");
        String str6 = this.buttonColor;
        Intrinsics.checkNotNullParameter(str6, "$buttonColor");
        // Only the low changed word gets 1 OR'ed in before updateChangedFlags; the high word goes
        // through with its bits unchanged, and flags is passed as stored.
        com.bumptech.glide.c_2.g(modifier2, contentScale2, str, str2, str3, link2, str4, str5, str6, z, f, clickHandler, composer, RuntimeHelpers.updateChangedFlags(this.changedFlags | 1), RuntimeHelpers.updateChangedFlags(this.changedFlagsHigh), flags2);
        return Unit.INSTANCE;
    }
}
