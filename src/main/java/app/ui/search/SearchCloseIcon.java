/*
 * Compose content that draws a 24-by-24 close "X" icon. The vector is built the first time it is
 * needed and stored in the static fb_2.a, so later compositions reuse it without rebuilding the
 * path. The icon is drawn with a tint computed from two composition locals, which are read inside
 * a replaceable group.
 */
package app.ui.search;

import androidx.compose.ui.Modifier.Companion;

import kotlin.Unit;

import java.util.ArrayList;

import o1.j0_2;
import o1.k0_2;
import o1.x1_2;

import o2.w_2;
import o2.x0_2;

import app.poidetails.fb_2;

import u2.h0_2;

import composables.d0_2;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders the close (X) icon. The "Filled.Close"
 * vector is built once and cached, then shown tinted with the content color.
 */
public final class SearchCloseIcon implements Function2 {
    public static final SearchCloseIcon instance = new SearchCloseIcon();

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ComposerImpl composerImpl;
        // The second argument carries change flags. When the masked flags equal 2 and the composer
        // reports that skipping is allowed, the group is skipped and the previous output is kept.
        if ((((Number) object2).intValue() & 0xB) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            u2.f_2 closeIcon = fb_2.a;
            // The builder runs only while no icon has been stored; once fb_2.a is set, every later
            // call takes the stored vector.
            if (closeIcon == null) {
                u2.e_2 builder = new u2.e_2("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                int defaultFillType = h0_2.a;
                x0_2 fill = new x0_2(w_2.b);
                zy.c_2 path = new zy.c_2(10);
                // The path starts at (19, 6.41), then eleven v points trace the outline of two
                // crossing bars, and k ends the path. Every coordinate lies inside the 24-unit
                // viewport given to the builder.
                path.y(19.0F, 6.41F);
                path.v(17.59F, 5.0F);
                path.v(12.0F, 10.59F);
                path.v(6.41F, 5.0F);
                path.v(5.0F, 6.41F);
                path.v(10.59F, 12.0F);
                path.v(5.0F, 17.59F);
                path.v(6.41F, 19.0F);
                path.v(12.0F, 13.41F);
                path.v(17.59F, 19.0F);
                path.v(19.0F, 17.59F);
                path.v(13.41F, 12.0F);
                path.k();
                u2.e_2.a(builder, (ArrayList) path.b, fill);
                closeIcon = builder.b();
                fb_2.a = closeIcon;
            }
            // The base Modifier is wrapped by a_2.y with the value 15 and then by d_2.m with 24;
            // 24 matches the icon's size.
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.a_2.y(androidx.compose.ui.Modifier.Companion, 0.0F,
                    0.0F, 15, 0.0F, 11), 24);
            androidx.compose.ui.Modifier iconModifier = x1_2.a;
            ComposerImpl composer22 = (ComposerImpl) composer;
            composer22.startReplaceableGroup(-800853103);
            // w_2.b combines the color read from k0_2.a with the float read from j0_2.a, so the
            // tint follows whatever those locals provide at this point in the tree.
            long tint = w_2.b(composer22.consume(k0_2.a).a, ((Number) composer22.consume(j0_2.a)).floatValue());
            // The cached vector goes through d0_2.o with the composer before x1_2.a draws it with
            // the modifier and the tint.
            x1_2.a(d0_2.o(closeIcon, composer22), "", modifier, tint, composer22, 440, 0);
            composer22.endReplaceableGroup();
        }
        return kotlin.Unit.INSTANCE;
    }
}
