/*
 * Draws the body of a point-of-interest details column in two layout nodes. The first holds the
 * header row and the amenity grid; the second, given the theme's background colour, holds an
 * action carousel and the description. invoke receives a ColumnScope receiver, the Composer and a
 * changed-flags int, and every value drawn comes from the fields captured at construction. Both
 * nodes are emitted through the same sequence: check the applier, start the node, create or reuse
 * it, then set its properties. Each group opened inside must be closed before the node that
 * contains it.
 */
package app.attractions.ui;

import androidx.compose.foundation.layout.ColumnScope;
import a1.LayoutHelper;
import a1.LayoutKind;
import a1.Layout2;
import androidx.compose.ui.layout.MeasurePolicy;

import collections.CollectionJoiner;
import collections.CollectionsHelper;

import java.util.ArrayList;
import java.util.List;

import app.ui.compose2.AppComposables;

import app.poi2.Poi;
import app.poi2.PoiWithWaitTime;
import app.poidetails.AppTheme;

import app.calendar.SwitchLambda;

import app.ui.action.ActionItem;
import app.ui.action.MenuAction;
import app.ui.action.OrderAction;
import app.ui.action.NavigateAction;

import app.ui.screens.RideScreensKt;

import park.signature.SignatureEvent;

import indicators.PageIndicator;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Applier;
import v1.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import theme.AppColors;

import o2.ColorValue;

import markers.Empty;

import d4.StringBuilderAppender;

import app.ui3.BodyText;

import kotlin.Unit;

public final class PoiDetailsContent2 implements Function3 {
    public final PoiWithWaitTime poiDetails;
    public final String subtitle;
    public final boolean isOpen;
    public final boolean isFavourite;
    public final boolean isHighlighted;
    public final Function0 onLocateClick;
    public final List tags;
    public final boolean showMenu;
    public final Function0 onMenuClick;
    public final boolean showRetry;
    public final Function1 onRetryClick;
    /**
     * This value is passed unchanged to NavigateAction and is used nowhere else here.
     */
    public final long animationDuration;
    /**
     * It is wrapped with the details and the value 1 in PoiClickAction to form the navigate
     * action's handler.
     */
    public final Function1 onCloseClick;

    public PoiDetailsContent2(PoiWithWaitTime poiDetails, String subtitle, boolean isOpen, boolean isFavourite, boolean isHighlighted, Function0 onLocateClick, List tags, boolean showMenu, Function0 onMenuClick, boolean showRetry, Function1 onRetryClick, long animationDuration, Function1 onCloseClick) {
        this.poiDetails = poiDetails;
        this.subtitle = subtitle;
        this.isOpen = isOpen;
        this.isFavourite = isFavourite;
        this.isHighlighted = isHighlighted;
        this.onLocateClick = onLocateClick;
        this.tags = tags;
        this.showMenu = showMenu;
        this.onMenuClick = onMenuClick;
        this.showRetry = showRetry;
        this.onRetryClick = onRetryClick;
        this.animationDuration = animationDuration;
        this.onCloseClick = onCloseClick;
    }

