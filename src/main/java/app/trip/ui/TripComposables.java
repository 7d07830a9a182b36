package app.trip.ui;

import a1.a0_2;
import a1.s_2;
import a1.w_2;
import a1.z_2;

import app.screens.h_2;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.ExtractedText;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import aws.sdk.kotlin.runtime.ConfigurationException;

import bc.u_2;

import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer;
import com.pelvirel.maplayr.model.map.Map;
import com.cedarfair.dorneypark.R;

import d3.r0_2;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode.Companion;
import f3.l_2;

import h2.g_2;
import androidx.compose.ui.Modifier;

import hm.TitledTopBarContent;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jb.p_2;

import app.ui.compose2.h0_2;

import app.ui.details.DefaultAction;

import app.poi2.PoiIdName;

import n3.l0_2;
import androidx.compose.ui.text.TextStyle;

import app.poidetails.af_2;
import app.poidetails.AppTheme;
import app.poidetails.PoiDetailsKt;

import r0.o0_2;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import s1.j6_2;
import s1.k5_2;
import s1.ma_2;
import s1.o8_2;
import s1.y_2;

import composables.c0_2;
import composables.PoiFooterKt;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import app.ui.lambdas3.IconContent;

/**
 * Declared abstract, yet every member is static, so the class is only a holder for these functions
 * and is never meant to be instantiated.
 */
public abstract class TripComposables {

