/*
 * Draws the product comparison inside a BoxWithConstraints. It emits a top-start Box node and
 * builds a remembered table that maps each feature key to one support flag per product. It renders
 * the first five rows inline with ComparisonRow.render and hands the whole table to a SheetHost
 * sheet whose visibility follows openState. The table is rebuilt only when the product list
 * changes, and each row's size limit comes from the box's constraints. Every node and group start
 * must be matched by its end call in the same order.
 */
package telnedor.ui;

import layout.CompositionKeys;
import layout.Empty;
import layout.Layout2;
import layout.LayoutKind;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl;
import androidx.compose.foundation.layout.d_2;

import app.ui.compose2.AppComposables;
import app.ui.scroll.ScrollFadeModifier;
import collectionutil.CollectionsExt;
import collectionutil.MapBuilders;
import kotlin.jvm.internal.Intrinsics;

import sheet.SheetHost;
import lambdas.ComposableLambdas;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import kotlin.Unit;

import collections.CollectionAdder;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import runtime.CompositionContext;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;

import unit.PackedConstraints;

public final class TelneDorContent implements Function3 {
    public final float $containerWidth;
    /**
     * Its Boolean value decides whether the sheet is shown.
     */
    public final MutableState $openState;
    public final TelneDorUiState $state;
    public final Modifier $modifier;