    @Override
    public Object invoke(Object $this$PoiDetails, Object p2, Object p3) {
        ColumnScope $this$PoiDetails2 = (ColumnScope) $this$PoiDetails;
        Composer $composer = (Composer) p2;
        int $changed = ((Number) p3).intValue();
        // Throws if the receiver is null, before any composition work starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$PoiDetails2, "$this$PoiDetails");
        // The body runs unless the masked flags equal 16 and the composer reports that it may
        // skip. In that case skipToGroupEnd leaves the earlier output as it is.
        if ((($changed & 0x51) != 16 || !((androidx.compose.runtime.Composer) $composer).getSkipping())) {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            Modifier paddedModifier = androidx.compose.foundation.layout.a_2.u(companion, 24);
            final boolean isOpen = this.isOpen;
            final boolean isFavourite = this.isFavourite;
            boolean isHighlighted = this.isHighlighted;
            final Function0 onLocateClick = this.onLocateClick;
            List tags = this.tags;
            // Both nodes use a column measure policy built from LayoutKind.Center and vertical
            // centring.
            MeasurePolicy measurePolicy = Layout2.columnMeasurePolicy(LayoutKind.Center, androidx.compose.ui.Alignment.Companion.getCenterVertically(), $composer, 0);
            androidx.compose.runtime.Composer invalid$iv = (androidx.compose.runtime.Composer) $composer;
            // The key hash and composition context are read before startNode, then written onto
            // the node by the setters further down.
            int $changed$iv = invalid$iv.compoundKeyHash;
            CompositionContext currentCompositeKeyHash$iv = invalid$iv.getCompositionContext();
            Modifier materialized$iv = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, paddedModifier);
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Constructor;
            // Emitting a UI node needs an Applier; otherwise throwInvalidApplier throws. If that
            // call ever returned, throw null would still stop the method.
            if (!(invalid$iv.applier instanceof Applier)) {
                AppComposables.throwInvalidApplier();
                throw null;
            }
            // A new node is created only while the composer is inserting. On recomposition the
            // node already in this slot is reused, and the setters below update it.
            invalid$iv.startNode();
            if (invalid$iv.inserting) {
                invalid$iv.createNode(constructor);
            } else {
                invalid$iv.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            aa.h_2.I($composer, measurePolicy, setMeasurePolicy);
            Function2 setCompositionContext = ComposeUiNode.SetCompositionContext;
            aa.h_2.I($composer, currentCompositeKeyHash$iv, setCompositionContext);
            Function2 setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered value differs from
            // compoundKeyHash, so an unchanged hash causes no update.
            if (invalid$iv.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(invalid$iv.rememberedValue(), (Object) $changed$iv)) {
                LayoutHelper.setLayoutNode($changed$iv, invalid$iv, $changed$iv, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.SetModifier;
            aa.h_2.I($composer, materialized$iv, setModifier);
            Poi poi = this.poiDetails.poi;
            String name = poi.name;
            String landmark = poi.landmark;
            String str = this.subtitle;
            // A null subtitle is shown as an empty string.
            if (str == null) {
                str = "";
            }
            // isHighlighted still holds the field value here. Both this call and AmenityGrid read
            // it before the resolved-venue adjustment further down.
            com.bumptech.glide.c_2.j(name, isOpen, isFavourite, isHighlighted, null, false, landmark, str, onLocateClick, $composer, 0, 48);
            float f = 20;
            androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(companion, f), $composer);
            AppComposables.AmenityGrid(this.poiDetails.poi, tags, null, isHighlighted, $composer, 72, 4);
            // Closes the first node, ending the header part of the column.
            invalid$iv.endGroup(true);
            Modifier m = androidx.compose.foundation.layout.d_2.c(companion, 1.0f);
            androidx.compose.runtime.Composer other$iv = (androidx.compose.runtime.Composer) $composer;
            // The theme lookup sits in its own replaceable group, so reading LocalAppColors keeps
            // a fixed slot.
            other$iv.startReplaceableGroup(1723246840);
            CompositionLocal localAppColors = AppTheme.LocalAppColors;
            // LocalAppColors is a late-initialised property. If it is still null, the read throws
            // UninitializedPropertyAccessException before anything is consumed.
            if (localAppColors == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                throw null;
            }
            AppColors appColors = (AppColors) other$iv.consume(localAppColors);
            other$iv.endGroup(false);
            // The second node's modifier starts from m and takes the theme background colour,
            // paired with ColorValue.Unspecified.
            Modifier w = androidx.compose.foundation.layout.a_2.w(androidx.compose.foundation.a_2.e(m, appColors.getBackground(), ColorValue.Unspecified), 24, 0.0f, 2);
            MeasurePolicy measurePolicy2 = Layout2.columnMeasurePolicy(LayoutKind.Center, androidx.compose.ui.Alignment.Companion.getCenterVertically(), $composer, 0);
            // This is a second cast of the same composer, so groups opened later through
            // invalid$iv still fall inside this node.
            androidx.compose.runtime.Composer invalid$iv2 = (androidx.compose.runtime.Composer) $composer;
            int $changed$iv2 = invalid$iv2.compoundKeyHash;
            CompositionContext currentCompositeKeyHash$iv2 = invalid$iv2.getCompositionContext();
            Modifier materialized$iv2 = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, w);
            // The emission steps repeat for the second node with its own key hash, context and
            // modifier. The constructor and setter lambdas from the first node are reused.
            if (!(invalid$iv2.applier instanceof Applier)) {
                AppComposables.throwInvalidApplier();
                throw null;
            }
            invalid$iv2.startNode();
            if (invalid$iv2.inserting) {
                invalid$iv2.createNode(constructor);
            } else {
                invalid$iv2.useNode();
            }
            aa.h_2.I($composer, measurePolicy2, setMeasurePolicy);
            aa.h_2.I($composer, currentCompositeKeyHash$iv2, setCompositionContext);
            if (invalid$iv2.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(invalid$iv2.rememberedValue(), (Object) $changed$iv2)) {
                LayoutHelper.setLayoutNode($changed$iv2, invalid$iv2, $changed$iv2, setCompositeKeyHash);
            }
            aa.h_2.I($composer, materialized$iv2, setModifier);
            androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(companion, f), $composer);
            SignatureEvent signatureEvent = this.poiDetails.resolvedVenue;
            boolean z = true;
            // With a resolved venue, the navigate action needs both the incoming highlight and the
            // signaled flag; without one, the field value stands. For example, isHighlighted true,
            // resolvedVenue set and signaled false give false, so no NavigateAction is added.
            if (signatureEvent != null) {
                if (!isHighlighted || !this.poiDetails.signaled) {
                    z = false;
                }
                isHighlighted = z;
            }
            List foodType = this.poiDetails.poi.foodType;
            // Each foodType entry is mapped by SwitchLambda(20) and joined with ", ", so two
            // entries give one label with a single separator. A null list gives an empty label.
            String resolveVenueTypeLegacy$default = foodType != null
                    ? CollectionJoiner.joinToString$default(foodType, ", ", null, null, new SwitchLambda(20), 30)
                    : "";
            // Slot 0 holds the order or menu action and slot 1 the navigate action. Either slot
            // may be null and is dropped below.
            ActionItem[] actions = new ActionItem[2];
            ActionItem primaryAction;
            // showMenu takes precedence over showRetry and the menu check. Each branch opens a
            // group under its own key, the showMenu one empty, so switching branches never reuses
            // another branch's slots.
            if (this.showMenu) {
                invalid$iv.startReplaceableGroup(-547116136);
                invalid$iv.endGroup(false);
                primaryAction = new OrderAction(resolveVenueTypeLegacy$default, this.onMenuClick);
            } else {
                // Empty marks a slot with nothing remembered yet, so the first composition always
                // builds the click lambda.
                Empty empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                Function1 onRetryClick = this.onRetryClick;
                if (this.showRetry) {
                    invalid$iv.startReplaceableGroup(-546905181);
                    invalid$iv.startReplaceableGroup(1783476988);
                    // Reuse the remembered click lambda unless the handler changed.
                    boolean changed = invalid$iv.changed(onRetryClick);
                    Object remembered = invalid$iv.rememberedValue();
                    Function0 onClick = (Function0) (changed || remembered == empty ? StringBuilderAppender.bindAction(29, onRetryClick, invalid$iv) : remembered);
                    invalid$iv.endGroup(false);
                    primaryAction = new MenuAction(resolveVenueTypeLegacy$default, onClick);
                    invalid$iv.endGroup(false);
                } else {
                    invalid$iv.startReplaceableGroup(-546659072);
                    // Without showMenu or showRetry, a menu action appears only when the POI has a
                    // menu; otherwise slot 0 stays null.
                    if (this.poiDetails.poi.menu == null) {
                        primaryAction = null;
                    } else {
                        invalid$iv.startReplaceableGroup(802214820);
                        boolean changed = invalid$iv.changed(onRetryClick);
                        Object remembered = invalid$iv.rememberedValue();
                        // This follows the same remember pattern as the retry branch. Here the
                        // lambda comes from bindCallback with 0 and sits under a different group
                        // key.
                        Function0 onClick = (Function0) (changed || remembered == empty ? StringBuilderAppender.bindCallback(0, onRetryClick, invalid$iv) : remembered);
                        invalid$iv.endGroup(false);
                        primaryAction = new MenuAction(resolveVenueTypeLegacy$default, onClick);
                    }
                    invalid$iv.endGroup(false);
                }
            }
            actions[0] = primaryAction;
            // The navigate action exists only when the adjusted isHighlighted is true.
            actions[1] = isHighlighted ? new NavigateAction(this.animationDuration, new PoiClickAction(this.onCloseClick, this.poiDetails, 1)) : null;
            // listOfNotNull drops the null slots, so the list holds zero, one or two actions in
            // slot order.
            ArrayList list = CollectionsHelper.listOfNotNull(actions);
            invalid$iv.startReplaceableGroup(1783502169);
            // The carousel and its page indicator are drawn only when at least one action exists.
            // With none, the group is still opened and closed, so the group layout stays the same.
            if (!list.isEmpty()) {
                RideScreensKt.CardCarousel(0, 1, $composer, null, list);
                PageIndicator.show(24, $composer, 6, 0);
            }
            invalid$iv.endGroup(false);
            invalid$iv.startReplaceableGroup(1783507125);
            String description = this.poiDetails.poi.description;
            // Both null and empty descriptions are skipped. The modifier for the text carries the
            // string label_poi_description.
            if (description != null && description.length() != 0) {
                BodyText.show(0, 6, 4, $composer, androidx.compose.ui.platform.a_2.k(companion, "label_poi_description"), description);
            }
            invalid$iv.endGroup(false);
            // Closes the second node, after all groups opened inside it have ended.
            invalid$iv2.endGroup(true);
        } else {
            ((androidx.compose.runtime.Composer) $composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