    // The "dirty" values collect one group of change bits per parameter, so unchanged calls can be skipped.
    public static final void TopBar(int titleRes, int iconRes, int changed, int defaults, Composer composer, Modifier modifier,
            Integer step, Integer steps, String headingTag, kotlin.jvm.functions.Function0 onBack) {
        // Casting the composer to androidx.compose.runtime.ComposerImpl assumes every caller passes that runtime type.
        androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
        // Defaults bits are 1 for modifier, 2 for titleRes, 4 for iconRes, 8 for step, 0x10 for
        // steps, 0x20 for headingTag and 0x40 for onBack. In `dirty` each parameter owns three
        // bits: modifier at 0xe, titleRes at 0x70, iconRes at 0x380, step at 0x1c00, steps at
        // 0xe000, headingTag at 0x70000 and onBack at 0x380000.
        impl.startRestartGroup(1660799952);
        // Kept as a separate value because it decides both the slot bits here and, after
        // startDefaults, whether Modifier.Companion replaces the argument.
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier currentModifier;
        // A defaulted modifier counts as unchanged (6), because its value is filled in later from
        // androidx.compose.ui.Modifier.Companion rather than taken from the argument.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            // The caller left this slot at 0, so the composer compares the argument with the last
            // one it saw: 4 when it differs, 2 when it is the same. For example, passing the
            // identical modifier as last time yields 2.
            dirty = (impl.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            // A nonzero slot from the caller is taken as it is, and no comparison is made.
            dirty = changed;
        }
        // A set defaults bit marks titleRes's slot as 0x30, but no fallback value is assigned for
        // titleRes below, so the argument is passed on as given.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= impl.changed(titleRes) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            int iconBits;
            // When iconRes is defaulted it is never compared and always reads as unchanged (128),
            // because the value actually used is later replaced with R.drawable.carat_left.
            if ((defaults & 4) == 0 && impl.changed(iconRes)) {
                iconBits = 256;
            } else {
                iconBits = 128;
            }
            dirty |= iconBits;
        }
        int stepDefault = defaults & 8;
        Integer currentStep;
        // step, steps, headingTag and onBack all follow the same three-way rule. A defaulted
        // parameter writes 6 into its slot (0xc00 is 6 << 9), a slot left at 0 is compared, and a
        // slot the caller already filled is left alone.
        if (stepDefault != 0) {
            dirty |= 0xc00;
            currentStep = step;
        } else if ((changed & 0x1c00) == 0) {
            currentStep = step;
            dirty |= impl.changed(step) ? 2048 : 1024;
        } else {
            currentStep = step;
        }
        int stepsDefault = defaults & 0x10;
        Integer currentSteps;
        if (stepsDefault != 0) {
            dirty |= 0x6000;
            currentSteps = steps;
        } else if ((0xe000 & changed) == 0) {
            currentSteps = steps;
            dirty |= impl.changed(steps) ? 16384 : 8192;
        } else {
            currentSteps = steps;
        }
        int tagDefault = defaults & 0x20;
        String currentTag;
        if (tagDefault != 0) {
            dirty |= 0x30000;
            currentTag = headingTag;
        } else if ((0x70000 & changed) == 0) {
            currentTag = headingTag;
            dirty |= impl.changed(headingTag) ? 131072 : 65536;
        } else {
            currentTag = headingTag;
        }
        int onBackDefault = defaults & 0x40;
        kotlin.jvm.functions.Function0 currentOnBack;
        if (onBackDefault != 0) {
            dirty |= 0x180000;
            currentOnBack = onBack;
        } else if ((0x380000 & changed) == 0) {
            currentOnBack = onBack;
            dirty |= impl.changed(onBack) ? 1048576 : 524288;
        } else {
            currentOnBack = onBack;
        }
        // 599186 equals 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, the unchanged value of each
        // of the seven slots. Bit 0 of the mask must also be clear. A defaulted slot holding 6
        // shares the masked bit with 2, so it counts as unchanged as well. One changed argument,
        // such as onBack reading 1048576, is enough to run the body.
        if ((dirty & 0x2db6db) == 599186 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            // When bit 0 of changed is set and the composer reports that the stored defaults are
            // still valid, the fallback assignments are skipped and the incoming arguments are
            // kept as they are.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
            } else {
                // Each defaulted parameter gets its fallback here: Modifier.Companion, the
                // carat_left drawable, null for both step counters, the tag "label_heading" and
                // DefaultAction(8) for the back action.
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaults & 4) != 0) {
                    iconRes = R.drawable.carat_left;
                }
                if (stepDefault != 0) {
                    currentStep = null;
                }
                if (stepsDefault != 0) {
                    currentSteps = null;
                }
                if (tagDefault != 0) {
                    currentTag = "label_heading";
                }
                if (onBackDefault != 0) {
                    currentOnBack = new DefaultAction(8);
                }
            }
            impl.endDefaults();
            // Only this derived modifier reaches o8_2.a. The restart record below keeps
            // currentModifier itself, so a replay starts again from the caller's value.
            Modifier fullWidth = d_2.c(currentModifier, 1.0F);
            hm.TopBarContent content;
            // The content receives values that already have their defaults applied, so nothing
            // inside the lambda has to look at the defaults mask again.
            content = new hm.TopBarContent(iconRes, currentOnBack, titleRes, currentStep, currentSteps, currentTag);
            // The composable lambda uses a fixed integer key so the composer can match it with its
            // instance from the previous composition.
            o8_2.a(fullWidth, null, 0L, 0L, 0.0F, 24, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(850357355, content, impl), impl, 12779520, 94);
        }
        // A scope is returned only when this group can be recomposed on its own. The
        // hm.TopBarRestart stored in scope.d gets the resolved arguments together with the
        // original changed and defaults masks.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.d = new hm.TopBarRestart(currentModifier, titleRes, iconRes, currentStep, currentSteps, currentTag,
                    currentOnBack, changed, defaults);
        }
    }

    /**
     * Same flow as TopBar, but the title is a String rather than a resource and there is no
     * heading tag. Defaults bits are 1 for modifier, 2 for title, 4 for iconRes, 8 for step, 0x10
     * for steps and 0x20 for onBack. A defaulted title becomes "" and a defaulted back action is
     * DefaultAction(7). The bar content is a TitledTopBarContent.
     */
    public static final void TitleTopBar(int iconRes, int changed, int defaults, Composer composer, Modifier modifier,
            Integer step, Integer steps, String title, kotlin.jvm.functions.Function0 onBack) {
        androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
        impl.startRestartGroup(1523757253);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (impl.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        int titleDefault = defaults & 2;
        String currentTitle;
        // Unlike titleRes in TopBar, a defaulted title here really is replaced, with the empty
        // string, inside the startDefaults block.
        if (titleDefault != 0) {
            dirty |= 0x30;
            currentTitle = title;
        } else if ((changed & 0x70) == 0) {
            currentTitle = title;
            dirty |= impl.changed(title) ? 32 : 16;
        } else {
            currentTitle = title;
        }
        if ((changed & 0x380) == 0) {
            int iconBits;
            if ((defaults & 4) == 0 && impl.changed(iconRes)) {
                iconBits = 256;
            } else {
                iconBits = 128;
            }
            dirty |= iconBits;
        }
        int stepDefault = defaults & 8;
        Integer currentStep;
        if (stepDefault != 0) {
            dirty |= 0xc00;
            currentStep = step;
        } else if ((changed & 0x1c00) == 0) {
            currentStep = step;
            dirty |= impl.changed(step) ? 2048 : 1024;
        } else {
            currentStep = step;
        }
        int stepsDefault = defaults & 0x10;
        Integer currentSteps;
        if (stepsDefault != 0) {
            dirty |= 0x6000;
            currentSteps = steps;
        } else if ((0xe000 & changed) == 0) {
            currentSteps = steps;
            dirty |= impl.changed(steps) ? 16384 : 8192;
        } else {
            currentSteps = steps;
        }
        int onBackDefault = defaults & 0x20;
        kotlin.jvm.functions.Function0 currentOnBack;
        if (onBackDefault != 0) {
            dirty |= 0x30000;
            currentOnBack = onBack;
        } else if ((0x70000 & changed) == 0) {
            currentOnBack = onBack;
            dirty |= impl.changed(onBack) ? 131072 : 65536;
        } else {
            currentOnBack = onBack;
        }
        // There are six slots here: 74898 equals 2 + 16 + 128 + 1024 + 8192 + 65536. The skip also
        // requires impl.getSkipping() to be true, so the body still runs whenever the composer
        // cannot skip.
        if ((dirty & 0x5b6db) == 74898 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            // As in TopBar, bit 0 of changed combined with valid stored defaults keeps the
            // incoming values and leaves out the substitutions below.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
            } else {
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.Modifier.Companion;
                }
                if (titleDefault != 0) {
                    currentTitle = "";
                }
                if ((defaults & 4) != 0) {
                    iconRes = R.drawable.carat_left;
                }
                if (stepDefault != 0) {
                    currentStep = null;
                }
                if (stepsDefault != 0) {
                    currentSteps = null;
                }
                if (onBackDefault != 0) {
                    currentOnBack = new DefaultAction(7);
                }
            }
            impl.endDefaults();
            // The content gets iconRes after the carat_left substitution, so a defaulted icon
            // never reaches TitledTopBarContent as the raw argument.
            o8_2.a(d_2.c(currentModifier, 1.0F), null, 0L, 0L, 0.0F, 24, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(764073696,
                            new TitledTopBarContent(iconRes, currentOnBack, currentTitle, currentStep, currentSteps),
                            impl),
                    impl, 12779520, 94);
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.d = new hm.TitledTopBarRestart(currentModifier, currentTitle, iconRes, currentStep, currentSteps,
                    currentOnBack, changed, defaults);
        }
    }

    /**
     * Passes onClick to o8_2.c together with a modifier built from rowScope.a with d_2.m(…, 34)
     * and center-start alignment, labelled "button_back". The content is an IconContent for
     * iconRes. There is no defaults mask, so each of the three parameters is compared unless the
     * caller already filled its slot.
     */
    public static final void BackButton(w_2 rowScope, int iconRes, kotlin.jvm.functions.Function0 onClick, Composer composer, int changed) {
        androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
        impl.startRestartGroup(1280926165);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (impl.changed(rowScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= impl.changed(iconRes) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= impl.changed(onClick) ? 256 : 128;
        }
        // 146 equals 2 + 16 + 128: rowScope, iconRes and onClick must all read unchanged for the
        // body to be skipped.
        if ((dirty & 0x2db) == 146 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // dirty >> 6 & 0xe moves onClick's slot from bits 7-9 down to bits 1-3, the first slot
            // of o8_2.c, which is where onClick is passed. For example, a changed onClick (256)
            // becomes 4.
            o8_2.c(onClick,
                    androidx.compose.ui.platform.a_2.k(rowScope.a(d_2.m(androidx.compose.ui.Modifier.Companion, 34), androidx.compose.ui.Alignment.Companion.getCenterStart()), "button_back"),
                    false, androidx.compose.foundation.shape.RoundedCornerShapeKt.a, 0L, 0L, 0.0F, 15, null, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(19011306, new IconContent(iconRes, 1), impl), impl,
                    dirty >> 6 & 0xe | 0xc00000, 884);
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.screens.flow.ScreenComposableSwitch(rowScope, iconRes, onClick, changed));
        }
    }

    /**
     * Emits one layout node inside the row scope, aligned to its center, with a measure policy
     * from z_2.a using centered arrangement and horizontal centering. The node holds an optional
     * step counter text followed by the heading icon, labelled with tag. Defaults bits are the
     * sign bit for rowScope and 1, 2, 4 and 8 for iconRes, step, steps and tag.
     */
    public static final void IconHeading(w_2 rowScope, int iconRes, Integer step, Integer steps, String tag,
            Composer composer, int changed, int defaults) {
        androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
        impl.startRestartGroup(1804201825);
        int dirty;
        // Setting the top bit of defaults (0x80000000) writes 6 into rowScope's slot, so the scope
        // is never compared in that case.
        if ((defaults & 0x80000000) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (impl.changed(rowScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 1) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= impl.changed(iconRes) ? 32 : 16;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= impl.changed(step) ? 256 : 128;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= impl.changed(steps) ? 2048 : 1024;
        }
        int tagDefault = defaults & 8;
        String currentTag;
        if (tagDefault != 0) {
            dirty |= 0x6000;
            currentTag = tag;
        } else if ((0xe000 & changed) == 0) {
            currentTag = tag;
            dirty |= impl.changed(tag) ? 16384 : 8192;
        } else {
            currentTag = tag;
        }
        // 9362 equals 2 + 16 + 128 + 1024 + 8192 for the five slots. When the body is skipped, the
        // node and its children from the last run stay as they were.
        if ((0xb6db & dirty) == 9362 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // There is no startDefaults block here. The "label_heading" fallback is applied
            // directly on every run of the body where tag was defaulted.
            if (tagDefault != 0) {
                currentTag = "label_heading";
            }
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            Modifier aligned = rowScope.a(companion, androidx.compose.ui.Alignment.Companion.getCenter());
            g_2 alignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            a0_2 measurePolicy = z_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), alignment, impl, 54);
            int compositeKey = impl.P;
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, aligned);
            l_2.z0.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // The node can only be emitted into an applier of type androidx.compose.runtime.Applier. Otherwise h0_2.w() is
            // called, and the "throw null" only satisfies the compiler's flow analysis.
            if (!(impl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                h0_2.w();
                throw null;
            }
            // The node is created on first insertion and reused afterwards. Its measure policy,
            // composition locals and modifier are then written. The composite key hash goes to
            // a1.a_2.s only when inserting or when the remembered value differs from compositeKey.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            h_2.I(impl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            h_2.I(impl, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 keyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (impl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(impl.rememberedValue(), compositeKey)) {
                a1.a_2.s(compositeKey, impl, compositeKey, keyHashSetter);
            }
            h_2.I(impl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // This replaceable group is opened and closed even when no step text is shown, so the
            // icon that follows keeps the same position among the node's children.
            impl.startReplaceableGroup(437123940);
            // Both numbers are needed; with only one of step or steps set, no counter is drawn.
            // For example, step 2 and steps 5 fill simplified_top_navigation_steps with the
            // arguments [2, 5].
            if (step != null && steps != null) {
                Modifier stepModifier = androidx.compose.ui.platform.a_2.k(companion, "label_step_count");
                String stepText = af_2.u(R.string.simplified_top_navigation_steps, new Object[]{step, steps}, impl);
                impl.startReplaceableGroup(1723246840);
                // LocalAppColors is a Kotlin property that may still be unset. In that case
                // Intrinsics throws UninitializedPropertyAccessException before anything is
                // consumed. Every read of it in this class uses the same group key, 1723246840.
                ProvidableCompositionLocal colorsLocal = AppTheme.LocalAppColors;
                if (colorsLocal == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                    throw null;
                }
                rk.AppColors colors = (rk.AppColors) impl.consume(colorsLocal);
                impl.endReplaceableGroup();
                long stepColor = colors.highlight();
                // The counter style is derived from the theme's titleSmall through TextStyle.b
                // with u_2.y(12), and its colour is the theme's highlight.
                TextStyle baseStyle = ((Typography) impl.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getTitleSmall();
                ma_2.b(stepText, stepModifier, stepColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.b(0, 16777213, 0L, u_2.y(12), 0L, baseStyle, null, null), impl, 48, 0, 65528);
            }
            impl.endReplaceableGroup();
            // dirty & 0x70 forwards iconRes's slot unchanged, because iconRes is also the second
            // argument of HeadingIcon.
            app.ui.DetailComposables.HeadingIcon(androidx.compose.ui.platform.a_2.k(companion, currentTag), iconRes, 0L,
                    0L, impl, dirty & 0x70, 12);
            // This closes the node opened by startReusableNode; skipping it would leave the node
            // open for whatever the caller emits next.
            impl.endNode();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new hm.StepHeadingRestart(rowScope, iconRes, step, steps, currentTag, changed, defaults, 0));
        }
    }

    /**
     * Same node layout as IconHeading, but it ends with HeadingText showing title under the fixed
     * label "label_heading". There is no defaults mask, so all four slots are compared unless the
     * caller already filled them.
     */
    public static final void TitleHeading(w_2 rowScope, String title, Integer step, Integer steps, Composer composer,
            int changed) {
        androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
        impl.startRestartGroup(-1121255824);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (impl.changed(rowScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= impl.changed(title) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= impl.changed(step) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= impl.changed(steps) ? 2048 : 1024;
        }
        // 1170 equals 2 + 16 + 128 + 1024, covering rowScope, title, step and steps.
        if ((dirty & 0x16db) == 1170 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            Modifier aligned = rowScope.a(companion, androidx.compose.ui.Alignment.Companion.getCenter());
            g_2 alignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            a0_2 measurePolicy = z_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), alignment, impl, 54);
            int compositeKey = impl.P;
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, aligned);
            l_2.z0.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            if (!(impl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                h0_2.w();
                throw null;
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            h_2.I(impl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            h_2.I(impl, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 keyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (impl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(impl.rememberedValue(), compositeKey)) {
                a1.a_2.s(compositeKey, impl, compositeKey, keyHashSetter);
            }
            h_2.I(impl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            impl.startReplaceableGroup(437153860);
            // The counter follows the same rule as in IconHeading: it appears only when both step
            // and steps are non-null.
            if (step != null && steps != null) {
                Modifier stepModifier = androidx.compose.ui.platform.a_2.k(companion, "label_step_count");
                String stepText = af_2.u(R.string.simplified_top_navigation_steps, new Object[]{step, steps}, impl);
                impl.startReplaceableGroup(1723246840);
                ProvidableCompositionLocal colorsLocal = AppTheme.LocalAppColors;
                if (colorsLocal == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                    throw null;
                }
                rk.AppColors colors = (rk.AppColors) impl.consume(colorsLocal);
                impl.endReplaceableGroup();
                long stepColor = colors.highlight();
                TextStyle baseStyle = ((Typography) impl.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getTitleSmall();
                ma_2.b(stepText, stepModifier, stepColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.b(0, 16777213, 0L, u_2.y(12), 0L, baseStyle, null, null), impl, 48, 0, 65528);
            }
            impl.endReplaceableGroup();
            // dirty & 0x70 | 6 puts title's slot into HeadingText's second slot, where title is
            // passed. It also writes 6, the value used above for defaulted parameters, into the
            // first slot, which holds the freshly built modifier.
            app.ui.DetailComposables.HeadingText(androidx.compose.ui.platform.a_2.k(companion, "label_heading"), title, 0L,
                    0L, null, impl, dirty & 0x70 | 6, 28);
            impl.endNode();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new hm.TitleHeadingRestart(rowScope, title, step, steps, changed, 0));
        }
    }

    /**
     * Shows one of two alert dialogs chosen by dialog, or nothing. The type is mapped through
     * AccountDialogWhenMappings, and a null type becomes -1. In both dialogs the confirm and
     * dismiss actions are built from handler and cached in the composer.
     */
    public static final void AccountDialog(np.AccountDialogType dialog, kotlin.jvm.functions.Function1 handler, Composer composer, int changed) {
        androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
        impl.startRestartGroup(-592804726);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (impl.changed(dialog) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= impl.changed(handler) ? 32 : 16;
        }
        // 18 equals 2 + 16: both dialog and handler must read unchanged for the dialog to be left
        // as it is.
        if ((dirty & 0x5b) == 18 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            int dialogIndex;
            if (dialog == null) {
                dialogIndex = -1;
            } else {
                // The mapping turns the ordinal into 1 or 2 for the two handled types; any other
                // value, including -1 for null, takes the empty branch.
                dialogIndex = np.AccountDialogWhenMappings.$SwitchMap$np$AccountDialogType[dialog.ordinal()];
            }
            cy.e_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (dialogIndex != 1) {
                if (dialogIndex != 2) {
                    // An empty group with its own key is still emitted, so moving from a dialog to
                    // no dialog replaces that dialog's group rather than leaving it in place.
                    impl.startReplaceableGroup(1945189726);
                    impl.endReplaceableGroup();
                } else {
                    impl.startReplaceableGroup(1944715333);
                    String title = af_2.t(R.string.update_account_info_title, impl);
                    String description = af_2.t(R.string.update_account_info_description, impl);
                    String confirmText = af_2.t(R.string.update_account_info_dialog_button, impl);
                    Integer icon = R.drawable.ic_info;
                    impl.startReplaceableGroup(478387879);
                    // A cached action is rebuilt only when handler's slot reads 32 (changed) or
                    // the slot holds the composer's empty marker. A slot of 16, or one the caller
                    // filled with another value, reuses the stored lambda. The confirm and dismiss
                    // lookups share the same handlerBits.
                    int handlerBits = dirty & 0x70;
                    int refreshConfirm = handlerBits == 32 ? 1 : 0;
                    Object cachedConfirm = impl.rememberedValue();
                    kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) (refreshConfirm != 0 || cachedConfirm == empty
                            ? i1.ComposeOutlines.rememberAction(21, handler, impl) : cachedConfirm);
                    impl.endReplaceableGroup();
                    impl.startReplaceableGroup(478385611);
                    int refreshDismiss = handlerBits == 32 ? 1 : 0;
                    Object cachedDismiss = impl.rememberedValue();
                    kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) (refreshDismiss != 0 || cachedDismiss == empty
                            ? i1.ComposeOutlines.rememberAction(22, handler, impl) : cachedDismiss);
                    impl.endReplaceableGroup();
                    // The update-info dialog passes null instead of a cancel label, so only the
                    // confirm text is supplied.
                    app.screens.AppDialogs.AlertDialog(icon, description, title, confirmText, null, null, onConfirm, onDismiss,
                            null, impl, 0, 304);
                    impl.endReplaceableGroup();
                }
            } else {
                impl.startReplaceableGroup(1944162789);
                // Index 1 builds the delete-account dialog with the ic_alert icon and both
                // button_ok and button_cancel labels. Its actions are built from handler with
                // codes 19 and 20.
                String title = af_2.t(R.string.account_delete, impl);
                String message = af_2.t(R.string.account_delete_msg, impl);
                String confirmText = af_2.t(R.string.button_ok, impl);
                String cancelText = af_2.t(R.string.button_cancel, impl);
                Integer icon = R.drawable.ic_alert;
                impl.startReplaceableGroup(478371047);
                int handlerBits = dirty & 0x70;
                int refreshConfirm = handlerBits == 32 ? 1 : 0;
                Object cachedConfirm = impl.rememberedValue();
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) (refreshConfirm != 0 || cachedConfirm == empty
                        ? i1.ComposeOutlines.rememberAction(19, handler, impl) : cachedConfirm);
                impl.endReplaceableGroup();
                impl.startReplaceableGroup(478368841);
                int refreshDismiss = handlerBits == 32 ? 1 : 0;
                Object cachedDismiss = impl.rememberedValue();
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) (refreshDismiss != 0 || cachedDismiss == empty
                        ? i1.ComposeOutlines.rememberAction(20, handler, impl) : cachedDismiss);
                impl.endReplaceableGroup();
                app.screens.AppDialogs.AlertDialog(icon, message, title, confirmText, cancelText, null, onConfirm, onDismiss,
                        null, impl, 0, 288);
                impl.endReplaceableGroup();
            }
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new compose.lambdas.ComposableRestart(dialog, handler, changed, 26));
        }
    }

    /**
     * Draws one featured show or event card. The modifier is sized through d_2.q(…, 366) and
     * d_2.e(…, 250), combined with cardBackground and RoundedCornerShape(10), made clickable and
     * labelled "card_show_event_" + index; for example, index 0 gives "card_show_event_0". model
     * and onClick are checked for null before the restart group opens.
     */
    public static final void FeaturedShowEventCard(int index, app.uimodel.FeaturedShowEventUiModel model, kotlin.jvm.functions.Function0 onClick,
            Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
        impl.startRestartGroup(1364242028);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (impl.changed(index) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= impl.changed(model) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= impl.changed(onClick) ? 256 : 128;
        }
        // 146 covers index, model and onClick; a new index alone is enough to rebuild the label.
        if ((dirty & 0x2db) == 146 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            Modifier sized = d_2.e(d_2.q(androidx.compose.ui.Modifier.Companion, 366), 250);
            impl.startReplaceableGroup(1723246840);
            ProvidableCompositionLocal colorsLocal = AppTheme.LocalAppColors;
            if (colorsLocal == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                throw null;
            }
            rk.AppColors colors = (rk.AppColors) impl.consume(colorsLocal);
            impl.endReplaceableGroup();
            Modifier withBackground = androidx.compose.foundation.a_2.e(sized, colors.cardBackground(), androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(10));
            impl.startReplaceableGroup(-1530892327);
            // The comparison is true only when onClick's slot reports a change (256). The click
            // wrapper is then rebuilt for the new onClick; otherwise it is reused from the
            // remembered slot unless that slot is still empty.
            int refreshClick = (dirty & 0x380) == 256 ? 1 : 0;
            Object cachedClick = impl.rememberedValue();
            kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) (refreshClick != 0 || cachedClick == androidx.compose.runtime.Composer.Companion.getEmpty()
                    ? d4.LambdaOutlines.rememberClick(19, onClick, impl) : cachedClick);
            impl.endReplaceableGroup();
            Modifier tagged = androidx.compose.ui.platform.a_2.k(
                    androidx.compose.foundation.a_2.l(withBackground, clickAction), "card_show_event_" + index);
            // LocalAppColors is consumed a second time for the colour handed to ul.a_2.d, wrapped
            // in the same group key as the first read.
            impl.startReplaceableGroup(1723246840);
            ProvidableCompositionLocal cardColorsLocal = AppTheme.LocalAppColors;
            if (cardColorsLocal == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                throw null;
            }
            rk.AppColors cardColors = (rk.AppColors) impl.consume(cardColorsLocal);
            impl.endReplaceableGroup();
            // The card content is a ComposeLambda over model; index affects only the label, not
            // the content.
            ul.a_2.d(tagged, null, k5_2.e(cardColors.cardBackground(), impl, 0, 14), k5_2.f(4, impl, 62), null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(-1623402786, new app.ui.components.ComposeLambda(model, 11), impl), impl, 196608, 18);
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.screens.flow.ScreenComposableSwitch(index, model, onClick, changed, 16));
        }
    }

    /**
     * Emits one layout node over fillMax with a measure policy from s_2.e and top-center
     * alignment, then picks a detail screen from the POI's category. There is no skip check, so
     * the body runs on every call. The state parameter is checked for null first.
     */
    public static final void PoiDetails(kotlin.jvm.functions.Function1 handler, app.ui.event.PoiDetailsState state, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
        impl.startRestartGroup(-420655077);
        FillElement fillMax = d_2.c;
        r0_2 measurePolicy = s_2.e(androidx.compose.ui.Alignment.Companion.getTopCenter(), false);
        int compositeKey = impl.P;
        CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, fillMax);
        l_2.z0.getClass();
        Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        if (!(impl.getApplier() instanceof androidx.compose.runtime.Applier)) {
            h0_2.w();
            throw null;
        }
        impl.startReusableNode();
        if (impl.getInserting()) {
            impl.createNode(nodeFactory);
        } else {
            impl.useNode();
        }
        h_2.I(impl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        h_2.I(impl, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 keyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (impl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(impl.rememberedValue(), compositeKey)) {
            a1.a_2.s(compositeKey, impl, compositeKey, keyHashSetter);
        }
        h_2.I(impl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
        ui.text.TextResource subtitleResource = state.subtitle;
        String resolved;
        if (subtitleResource == null) {
            resolved = null;
        } else {
            resolved = PoiDetailsKt.asString(subtitleResource, impl);
        }
        // A null TextResource and a null resolved string both become "", so every detail screen
        // receives a non-null subtitle.
        String subtitle = resolved == null ? "" : resolved;
        app.poi2.PoiWithWaitTime poiWithWaitTime = state.poiWithWaitTime;
        app.poi2.Poi poi;
        app.poi2.PoiCategory category;
        // category is null when state has no poiWithWaitTime or that holds no poi. That gives
        // index -1, the empty group at the end, and no detail screen.
        if (poiWithWaitTime != null && (poi = poiWithWaitTime.poi) != null) {
            category = poi.category;
        } else {
            category = null;
        }
        int categoryIndex;
        if (category == null) {
            categoryIndex = -1;
        } else {
            categoryIndex = app.ui.event.PoiDetailsWhenMappings.$SwitchMap$mr$PoiCategory[category.ordinal()];
        }
        // Mapped indices 1 and 2 go to MenuDetails, 3 to h0_2.e with queue data, 4 to ShowDetails,
        // 5 to ServiceDetails, and any other mapped value to GenericDetails.
        if (categoryIndex != -1) {
            cy.e_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (categoryIndex != 1 && categoryIndex != 2) {
                if (categoryIndex != 3) {
                    if (categoryIndex != 4) {
                        if (categoryIndex != 5) {
                            impl.startReplaceableGroup(-1710972454);
                            app.poi2.PoiWithWaitTime current = state.poiWithWaitTime;
                            Map map = state.map;
                            CoordinateAnnotationLayer layer = state.annotationLayer;
                            boolean favorite = state.isFavorite;
                            boolean inPark = state.isInPark();
                            boolean loading = state.isLoading;
                            long timestamp = state.timestamp;
                            impl.startReplaceableGroup(-193721506);
                            // XOR with 6 turns a handler slot of 0 into 6, the only case above 4,
                            // which forces impl.changed(handler). A slot of 4 gives 2, and the
                            // second test, (changed & 6) == 4, then triggers a refresh. A slot of
                            // 2 or 6 keeps the cached callbacks.
                            int handlerBits = changed & 0xe ^ 6;
                            int refreshEvent;
                            // This is the negated form of the test used in the neighbouring
                            // groups; both forms give the same refresh decision for every slot
                            // value.
                            if ((handlerBits <= 4 || !impl.changed(handler)) && (changed & 6) != 4) {
                                refreshEvent = 0;
                            } else {
                                refreshEvent = 1;
                            }
                            Object cachedEvent = impl.rememberedValue();
                            kotlin.jvm.functions.Function1 eventCallback = (kotlin.jvm.functions.Function1) (refreshEvent != 0 || cachedEvent == empty
                                    ? d4.LambdaOutlines.rememberConsumer(1, handler, impl) : cachedEvent);
                            impl.endReplaceableGroup();
                            impl.startReplaceableGroup(-193739375);
                            int refreshPrimary = handlerBits > 4 && impl.changed(handler) || (changed & 6) == 4 ? 1 : 0;
                            Object cachedPrimary = impl.rememberedValue();
                            kotlin.jvm.functions.Function0 primaryAction = (kotlin.jvm.functions.Function0) (refreshPrimary != 0 || cachedPrimary == empty
                                    ? d4.LambdaOutlines.rememberAction(23, handler, impl) : cachedPrimary);
                            impl.endReplaceableGroup();
                            impl.startReplaceableGroup(-193718055);
                            int refreshPair = handlerBits > 4 && impl.changed(handler) || (changed & 6) == 4 ? 1 : 0;
                            Object cachedPair = impl.rememberedValue();
                            if (refreshPair != 0 || cachedPair == empty) {
                                // PoiCallback values are stored here explicitly with
                                // updateRememberedValue, while the other callbacks come back from
                                // d4.LambdaOutlines helpers.
                                cachedPair = new pa.PoiCallback(9, handler);
                                impl.updateRememberedValue(cachedPair);
                            }
                            kotlin.jvm.functions.Function2 pairCallback = (kotlin.jvm.functions.Function2) cachedPair;
                            impl.endReplaceableGroup();
                            impl.startReplaceableGroup(-193707274);
                            int refreshSecondary = handlerBits > 4 && impl.changed(handler) || (changed & 6) == 4 ? 1 : 0;
                            Object cachedSecondary = impl.rememberedValue();
                            kotlin.jvm.functions.Function0 secondaryAction = (kotlin.jvm.functions.Function0) (refreshSecondary != 0 || cachedSecondary == empty
                                    ? d4.LambdaOutlines.rememberAction(24, handler, impl) : cachedSecondary);
                            impl.endReplaceableGroup();
                            // GenericDetails gets the plain state fields, the subtitle and the
                            // four cached callbacks, with the map passed last.
                            b0.GenericDetailsKt.GenericDetails(current, layer, favorite, inPark, loading, subtitle,
                                    timestamp, eventCallback, primaryAction, pairCallback, secondaryAction, map, impl,
                                    72, 64, 0);
                            impl.endReplaceableGroup();
                        } else {
                            impl.startReplaceableGroup(-1712184585);
                            app.poi2.PoiWithWaitTime current = state.poiWithWaitTime;
                            Map map = state.map;
                            CoordinateAnnotationLayer layer = state.annotationLayer;
                            boolean favorite = state.isFavorite;
                            boolean inPark = state.isInPark();
                            boolean loading = state.isLoading;
                            long timestamp = state.timestamp;
                            // poi is dereferenced without a check because this branch can only be
                            // reached after a non-null poi produced a category index other than
                            // -1.
                            app.poi2.Poi detailsPoi = poiWithWaitTime.poi;
                            PoiIdName primaryReference = detailsPoi.primaryReference;
                            // A missing primary or secondary reference passes null as the name
                            // rather than skipping the screen.
                            String primaryName = primaryReference != null ? primaryReference.name : null;
                            PoiIdName secondaryReference = detailsPoi.secondaryReference;
                            String secondaryName = secondaryReference != null ? secondaryReference.name : null;
                            impl.startReplaceableGroup(-193757250);
                            int handlerBits = changed & 0xe ^ 6;
                            int refreshEvent = handlerBits > 4 && impl.changed(handler) || (changed & 6) == 4 ? 1 : 0;
                            Object cachedEvent = impl.rememberedValue();
                            // The condition is written inverted: the cached consumer is kept only
                            // when no refresh is needed and something was already stored.
                            kotlin.jvm.functions.Function1 eventCallback = (kotlin.jvm.functions.Function1) (refreshEvent == 0 && cachedEvent != empty
                                    ? cachedEvent : d4.LambdaOutlines.rememberConsumer(0, handler, impl));
                            impl.endReplaceableGroup();
                            impl.startReplaceableGroup(-193778703);
                            int refreshPrimary;
                            if ((handlerBits <= 4 || !impl.changed(handler)) && (changed & 6) != 4) {
                                refreshPrimary = 0;
                            } else {
                                refreshPrimary = 1;
                            }
                            Object cachedPrimary = impl.rememberedValue();
                            kotlin.jvm.functions.Function0 primaryAction = (kotlin.jvm.functions.Function0) (refreshPrimary != 0 || cachedPrimary == empty
                                    ? d4.LambdaOutlines.rememberAction(21, handler, impl) : cachedPrimary);
                            impl.endReplaceableGroup();
                            impl.startReplaceableGroup(-193753955);
                            int refreshPair;
                            if ((handlerBits <= 4 || !impl.changed(handler)) && (changed & 6) != 4) {
                                refreshPair = 0;
                            } else {
                                refreshPair = 1;
                            }
                            Object cachedPair = impl.rememberedValue();
                            if (refreshPair != 0 || cachedPair == empty) {
                                cachedPair = new pa.PoiCallback(8, handler);
                                impl.updateRememberedValue(cachedPair);
                            }
                            kotlin.jvm.functions.Function2 pairCallback = (kotlin.jvm.functions.Function2) cachedPair;
                            impl.endReplaceableGroup();
                            impl.startReplaceableGroup(-193744170);
                            int refreshSecondary = handlerBits > 4 && impl.changed(handler) || (changed & 6) == 4 ? 1 : 0;
                            Object cachedSecondary = impl.rememberedValue();
                            kotlin.jvm.functions.Function0 secondaryAction = (kotlin.jvm.functions.Function0) (refreshSecondary != 0 || cachedSecondary == empty
                                    ? d4.LambdaOutlines.rememberAction(22, handler, impl) : cachedSecondary);
                            impl.endReplaceableGroup();
                            c70.CategoryDetailsKt.ServiceDetails(current, layer, favorite, inPark, loading, subtitle,
                                    timestamp, primaryName, secondaryName, eventCallback, primaryAction, pairCallback,
                                    secondaryAction, map, impl, 72, 4096, 0);
                            impl.endReplaceableGroup();
                        }
                    } else {
                        impl.startReplaceableGroup(-1713433451);
                        app.poi2.PoiWithWaitTime current = state.poiWithWaitTime;
                        Map map = state.map;
                        CoordinateAnnotationLayer layer = state.annotationLayer;
                        boolean favorite = state.isFavorite;
                        boolean inPark = state.isInPark();
                        boolean loading = state.isLoading;
                        long timestamp = state.timestamp;
                        // Only the show branch reads showTimes and selectedDate and passes them to
                        // ShowDetails.
                        List showTimes = state.showTimes;
                        Date selectedDate = state.selectedDate;
                        impl.startReplaceableGroup(-193801090);
                        int handlerBits = changed & 0xe ^ 6;
                        int refreshEvent;
                        if ((handlerBits <= 4 || !impl.changed(handler)) && (changed & 6) != 4) {
                            refreshEvent = 0;
                        } else {
                            refreshEvent = 1;
                        }
                        Object cachedEvent = impl.rememberedValue();
                        kotlin.jvm.functions.Function1 eventCallback = (kotlin.jvm.functions.Function1) (refreshEvent == 0 && cachedEvent != empty
                                ? cachedEvent : d4.LambdaOutlines.rememberConsumer(4, handler, impl));
                        impl.endReplaceableGroup();
                        impl.startReplaceableGroup(-193818959);
                        int refreshPrimary;
                        if ((handlerBits <= 4 || !impl.changed(handler)) && (changed & 6) != 4) {
                            refreshPrimary = 0;
                        } else {
                            refreshPrimary = 1;
                        }
                        Object cachedPrimary = impl.rememberedValue();
                        kotlin.jvm.functions.Function0 primaryAction = (kotlin.jvm.functions.Function0) (refreshPrimary != 0 || cachedPrimary == empty
                                ? d4.LambdaOutlines.rememberAction(19, handler, impl) : cachedPrimary);
                        impl.endReplaceableGroup();
                        impl.startReplaceableGroup(-193794311);
                        int refreshPair;
                        if ((handlerBits <= 4 || !impl.changed(handler)) && (changed & 6) != 4) {
                            refreshPair = 0;
                        } else {
                            refreshPair = 1;
                        }
                        Object cachedPair = impl.rememberedValue();
                        if (refreshPair != 0 || cachedPair == empty) {
                            cachedPair = new pa.PoiCallback(7, handler);
                            impl.updateRememberedValue(cachedPair);
                        }
                        kotlin.jvm.functions.Function2 pairCallback = (kotlin.jvm.functions.Function2) cachedPair;
                        impl.endReplaceableGroup();
                        impl.startReplaceableGroup(-193783530);
                        int refreshSecondary = handlerBits > 4 && impl.changed(handler) || (changed & 6) == 4 ? 1 : 0;
                        Object cachedSecondary = impl.rememberedValue();
                        kotlin.jvm.functions.Function0 secondaryAction = (kotlin.jvm.functions.Function0) (refreshSecondary != 0 || cachedSecondary == empty
                                ? d4.LambdaOutlines.rememberAction(20, handler, impl) : cachedSecondary);
                        impl.endReplaceableGroup();
                        app.ui.DetailComposables.ShowDetails(current, layer, favorite, inPark, loading, subtitle, timestamp,
                                showTimes, selectedDate, eventCallback, primaryAction, pairCallback, secondaryAction,
                                map, impl, 150995016, 4096, 0);
                        impl.endReplaceableGroup();
                    }
                } else {
                    impl.startReplaceableGroup(-1715140280);
                    app.poi2.PoiWithWaitTime current = state.poiWithWaitTime;
                    ui.text.TextResource description = state.description;
                    Map map = state.map;
                    CoordinateAnnotationLayer layer = state.annotationLayer;
                    boolean favorite = state.isFavorite;
                    boolean inPark = state.isInPark();
                    boolean loading = state.isLoading;
                    List relatedItems = state.relatedItems;
                    long timestamp = state.timestamp;
                    sr.OpenStatus openStatus = sr.OpenStatus.INSTANCE;
                    sr.RenviDex renviDex = state.renviDex;
                    boolean queueAvailable = state.queueAvailable;
                    app.poi2.Poi queuePoi;
                    boolean canJoinQueue;
                    // canJoinQueue needs queueAvailable, a poi with hasQueue, renviDex equal to
                    // sr.OpenStatus.INSTANCE and isInPark() returning true.
                    if (queueAvailable && poiWithWaitTime != null && (queuePoi = poiWithWaitTime.poi) != null
                            && (queuePoi.hasQueue && kotlin.jvm.internal.Intrinsics.areEqual(renviDex, openStatus) && state.isInPark())) {
                        canJoinQueue = true;
                    } else {
                        canJoinQueue = false;
                    }
                    app.poi2.Poi blockedPoi;
                    boolean queueBlocked;
                    // queueBlocked shares the first three conditions but needs at least one of the
                    // last two to fail, so the two flags are never both true. Both are false when
                    // queueAvailable is false or the poi has no queue. For example, hasQueue with
                    // open status but isInPark() false gives canJoinQueue false and queueBlocked
                    // true.
                    if (queueAvailable && poiWithWaitTime != null && (blockedPoi = poiWithWaitTime.poi) != null
                            && blockedPoi.hasQueue && (!state.isInPark() || !kotlin.jvm.internal.Intrinsics.areEqual(renviDex, openStatus))) {
                        queueBlocked = true;
                    } else {
                        queueBlocked = false;
                    }
                    impl.startReplaceableGroup(-193853122);
                    int handlerBits = changed & 0xe ^ 6;
                    int refreshEvent = handlerBits > 4 && impl.changed(handler) || (changed & 6) == 4 ? 1 : 0;
                    Object cachedEvent = impl.rememberedValue();
                    kotlin.jvm.functions.Function1 eventCallback = (kotlin.jvm.functions.Function1) (refreshEvent != 0 || cachedEvent == empty
                            ? d4.LambdaOutlines.rememberConsumer(2, handler, impl) : cachedEvent);
                    impl.endReplaceableGroup();
                    impl.startReplaceableGroup(-193874415);
                    int refreshPrimary = handlerBits > 4 && impl.changed(handler) || (changed & 6) == 4 ? 1 : 0;
                    Object cachedPrimary = impl.rememberedValue();
                    kotlin.jvm.functions.Function0 primaryAction = (kotlin.jvm.functions.Function0) (refreshPrimary != 0 || cachedPrimary == empty
                            ? d4.LambdaOutlines.rememberAction(26, handler, impl) : cachedPrimary);
                    impl.endReplaceableGroup();
                    impl.startReplaceableGroup(-193849671);
                    int refreshPair = handlerBits > 4 && impl.changed(handler) || (changed & 6) == 4 ? 1 : 0;
                    Object cachedPair = impl.rememberedValue();
                    if (refreshPair != 0 || cachedPair == empty) {
                        cachedPair = new pa.PoiCallback(11, handler);
                        impl.updateRememberedValue(cachedPair);
                    }
                    kotlin.jvm.functions.Function2 pairCallback = (kotlin.jvm.functions.Function2) cachedPair;
                    impl.endReplaceableGroup();
                    impl.startReplaceableGroup(-193838890);
                    int refreshSecondary = handlerBits > 4 && impl.changed(handler) || (changed & 6) == 4 ? 1 : 0;
                    Object cachedSecondary = impl.rememberedValue();
                    kotlin.jvm.functions.Function0 secondaryAction = (kotlin.jvm.functions.Function0) (refreshSecondary != 0 || cachedSecondary == empty
                            ? d4.LambdaOutlines.rememberAction(27, handler, impl) : cachedSecondary);
                    impl.endReplaceableGroup();
                    impl.startReplaceableGroup(-193833434);
                    // This branch caches two more callbacks, a queue action and a queue consumer,
                    // using the same handler refresh rule as the others.
                    int refreshQueue = handlerBits > 4 && impl.changed(handler) || (changed & 6) == 4 ? 1 : 0;
                    Object cachedQueue = impl.rememberedValue();
                    kotlin.jvm.functions.Function0 queueAction = (kotlin.jvm.functions.Function0) (refreshQueue != 0 || cachedQueue == empty
                            ? d4.LambdaOutlines.rememberAction(28, handler, impl) : cachedQueue);
                    impl.endReplaceableGroup();
                    impl.startReplaceableGroup(-193827305);
                    int refreshQueueEvent = handlerBits > 4 && impl.changed(handler) || (changed & 6) == 4 ? 1 : 0;
                    Object cachedQueueEvent = impl.rememberedValue();
                    kotlin.jvm.functions.Function1 queueCallback = (kotlin.jvm.functions.Function1) (refreshQueueEvent != 0 || cachedQueueEvent == empty
                            ? d4.LambdaOutlines.rememberConsumer(3, handler, impl) : cachedQueueEvent);
                    impl.endReplaceableGroup();
                    // h0_2.e receives null as its first argument, then the shared fields and
                    // callbacks, followed by the two queue flags and the two queue callbacks.
                    h0_2.e(null, current, description, layer, favorite, inPark, loading, relatedItems, subtitle,
                            timestamp, eventCallback, primaryAction, pairCallback, secondaryAction, map, canJoinQueue,
                            queueBlocked, queueAction, queueCallback, impl, 16781376, 32768, 1);
                    impl.endReplaceableGroup();
                }
            } else {
                // Indices 1 and 2 share MenuDetails, which takes renviDex, the description,
                // menuItems and menuExpanded, but no timestamp and no event consumer.
                impl.startReplaceableGroup(-1716380962);
                app.poi2.PoiWithWaitTime current = state.poiWithWaitTime;
                sr.RenviDex renviDex = state.renviDex;
                ui.text.TextResource description = state.description;
                Map map = state.map;
                CoordinateAnnotationLayer layer = state.annotationLayer;
                boolean favorite = state.isFavorite;
                boolean inPark = state.isInPark();
                boolean loading = state.isLoading;
                List menuItems = state.menuItems;
                boolean menuExpanded = state.menuExpanded;
                impl.startReplaceableGroup(-193913999);
                int handlerBits = changed & 0xe ^ 6;
                int refreshPrimary;
                if ((handlerBits <= 4 || !impl.changed(handler)) && (changed & 6) != 4) {
                    refreshPrimary = 0;
                } else {
                    refreshPrimary = 1;
                }
                Object cachedPrimary = impl.rememberedValue();
                kotlin.jvm.functions.Function0 primaryAction = (kotlin.jvm.functions.Function0) (refreshPrimary != 0 || cachedPrimary == empty
                        ? d4.LambdaOutlines.rememberAction(18, handler, impl) : cachedPrimary);
                impl.endReplaceableGroup();
                impl.startReplaceableGroup(-193892391);
                int refreshPair = handlerBits > 4 && impl.changed(handler) || (changed & 6) == 4 ? 1 : 0;
                Object cachedPair = impl.rememberedValue();
                if (refreshPair != 0 || cachedPair == empty) {
                    cachedPair = new pa.PoiCallback(10, handler);
                    impl.updateRememberedValue(cachedPair);
                }
                kotlin.jvm.functions.Function2 pairCallback = (kotlin.jvm.functions.Function2) cachedPair;
                impl.endReplaceableGroup();
                impl.startReplaceableGroup(-193881610);
                int refreshSecondary = handlerBits > 4 && impl.changed(handler) || (changed & 6) == 4 ? 1 : 0;
                Object cachedSecondary = impl.rememberedValue();
                kotlin.jvm.functions.Function0 secondaryAction = (kotlin.jvm.functions.Function0) (refreshSecondary != 0 || cachedSecondary == empty
                        ? d4.LambdaOutlines.rememberAction(25, handler, impl) : cachedSecondary);
                impl.endReplaceableGroup();
                PoiDetailsKt.MenuDetails(current, renviDex, description, layer, favorite, inPark, loading, subtitle,
                        menuItems, primaryAction, pairCallback, secondaryAction, map, menuExpanded, impl, 134221896,
                        512);
                impl.endReplaceableGroup();
            }
        } else {
            // With no category, an empty group is still emitted inside the node, so the full-size
            // node itself is always created.
            impl.startReplaceableGroup(-1716494825);
            impl.endReplaceableGroup();
        }
        // Every branch above ends here, so the node opened at the top is always closed, including
        // in the empty case.
        impl.endNode();
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new compose.lambdas.ComposableRestart(handler, state, changed, 13));
        }
    }

    /**
     * Lays out the profile page in one layout node with top arrangement and horizontal centering
     * over fillMax. While state.isLoading it shows only an indicator drawn by j6_2.a in the
     * highlight colour. Otherwise it shows a title bar with a back action, a card built from state
     * and handler, a clickable delete-account text and AccountDialog for state.dialog. There is no
     * skip check.
     */
    public static final void ProfileScreen(kotlin.jvm.functions.Function1 handler, np.ProfileState state, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
        impl.startRestartGroup(1491037976);
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        FillElement fillMax = d_2.c;
        g_2 alignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
        a0_2 measurePolicy = z_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), alignment, impl, 48);
        int compositeKey = impl.P;
        CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, fillMax);
        l_2.z0.getClass();
        Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        if (!(impl.getApplier() instanceof androidx.compose.runtime.Applier)) {
            h0_2.w();
            throw null;
        }
        impl.startReusableNode();
        if (impl.getInserting()) {
            impl.createNode(nodeFactory);
        } else {
            impl.useNode();
        }
        h_2.I(impl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        h_2.I(impl, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 keyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (impl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(impl.rememberedValue(), compositeKey)) {
            a1.a_2.s(compositeKey, impl, compositeKey, keyHashSetter);
        }
        h_2.I(impl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
        if (state.isLoading) {
            impl.startReplaceableGroup(905995174);
            Modifier indicatorModifier = androidx.compose.foundation.layout.a_2.y(d_2.m(companion, 48), 0.0F, 100, 0.0F,
                    0.0F, 13);
            impl.startReplaceableGroup(1723246840);
            ProvidableCompositionLocal colorsLocal = AppTheme.LocalAppColors;
            if (colorsLocal == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                throw null;
            }
            rk.AppColors colors = (rk.AppColors) impl.consume(colorsLocal);
            impl.endReplaceableGroup();
            j6_2.a(indicatorModifier, colors.highlight(), 6, 0L, 0, impl, 390, 24);
            impl.endReplaceableGroup();
        } else {
            impl.startReplaceableGroup(906391571);
            String title = af_2.t(R.string.profile_title, impl);
            impl.startReplaceableGroup(1414711741);
            // handlerBits is computed once and serves both the back and the delete callbacks; see
            // the rule traced in PoiDetails.
            int handlerBits = changed & 0xe ^ 6;
            int refreshBack = handlerBits > 4 && impl.changed(handler) || (changed & 6) == 4 ? 1 : 0;
            Object cachedBack = impl.rememberedValue();
            cy.e_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) (refreshBack != 0 || cachedBack == empty
                    ? i1.ComposeOutlines.rememberAction(17, handler, impl) : cachedBack);
            impl.endReplaceableGroup();
            PoiFooterKt.TitleBar(null, title, null, null, onBack, impl, 0, 13);
            // The same spacing value goes before and after the card through u_2.g. The value 24 is
            // used both in a_2.w for the card's modifier and as the first argument of k5_2.f.
            float spacing = 32;
            u_2.g(spacing, impl, 6, 0);
            Modifier fullWidth = d_2.c(companion, 1.0F);
            float padding = 24;
            Modifier padded = androidx.compose.foundation.layout.a_2.w(fullWidth, padding, 0.0F, 2);
            y_2 elevation = k5_2.f(padding, impl, 62);
            ul.a_2.d(padded, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(10), k5_2.i(AppTheme.colors(impl).cardBackground(), impl, 0, 14), elevation,
                    null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(1647045644, new app.ui.card.CardContent(11, state, handler), impl), impl, 196614, 16);
            u_2.g(spacing, impl, 6, 0);
            impl.startReplaceableGroup(1414837320);
            int refreshDelete = handlerBits > 4 && impl.changed(handler) || (changed & 6) == 4 ? 1 : 0;
            Object cachedDelete = impl.rememberedValue();
            kotlin.jvm.functions.Function0 onDelete = (kotlin.jvm.functions.Function0) (refreshDelete != 0 || cachedDelete == empty
                    ? i1.ComposeOutlines.rememberAction(18, handler, impl) : cachedDelete);
            impl.endReplaceableGroup();
            // The delete text becomes clickable through a_2.j with the cached onDelete, so a
            // handler that did not change keeps the same click target.
            Modifier clickable = androidx.compose.foundation.a_2.j(companion, false, null, onDelete, 7);
            String deleteText = af_2.t(R.string.profile_delete_account_link, impl);
            y3.j_2 decoration = y3.j_2.c;
            // The link uses the theme's linkText colour, its linkStyle and the decoration from
            // y3.j_2.c, which sets it apart from the title text.
            ma_2.b(deleteText, clickable, AppTheme.colors(impl).linkText(), 0L, null, null, null, 0L, decoration, null,
                    0L, 0, false, 0, 0, null, AppTheme.typography(impl).linkStyle, impl, 100663296, 0, 65272);
            // changed << 3 & 0x70 moves handler's slot from bits 1-3 here to AccountDialog's
            // second slot at bits 4-6. dialog's slot stays 0, so AccountDialog compares it itself.
            // For example, a handler slot of 4 becomes 32, which AccountDialog treats as changed.
            // While loading, this call is not made, so no dialog is shown.
            AccountDialog(state.dialog, handler, impl, changed << 3 & 0x70);
            impl.endReplaceableGroup();
        }
        impl.endNode();
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new compose.lambdas.ComposableRestart(handler, state, changed, 25));
        }
    }

    /**
     * Wraps fu.PurchaseButtons.PurchaseButton with the FAST_LANE icon, the poi_details_purchase
     * and single_use_fast_lane strings and the label "button_purchase_sufl". Only modifier has a
     * fallback, Modifier.Companion; defaults bits 2 and 4 just mark the onClick and enabled slots
     * as unchanged. onClick is checked for null before the group opens.
     */
    public static final void PurchaseFastLaneButton(Modifier modifier, kotlin.jvm.functions.Function0 onClick, boolean enabled, Composer composer,
            int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
        impl.startRestartGroup(-1479334372);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (impl.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= impl.changed(onClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= impl.changed(enabled) ? 256 : 128;
        }
        // 146 equals 2 + 16 + 128: modifier, onClick and enabled must all read unchanged for the
        // body to be skipped.
        if ((dirty & 0x2db) == 146 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.Modifier.Companion;
            }
            // The callee's mask is rebuilt from this one. 6 marks the constant FAST_LANE argument.
            // dirty << 6 & 0x1c00 moves onClick from bits 4-6 to bits 10-12, its fourth position.
            // dirty << 9 & 0x70000 moves enabled from bits 7-9 to bits 16-18, its sixth. For
            // example, an unchanged onClick (16) becomes 1024.
            fu.PurchaseButtons.PurchaseButton(venue.ui.actions.PurchaseIcon.FAST_LANE, af_2.t(R.string.poi_details_purchase, impl),
                    af_2.t(R.string.single_use_fast_lane, impl), onClick,
                    androidx.compose.ui.platform.a_2.k(currentModifier, "button_purchase_sufl"), enabled, impl,
                    dirty << 6 & 0x1c00 | 6 | dirty << 9 & 0x70000, 0);
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.ui.lambdas3.SwitchCaseLambda(currentModifier, onClick, enabled, changed, defaults, 1));
        }
    }

    /**
     * Returns an animation state object cached for this call site and keeps it in step with the
     * given settings. The state is created once, playing is also held in a MutableState created
     * once, and the speed is scaled by the system setting before going into a key array together
     * with an ae.a_2 block. Defaults bits: 2 sets playing to true, 4 restart to true, 8 reverse to
     * false, 0x20 speed to 1.0, 0x40 iterations to 1, and 0x80 selects ae.o_2.Immediately for
     * cancellation (null otherwise).
     */
    public static final ae.b_2 animateComposition(wd.c_2 composition, boolean playing, boolean restart,
            boolean reverse, float speed, int iterations, Composer composer, int defaults) {
        androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
        impl.startReplaceableGroup(683659508);
        if ((defaults & 2) != 0) {
            playing = true;
        }
        boolean currentRestart = (defaults & 4) != 0 ? true : restart;
        boolean currentReverse = (defaults & 8) != 0 ? false : reverse;
        if ((defaults & 0x20) != 0) {
            speed = 1.0F;
        }
        if ((defaults & 0x40) != 0) {
            iterations = 1;
        }
        ae.o_2 cancellation = (defaults & 0x80) != 0 ? ae.o_2.Immediately : null;
        // The arguments are validated before any remembered value is read. For example, iterations
        // of 0 or -3 throw IllegalArgumentException with the value placed in the message.
        if (iterations <= 0) {
            String message = i1.ComposeOutlines.concatInt("Iterations must be a positive number (", iterations, ").");
            throw new IllegalArgumentException(message.toString());
        }
        // Only NaN and the two infinities are rejected; a speed of zero or a negative speed passes
        // this check.
        if (Float.isInfinite(speed) || Float.isNaN(speed)) {
            String message = i1.ComposeOutlines.concatFloat("Speed must be a finite number. It is ", speed, ".");
            throw new IllegalArgumentException(message.toString());
        }
        impl.startReplaceableGroup(2024497114);
        // Both remembered values use the key -492369756 and are told apart only by the order in
        // which they are read, so swapping the two lookups would hand each cast the other object.
        impl.startReplaceableGroup(-492369756);
        Object cachedState = impl.rememberedValue();
        cy.e_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (cachedState == empty) {
            cachedState = new ae.j_2();
            impl.updateRememberedValue(cachedState);
        }
        impl.endReplaceableGroup();
        ae.b_2 animationState = (ae.b_2) cachedState;
        impl.endReplaceableGroup();
        impl.startReplaceableGroup(-492369756);
        Object cachedPlaying = impl.rememberedValue();
        if (cachedPlaying == empty) {
            // The MutableState uses structural equality and is created only when the slot is
            // empty. Later values of playing do not reset it here; they reach ae.a_2 and keys[1]
            // directly.
            cachedPlaying = c0_2.A(playing, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            impl.updateRememberedValue(cachedPlaying);
        }
        impl.endReplaceableGroup();
        MutableState playingState = (MutableState) cachedPlaying;
        impl.startReplaceableGroup(-180606834);
        Object[] keys = new Object[5];
        keys[0] = composition;
        // The Context comes from a composition local. For example, speed 1.0 with an
        // animator_duration_scale of 0.5 gives 2.0, and if the setting is absent 1.0 is used, so
        // the speed stays as given. The finiteness check above applied to the unscaled speed.
        Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.b);
        d0.e_2 utils = je.g_2.a;
        // The requested speed is divided by the system animator duration scale.
        float scaledSpeed = speed / Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale",
                1.0F);
        impl.endReplaceableGroup();
        // The keys are composition, playing, a null entry, the scaled speed and iterations.
        // restart, reverse and cancellation are not among them, so changing only those leaves the
        // key array unchanged.
        keys[1] = playing;
        keys[2] = null;
        keys[3] = scaledSpeed;
        keys[4] = iterations;
        androidx.compose.runtime.RecomposeScopeImplKt.g(keys, new ae.a_2(playing, currentRestart, animationState, composition, iterations, currentReverse,
                scaledSpeed, cancellation, false, playingState, null), impl);
        impl.endReplaceableGroup();
        // The same remembered object is returned on every call from this call site, whatever the
        // arguments.
        return animationState;
    }

    /**
     * The receiver must be non-null. It is wrapped in a p5.u_2 with 8, then in an o90.y_2 together
     * with a cj.f_2, and the result goes into an o90.a0_2 together with a p7.g_2.
     */
    public static final o90.a0_2 wrapFlow(kotlinx.coroutines.flow.Flow flow) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flow, "<this>");
        p5.u_2 source = new p5.u_2(flow, 8);
        cj.f_2 startAction = new cj.f_2(2, null);
        o90.y_2 started = new o90.y_2(startAction, source);
        p7.g_2 completionAction = new p7.g_2(2, null);
        return new o90.a0_2(started, completionAction);
    }

    // Joins the non-null parts with ".".
    public static final String joinKey(String first, String second) {
        // readBoolean always passes null as the second part, while readUrl passes the profile, so
        // only readUrl's messages can name a two-part key.
        return j60.u_2.w0(j60.q_2.v0(new String[]{first, second}), ".", null, null, null, 62);
    }

    /**
     * Writes two lowercase hex digits per byte, so the capacity bytes.length * 2 is exact.
     * Formatting a Byte with %02x uses its unsigned value, so -1 becomes "ff" and 10 becomes "0a".
     * An empty array gives "", and a null array throws NullPointerException at bytes.length.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int index = 0; index < bytes.length; index++) {
            builder.append(String.format("%02x", Byte.valueOf(bytes[index])));
        }
        return builder.toString();
    }

    /**
     * An int[] is widened element by element into a new long array, so {1, -2} becomes {1L, -2L}.
     * A long[] is returned as the same instance, not a copy. Any other value, null included, gives
     * null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int index = 0; index < ints.length; index++) {
                longs[index] = ints[index];
            }
            return longs;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * Reads key with a null profile, and an absent value returns null. A present value is
     * lowercased with Locale.ROOT, so the device locale cannot alter letters before parsing by
     * j90.q_2.C0. A value that does not parse throws ConfigurationException naming the property
     * through joinKey.
     */
    public static Boolean readBoolean(z8.n_2 config, String key) {
        Boolean result = null;
        String raw = config.a(key, null);
        if (raw != null) {
            String lower = raw.toLowerCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
            Boolean parsed = j90.q_2.C0(lower);
            if (parsed == null) {
                throw new ConfigurationException("Failed to parse config property " + joinKey(key, null)
                        + " as a boolean");
            }
            result = parsed.booleanValue();
        }
        return result;
    }

    /**
     * Builds a future around a completer and lets resolver act on it. Before resolver.r runs,
     * completer.b already points to the future and completer.a holds resolver's class; a non-null
     * return from r replaces a. Any Exception thrown by r goes to future.b.i instead of
     * propagating, and the future is returned in every case.
     */
    public static d4.n_2 getFuture(d4.l_2 resolver) {
        d4.k_2 completer = new d4.k_2();
        completer.c = new d4.o_2();
        d4.n_2 future = new d4.n_2(completer);
        completer.b = future;
        completer.a = resolver.getClass();
        try {
            Object tag = resolver.r(completer);
            if (tag != null) {
                completer.a = tag;
            }
        } catch (Exception e) {
            future.b.i(e);
        }
        return future;
    }

    /**
     * Performs the same lookup as readBoolean but with a profile. An absent value gives null, and
     * a present one is parsed through jb.o_2.a with p_2.i. Any parse Exception is rethrown as
     * ConfigurationException with the original as its cause and joinKey(key, profile) in the
     * message.
     */
    public static final p_2 readUrl(z8.n_2 config, String key, String profile) {
        String raw = config.a(key, profile);
        p_2 url;
        if (raw != null) {
            try {
                url = jb.o_2.a(p_2.i, raw);
            } catch (Exception e) {
                throw new ConfigurationException("Failed to parse config property " + joinKey(key, profile)
                        + " as a URL", e);
            }
        } else {
            url = null;
        }
        return url;
    }

    // Hands the entries to block in batches of at most 999.
    public static final void forEachChunk(r0.f_2 map, kotlin.jvm.functions.Function1 block) {
        // block receives the same chunk object each time, and it is cleared right after each full
        // batch, so block must not keep a reference to it. With 2000 entries block sees 999, 999
        // and then 2; with exactly 999 it is called once and the final check adds nothing; an
        // empty map never calls it. After the last partial batch the chunk is left filled.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "map");
        o0_2 chunk = new r0.f_2(999);
        int size = map.c;
        int index = 0;
        int count = 0;
        while (index < size) {
            chunk.put(map.f(index), map.j(index));
            index++;
            if (++count == 999) {
                block.invoke(chunk);
                chunk.clear();
                count = 0;
            }
        }
        if (count > 0) {
            block.invoke(chunk);
        }
    }

    /**
     * Reports the whole text as one extract: startOffset 0, partialStartOffset -1 and
     * partialEndOffset equal to the length, which ExtractedText treats as a full replacement
     * rather than a partial change. Selection bounds are taken from the packed value.b through
     * l0_2.e and l0_2.d. flags becomes 1, the value of ExtractedText.FLAG_SINGLE_LINE, only when
     * j90.q_2.I(text, '\n') is false.
     */
    public static final ExtractedText toExtractedText(t3.g0_2 value) {
        ExtractedText text = new ExtractedText();
        String content = value.a.a;
        text.text = content;
        text.startOffset = 0;
        text.partialEndOffset = content.length();
        text.partialStartOffset = -1;
        long selection = value.b;
        text.selectionStart = l0_2.e(selection);
        text.selectionEnd = l0_2.d(selection);
        text.flags = !j90.q_2.I(value.a.a, '\n') ? 1 : 0;
        return text;
    }

    /**
     * Writes the entire array from offset 0 for bytes.length bytes; an empty array writes nothing.
     */
    public static void writeAll(fb.o_2 sink, byte[] bytes) {
        sink.write(bytes, 0, bytes.length);
    }

    /**
     * Passes the full range, 0 to s.length(), to sink.o together with s itself.
     */
    public static void writeString(fb.p_2 sink, String s) {
        sink.o(0, s.length(), s);
    }
}