    public TelneDorContent(Modifier modifier, TelneDorUiState telneDorUiState, MutableState mutableState, float f) {
        this.$modifier = modifier;
        this.$state = telneDorUiState;
        this.$openState = mutableState;
        this.$containerWidth = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScopeImpl boxWithConstraintsScope = (BoxWithConstraintsScopeImpl) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // When the bits in mask 14 are zero, composer.changed adds 4 for a changed scope or 2 for
        // an unchanged one. The group is skipped only if the bits under mask 91 then equal 18 and
        // the composer allows skipping. Example: intValue 16 with an unchanged scope gives 18 and
        // skips, while intValue 0 gives 2 and composes.
        if ((((intValue & 14) == 0 ? intValue | (((androidx.compose.runtime.Composer) composer).changed(boxWithConstraintsScope) ? 4 : 2) : intValue) & 91) == 18) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Empty empty = Empty.INSTANCE;
        float containerWidth = this.$containerWidth;
        TelneDorUiState telneDorUiState = this.$state;
        MeasurePolicy measurePolicyRememberMeasurePolicy = Layout2.rememberMeasurePolicy(LayoutKind.Box, androidx.compose.ui.Alignment.Companion.getTopStart(), composer, 0);
        androidx.compose.runtime.Composer composer22 = (androidx.compose.runtime.Composer) composer;
        // Compound key hash of this position, later stored on the node as its composition key.
        int i = composer22.currentCompoundKeyHash;
        CompositionContext compositionContext = composer22.getCompositionContext();
        Modifier modifierMaterialize = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, this.$modifier);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        Function0 composeUiNodeFactory = ComposeUiNode.Constructor;
        // Only a Applier can hold the Box node, so any other applier aborts.
        if (!(composer22.getApplier() instanceof Applier)) {
            AppComposables.throwInvalidApplier();
            throw null;
        }
        // Begins the Box node that endNode closes at the end; a new node is created while
        // inserting, and otherwise the existing one is reused.
        composer22.startReusableNode();
        if (composer22.getInserting()) {
            composer22.createNode(composeUiNodeFactory);
        } else {
            composer22.useNode();
        }
        aa.h_2.I(composer, measurePolicyRememberMeasurePolicy, ComposeUiNode.SetMeasurePolicy);
        aa.h_2.I(composer, compositionContext, ComposeUiNode.SetCompositionContext);
        Function2 setCompositionKey = ComposeUiNode.SetCompositionKey;
        // The key is written only on first insertion or when the remembered value differs from the
        // current hash, so an unchanged position does not rewrite it.
        if (composer22.getInserting() || !Intrinsics.areEqual(composer22.rememberedValue(), Integer.valueOf(i))) {
            CompositionKeys.updateCompoundKey(i, composer22, i, setCompositionKey);
        }
        aa.h_2.I(composer, modifierMaterialize, ComposeUiNode.SetModifier);
        List<ProductComparable> list = telneDorUiState.productsForComparison;
        composer22.startReplaceableGroup(1971586894);
        // The table is rebuilt when the list compares as changed or the slot is still empty, so
        // the first composition always builds it and later ones reuse it.
        boolean zChanged = composer22.changed(list);
        Object objNextSlot = composer22.rememberedValue();
        boolean z = zChanged || objNextSlot == androidx.compose.runtime.Composer.Companion.getEmpty();
        if (z) {
            // Maps every feature key to whether each product supports it, in product order
            Iterable<ProductComparable> iterable = telneDorUiState.productsForComparison;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ProductComparable productComparable : iterable) {
                arrayList2.add(productComparable.supportedFeatures);
            }
            // Collects all feature keys of all products in order, duplicates included; toSet then
            // keeps the first occurrence of each.
            ArrayList arrayList3 = new ArrayList();
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                CollectionAdder.addAll((Iterable) ((Map) it.next()).keySet(), arrayList3);
            }
            Set set = CollectionsKt.toSet(arrayList3);
            Iterable iterable2 = (Iterable) set;
            int capacity = MapBuilders.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            // Capacity never goes below 16.
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            Iterator it2 = iterable2.iterator();
            while (it2.hasNext()) {
                linkedHashMap.put(it2.next(), new ArrayList());
            }
            // Example: products A {wifi=true} and B {wifi=false, gps=true} give keys wifi, gps and
            // rows wifi=[true, false], gps=[false, true]; a key that a product lacks, or maps to
            // null, yields false.
            Iterator it3 = arrayList2.iterator();
            while (it3.hasNext()) {
                Map map = (Map) it3.next();
                Iterator it4 = set.iterator();
                while (it4.hasNext()) {
                    Object next = it4.next();
                    Boolean bool = (Boolean) map.get((String) next);
                    boolean zBooleanValue = bool != null ? bool.booleanValue() : false;
                    List list2 = (List) linkedHashMap.get((String) next);
                    if (list2 != null) {
                        list2.add(Boolean.valueOf(zBooleanValue));
                    }
                }
            }
            // Each list is copied with toList, and the entry set of this copy is what the slot
            // remembers; an empty product list yields an empty set and no rows.
            LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapBuilders.mapCapacity(linkedHashMap.size()));
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                linkedHashMap2.put(entry.getKey(), CollectionsKt.toList((Iterable) entry.getValue()));
            }
            objNextSlot = linkedHashMap2.entrySet();
            composer22.updateValue(objNextSlot);
        }
        Set set2 = (Set) objNextSlot;
        composer22.endReplaceableGroup();
        composer22.startReplaceableGroup(1971595973);
        int i2 = 0;
        // Only the first five feature entries are drawn inline; i2 is the zero-based row index
        // passed to render.
        for (Object obj4 : CollectionsKt.take((Iterable) set2, 5)) {
            int i3 = i2 + 1;
            // Guards against the index wrapping negative after integer overflow.
            if (i2 < 0) {
                CollectionsExt.throwIndexOverflow();
                throw null;
            }
            Map.Entry entry2 = (Map.Entry) obj4;
            // Bounded maximum of the box converted to dp, or infinity when unbounded
            long constraints = boxWithConstraintsScope.constraints;
            float maxSize;
            if (PackedConstraints.hasBoundedMax(constraints)) {
                int max = PackedConstraints.getMax(constraints);
                maxSize = boxWithConstraintsScope.density.toDp(max);
            } else {
                maxSize = Float.POSITIVE_INFINITY;
            }
            // Each row gets a modifier built by d_2.b from maxSize, plus its index, the container
            // width and its entry, with fixed flags 4096 and default mask 0.
            ComparisonRow.render(d_2.b(androidx.compose.ui.Modifier.Companion.Companion, maxSize, 0.0f, 2), i2, containerWidth, entry2, composer, 4096, 0);
            i2 = i3;
        }
        composer22.endReplaceableGroup();
        // The sheet gets the complete entry set, not just the first five, together with the box
        // scope and container width, through ScrollFadeModifier wrapped in a composable lambda
        // with a fixed key.
        SheetHost.show(empty, (Boolean) this.$openState.getValue(), null, null, null, null, ComposableLambdas.composableLambda(-1089573485, new ScrollFadeModifier(set2, boxWithConstraintsScope, containerWidth), composer), composer, 1572870, 30);
        // Closes the node begun by startReusableNode once all children are emitted.
        composer22.endNode();
        return Unit.INSTANCE;
    }
}
