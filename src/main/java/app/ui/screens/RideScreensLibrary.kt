/*
 * Builds constraints for chains, swaps a list's last element, and searches a node tree for
 * children that carry a scroll entry. applyChainConstraints handles each chain head that container
 * holds for one orientation in two passes. The first pass walks the chain once per head, links its
 * widgets and stores counts, weights and the first and last entries on the head. The second pass
 * turns those stored fields into calls on system, with margins and numeric strengths chosen by the
 * chain style. collectSemanticsNodes walks a node's children depth-first and passes each
 * qualifying child to onNode, raising depth by one each time it recurses.
 */
@file:JvmName("RideScreensKt")
@file:JvmMultifileClass

package app.ui.screens

// Library code that the decompiler put into RideScreensKt.kt (ConstraintLayout's chain constraints, a back stack's top replacement, Compose's scrollable semantics search); moved out of it.

import androidx.compose.foundation.layout.size
import java.util.ArrayList

fun applyChainConstraints(container: j4.i_2, system: f4.d_2, widgets: ArrayList<j4.h_2>?, orientation: Int): Unit
{
    // Orientation 0 reads B0 and E0 and uses anchor offset 0; any other value reads C0 and D0 and
    // uses offset 2, so a widget's begin anchor sits at offset and its end anchor at offset + 1.
    val chainsSize = if (orientation == 0) container.B0 else container.C0
    val chainsArray = if (orientation == 0) container.E0 else container.D0
    val offset = if (orientation == 0) 0 else 2
    for (chainIndex in 0 until chainsSize)
    {
        val chainHead = chainsArray[chainIndex]
        val first = chainHead.a
        // q is set true right after this block, so later calls with the same head skip the walk
        // and reuse the fields stored on it.
        if (!chainHead.q)
        {
            // Walk the chain once to collect its visible and match-constraint widgets
            val chainOrientation = chainHead.l
            // The walk uses the head's own l as its orientation, not the orientation argument, and
            // clears each widget's p0 and o0 slots so links from an earlier walk don't survive.
            val anchorOffset = chainOrientation * 2
            var widget: j4.h_2 = first
            var previous: j4.h_2 = first
            var done = false
            while (!done)
            {
                // i counts every widget walked, including those whose j0 is 8. Only widgets that
                // pass the match checks below raise j, and the second pass compares the two
                // counts.
                chainHead.i++
                widget.p0[chainOrientation] = null
                widget.o0[chainOrientation] = null
                val anchors = widget.S
                // A widget whose j0 is 8 never becomes b or d and adds no weight, but it still
                // gets a p0 link from the previous widget and the walk passes through it.
                if (widget.j0 != 8)
                {
                    widget.l(chainOrientation)
                    anchors[anchorOffset].e()
                    anchors[anchorOffset + 1].e()
                    anchors[anchorOffset].e()
                    anchors[anchorOffset + 1].e()
                    // b keeps the first widget that passed the j0 check; d is overwritten on each
                    // one, so it ends on the last.
                    if (chainHead.b == null) chainHead.b = widget
                    chainHead.d = widget
                    val behaviour = widget.V[chainOrientation]
                    if (behaviour == j4.g_2.MATCH_CONSTRAINT)
                    {
                        val matchDefault = widget.v[chainOrientation]
                        // Only v values 0, 2 or 3 raise j and join the o0 chain; only 0 and 3 also
                        // join list h. Example: weights -1 and 2 set n and o, and k sums only the
                        // 2.
                        if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2)
                        {
                            chainHead.j++
                            val weight = widget.n0[chainOrientation]
                            if (weight > 0f) chainHead.k += weight
                            if (widget.j0 != 8 && behaviour == j4.g_2.MATCH_CONSTRAINT && (matchDefault == 0 || matchDefault == 3))
                            {
                                if (weight < 0f) chainHead.n = true else chainHead.o = true
                                if (chainHead.h == null) chainHead.h = ArrayList()
                                chainHead.h.add(widget)
                            }
                            // f is the first counted widget, and each later one is linked from the
                            // previous g through o0, so the counted widgets form a list along the
                            // chain.
                            if (chainHead.f == null) chainHead.f = widget
                            val lastMatch = chainHead.g
                            if (lastMatch != null) lastMatch.o0[chainOrientation] = widget
                            chainHead.g = widget
                        }
                        if (chainOrientation == 0)
                        {
                            if (widget.t == 0 && widget.w == 0) widget.x
                        }
                        else if (widget.u == 0 && widget.z == 0) widget.A
                    }
                }
                // previous starts equal to first, so the first widget never links to itself; each
                // later widget is stored in the p0 slot of the one before it.
                if (previous !== widget) previous.p0[chainOrientation] = widget
                // A candidate becomes next only if its own anchor at anchorOffset has an f whose d
                // is this widget. A one-way link ends the chain, and widget then stays on the last
                // widget.
                val nextTarget = anchors[anchorOffset + 1].f
                var next: j4.h_2? = null
                if (nextTarget != null)
                {
                    val candidate = nextTarget.d
                    val backTarget = candidate.S[anchorOffset].f
                    if (backTarget != null && backTarget.d === widget) next = candidate
                }
                if (next == null)
                {
                    next = widget
                    done = true
                }
                previous = widget
                widget = next
            }
            val visibleStart = chainHead.b
            if (visibleStart != null) visibleStart.S[anchorOffset].e()
            val visibleEnd = chainHead.d
            if (visibleEnd != null) visibleEnd.S[anchorOffset + 1].e()
            // After the walk, widget holds the chain's last widget. e is that last widget only for
            // head orientation 0 with m set; otherwise e is the first widget.
            chainHead.c = widget
            chainHead.e = if (chainOrientation == 0 && chainHead.m) widget else first
            // p is true only when h saw both a negative weight and a non-negative one.
            chainHead.p = chainHead.o && chainHead.n
        }
        chainHead.q = true
        // A null widgets list lets every chain through; otherwise only chains whose first widget
        // it contains get constraints.
        if (widgets == null || widgets.contains(first))
        {
            val last = chainHead.c
            val firstVisible = chainHead.b
            val lastVisible = chainHead.d
            val head = chainHead.e
            var totalWeights = chainHead.k
            val isWrapContent = container.V[orientation] == j4.g_2.WRAP_CONTENT
            // The style is read from head, so for orientation 0 with m set it comes from the
            // chain's last widget. Values 0, 1 and 2 pick the spread, spread-inside and packed
            // branches below; any other value matches none of them.
            val chainStyle = if (orientation == 0) head.l0 else head.m0
            val isChainSpread = chainStyle == 0
            val isChainSpreadInside = chainStyle == 1
            val isChainPacked = chainStyle == 2
            val containerAnchors = container.S
            var widget: j4.h_2 = first
            var done = false
            while (!done)
            {
                val begin = widget.S[offset]
                // Strength starts at 1 for packed and 4 otherwise. Packed raises it to 8 for
                // widgets other than first and firstVisible. A non-packed match-constraint widget
                // with v 0 and a begin target drops it to 5, so a spread chain's middle
                // match-constraint widget gets 5.
                var strength = if (isChainPacked) 1 else 4
                var margin = begin.e()
                val behaviours = widget.V
                val isMatchConstraint = behaviours[orientation] == j4.g_2.MATCH_CONSTRAINT && widget.v[orientation] == 0
                val beginTarget = begin.f
                // Every widget but the first adds its begin target's own margin, so neighbours'
                // margins sum: 8 and 4 give 12.
                if (beginTarget != null && widget !== first) margin += beginTarget.e()
                if (isChainPacked && widget !== first && widget !== firstVisible) strength = 8
                if (beginTarget != null)
                {
                    // firstVisible gets the f call with 6 and every other widget gets it with 8.
                    // The e call uses 5 instead of strength only for a packed chain's firstVisible
                    // whose U flag at this orientation is set.
                    if (widget === firstVisible) system.f(begin.i, beginTarget.i, margin, 6)
                    else system.f(begin.i, beginTarget.i, margin, 8)
                    if (isMatchConstraint && !isChainPacked) strength = 5
                    system.e(begin.i, beginTarget.i, margin, if (widget === firstVisible && isChainPacked && widget.U[orientation]) 5 else strength)
                }
                val anchors = widget.S
                // When the container's behaviour at this orientation is WRAP_CONTENT, every
                // widget's begin gets an f call with margin 0 and strength 8 against the
                // container's begin. A match-constraint widget whose j0 isn't 8 also gets one from
                // its own end to its begin.
                if (isWrapContent)
                {
                    if (widget.j0 != 8 && behaviours[orientation] == j4.g_2.MATCH_CONSTRAINT) system.f(anchors[offset + 1].i, anchors[offset].i, 0, 5)
                    system.f(anchors[offset].i, containerAnchors[offset].i, 0, 8)
                }
                val nextTarget = anchors[offset + 1].f
                var next: j4.h_2? = null
                if (nextTarget != null)
                {
                    val candidate = nextTarget.d
                    val backTarget = candidate.S[offset].f
                    if (backTarget != null && backTarget.d === widget) next = candidate
                }
                if (next != null) widget = next else done = true
            }
            // The end side runs only when the last widget's end has a target. A non-packed chain
            // ending in a v-0 match-constraint widget attached to the container gets e with 5, and
            // a packed chain attached to the container gets e with 4. Either way, g with 6 then
            // ties lastVisible's end to that target, using the negated margin.
            if (lastVisible != null)
            {
                val endIndex = offset + 1
                if (last.S[endIndex].f != null)
                {
                    val end = lastVisible.S[endIndex]
                    if (lastVisible.V[orientation] == j4.g_2.MATCH_CONSTRAINT && lastVisible.v[orientation] == 0 && !isChainPacked && end.f.d === container)
                    {
                        system.e(end.i, end.f.i, -end.e(), 5)
                    }
                    else if (isChainPacked)
                    {
                        val endTarget = end.f
                        if (endTarget.d === container) system.e(end.i, endTarget.i, -end.e(), 4)
                    }
                    system.g(end.i, last.S[endIndex].f.i, -end.e(), 6)
                }
            }
            if (isWrapContent)
            {
                val endIndex = offset + 1
                val end = last.S[endIndex]
                system.f(containerAnchors[endIndex].i, end.i, end.e(), 8)
            }
            // Distribute the space between weighted match-constraint widgets
            val weighted = chainHead.h
            if (weighted != null)
            {
                val size = weighted.size
                if (size > 1)
                {
                    // With two or more weighted widgets, a chain that saw only negative weights (n
                    // without p) uses the count j as totalWeights instead of the sum k.
                    if (chainHead.n && !chainHead.p) totalWeights = chainHead.j.toFloat()
                    var lastMatch: j4.h_2? = null
                    var lastWeight = 0f
                    for (i in 0 until size)
                    {
                        val match = weighted[i] as j4.h_2
                        var weight = match.n0[orientation]
                        val matchAnchors = match.S
                        // A negative weight is held at strength 4 between its own end and begin
                        // and skipped when the chain has both kinds (p); otherwise it counts as
                        // weight 1.
                        if (weight < 0f)
                        {
                            if (chainHead.p)
                            {
                                system.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 4)
                                continue
                            }
                            weight = 1f
                        }
                        // A zero weight gets only the end-to-begin call with 8 and doesn't become
                        // lastMatch, so the next row links the widgets on either side of it.
                        if (weight == 0f)
                        {
                            system.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 8)
                        }
                        else
                        {
                            if (lastMatch != null)
                            {
                                val lastAnchors = lastMatch.S
                                val begin = lastAnchors[offset].i
                                val end = lastAnchors[offset + 1].i
                                val nextBegin = matchAnchors[offset].i
                                val nextEnd = matchAnchors[offset + 1].i
                                // Each consecutive pair of weighted widgets adds one row through
                                // c. With equal weights, or a zero totalWeights, the coefficients
                                // are 1, -1, 1, -1 on begin, end, nextEnd and nextBegin.
                                val row = system.l()
                                row.b = 0f
                                if (totalWeights != 0f && lastWeight != weight)
                                {
                                    if (lastWeight == 0f)
                                    {
                                        row.d.g(begin, 1f)
                                        row.d.g(end, -1f)
                                    }
                                    else if (weight == 0f)
                                    {
                                        row.d.g(nextBegin, 1f)
                                        row.d.g(nextEnd, -1f)
                                    }
                                    else
                                    {
                                        // totalWeights cancels out, leaving lastWeight / weight.
                                        // Weights 2 then 1 give ratio 2, so the row holds begin -
                                        // end + 2·nextEnd - 2·nextBegin.
                                        val ratio = lastWeight / totalWeights / (weight / totalWeights)
                                        row.d.g(begin, 1f)
                                        row.d.g(end, -1f)
                                        row.d.g(nextEnd, ratio)
                                        row.d.g(nextBegin, -ratio)
                                    }
                                }
                                else
                                {
                                    row.d.g(begin, 1f)
                                    row.d.g(end, -1f)
                                    row.d.g(nextEnd, 1f)
                                    row.d.g(nextBegin, -1f)
                                }
                                system.c(row)
                            }
                            lastWeight = weight
                            lastMatch = match
                        }
                    }
                }
            }
            // A chain with one visible widget, or any packed chain, gets a single b call with
            // head's g0 or h0 bias and strength 7. This happens only when the first widget's begin
            // and the last widget's end both have targets; the end anchor comes from lastVisible
            // when there is one.
            if (firstVisible != null && (firstVisible === lastVisible || isChainPacked))
            {
                val begin = first.S[offset]
                val endIndex = offset + 1
                var end = last.S[endIndex]
                val beginTarget = begin.f?.i
                val endTarget = end.f?.i
                val firstBegin = firstVisible.S[offset]
                if (lastVisible != null) end = lastVisible.S[endIndex]
                if (beginTarget != null && endTarget != null)
                {
                    val bias = if (orientation == 0) head.g0 else head.h0
                    val beginMargin = firstBegin.e()
                    val endMargin = end.e()
                    system.b(firstBegin.i, beginTarget, beginMargin, bias, endTarget, end.i, endMargin, 7)
                }
            }
            else if (isChainSpread && firstVisible != null)
            {
                val matchCount = chainHead.j
                // applyFixedEquality holds when j is positive and equals i, which raises each b
                // call from 5 to 8. Example: three walked widgets, all counted as
                // match-constraint, give i = j = 3 and strength 8.
                val applyFixedEquality = matchCount > 0 && chainHead.i == matchCount
                var current: j4.h_2? = firstVisible
                var previousVisible: j4.h_2 = firstVisible
                while (current != null)
                {
                    // next skips over widgets whose j0 is 8 along p0. A widget gets constraints
                    // only if a later one remains or it is lastVisible itself.
                    var next = current.p0[orientation]
                    while (next != null && next.j0 == 8) next = next.p0[orientation]
                    if (next != null || current === lastVisible)
                    {
                        val currentAnchors = current.S
                        val begin = currentAnchors[offset]
                        val beginVar = begin.i
                        var beginTarget = begin.f?.i
                        // The begin target is the previous kept widget's end; failing that,
                        // firstVisible takes the first widget's begin target, and any other widget
                        // keeps its own begin target.
                        if (previousVisible !== current) beginTarget = previousVisible.S[offset + 1].i
                        else if (current === firstVisible) beginTarget = first.S[offset].f?.i
                        val beginMargin = begin.e()
                        val endIndex = offset + 1
                        var endMargin = currentAnchors[endIndex].e()
                        val beginNext: j4.e_2?
                        val beginNextVar: f4.h_2?
                        if (next != null)
                        {
                            beginNext = next.S[offset]
                            beginNextVar = beginNext.i
                        }
                        else
                        {
                            beginNext = last.S[endIndex].f
                            beginNextVar = beginNext?.i
                        }
                        val endVar = currentAnchors[endIndex].i
                        // With no later widget, the end side uses the last widget's end target,
                        // and that target's margin is added to the widget's own end margin.
                        if (beginNext != null) endMargin += beginNext.e()
                        var totalBeginMargin = previousVisible.S[endIndex].e() + beginMargin
                        if (beginVar != null && beginTarget != null && beginNextVar != null && endVar != null)
                        {
                            // firstVisible and lastVisible keep only their own outer margin,
                            // dropping the neighbour's part that was summed above.
                            if (current === firstVisible) totalBeginMargin = firstVisible.S[offset].e()
                            if (current === lastVisible) endMargin = lastVisible.S[endIndex].e()
                            system.b(beginVar, beginTarget, totalBeginMargin, 0.5f, beginNextVar, endVar, endMargin, if (applyFixedEquality) 8 else 5)
                        }
                    }
                    if (current.j0 != 8) previousVisible = current
                    current = next
                }
            }
            else if (isChainSpreadInside && firstVisible != null)
            {
                val matchCount = chainHead.j
                val applyFixedEquality = matchCount > 0 && chainHead.i == matchCount
                var current: j4.h_2? = firstVisible
                var previousVisible: j4.h_2 = firstVisible
                while (current != null)
                {
                    var next = current.p0[orientation]
                    while (next != null && next.j0 == 8) next = next.p0[orientation]
                    // Spread-inside constrains only middle widgets in this loop; the outer two are
                    // pinned after it. When next is lastVisible, it is set to null, which also
                    // ends the loop after this widget.
                    if (current !== firstVisible && current !== lastVisible && next != null)
                    {
                        if (next === lastVisible) next = null
                        val currentAnchors = current.S
                        val begin = currentAnchors[offset]
                        val beginVar = begin.i
                        val endIndex = offset + 1
                        val beginTarget = previousVisible.S[endIndex].i
                        val beginMargin = begin.e()
                        val endMargin = currentAnchors[endIndex].e()
                        val beginNext: j4.e_2?
                        val beginNextVar: f4.h_2?
                        val endVar: f4.h_2?
                        if (next != null)
                        {
                            beginNext = next.S[offset]
                            beginNextVar = beginNext.i
                            endVar = beginNext.f?.i
                        }
                        else
                        {
                            beginNext = lastVisible.S[offset]
                            beginNextVar = beginNext?.i
                            endVar = currentAnchors[endIndex].i
                        }
                        val totalEndMargin = if (beginNext != null) beginNext.e() + endMargin else endMargin
                        val totalBeginMargin = previousVisible.S[endIndex].e() + beginMargin
                        val strength = if (applyFixedEquality) 8 else 4
                        if (beginVar != null && beginTarget != null && beginNextVar != null && endVar != null)
                        {
                            system.b(beginVar, beginTarget, totalBeginMargin, 0.5f, beginNextVar, endVar, totalEndMargin, strength)
                        }
                    }
                    if (current.j0 != 8) previousVisible = current
                    current = next
                }
                val begin = firstVisible.S[offset]
                val beginTarget = first.S[offset].f
                val endIndex = offset + 1
                val end = lastVisible.S[endIndex]
                val endTarget = last.S[endIndex].f
                // With two or more visible widgets, firstVisible's begin and lastVisible's end are
                // each held at strength 5 to their targets; with one, a single b call at 0.5
                // replaces both.
                if (beginTarget != null)
                {
                    if (firstVisible !== lastVisible) system.e(begin.i, beginTarget.i, begin.e(), 5)
                    else if (endTarget != null) system.b(begin.i, beginTarget.i, begin.e(), 0.5f, end.i, endTarget.i, end.e(), 5)
                }
                if (endTarget != null && firstVisible !== lastVisible) system.e(end.i, endTarget.i, -end.e(), 5)
            }
            // Spread and spread-inside chains with two or more visible widgets end with one b call
            // at bias 0.5 and strength 5 over the visible span. Its end target comes from the last
            // widget whenever that widget isn't lastVisible.
            if ((isChainSpread || isChainSpreadInside) && firstVisible != null && firstVisible !== lastVisible)
            {
                val firstAnchors = firstVisible.S
                val begin = firstAnchors[offset]
                val lastWidget = lastVisible ?: firstVisible
                val endIndex = offset + 1
                val lastAnchors = lastWidget.S
                var end = lastAnchors[endIndex]
                val beginTarget = begin.f?.i
                var endTarget = end.f?.i
                if (last !== lastWidget) endTarget = last.S[endIndex].f?.i
                if (firstVisible === lastWidget) end = firstAnchors[endIndex]
                if (beginTarget != null && endTarget != null)
                {
                    val beginMargin = begin.e()
                    val endMargin = lastAnchors[endIndex].e()
                    system.b(begin.i, beginTarget, beginMargin, 0.5f, endTarget, end.i, endMargin, 5)
                }
            }
        }
    }
}

/**
 * Replaces the last element in place and keeps the size: [a, b] with c gives [a, c]. On an empty
 * list, removeLast throws NoSuchElementException before anything is added.
 */
fun addItem(element: qb.y_2, bottomToTopList: MutableList<qb.y_2>): Unit
{
    bottomToTopList.removeLast()
    bottomToTopList.add(element)
}

fun collectSemanticsNodes(node: l3.p_2, depth: Int, onNode: k3.l_2): Unit
{
    // The node's children from g(false, false, false) seed the work list, which starts with room
    // for 16 entries.
    val stack = x1.e_2(arrayOfNulls<l3.p_2>(16))
    stack.d(stack.c, node.g(false, false, false))
    // Each round handles the entry at index c - 1, until n() is false.
    while (stack.n())
    {
        val child = stack.p(stack.c - 1) as l3.p_2
        val coordinator = child.c()
        // A child is left out, with its whole subtree, when its coordinator exists and g1() holds,
        // or when its config map holds key l3.s_2.n or l3.s_2.j.
        if (coordinator != null && coordinator.g1()) continue
        val config = child.d
        if (config.a.containsKey(l3.s_2.n)) continue
        if (config.a.containsKey(l3.s_2.j)) continue
        val childCoordinator = child.c() ?: wa.c_2.w("Expected semantics node to have a coordinator.")
        val bounds = wa.c_2.r(androidx.compose.ui.layout.a_2.d(childCoordinator))
        // Nodes with empty bounds are skipped together with their children
        if (bounds.a < bounds.c && bounds.b < bounds.d)
        {
            // A child with the l3.j_2.e entry and an l3.s_2.q range whose b gives a value above 0
            // is reported at depth + 1 and searched by recursion. Its children are not added here,
            // so a match found inside it at depth 0 is reported at 2.
            val scrollAction = kotlin.jvm.internal.k_2.s(config, l3.j_2.e) as Function2<*, *, *>?
            val range = config.a.get(l3.s_2.q) as l3.i_2?
            if (scrollAction != null && range != null && (range.b.invoke() as Number).toFloat() > 0f)
            {
                val nextDepth = depth + 1
                onNode.invoke(k3.n_2(child, nextDepth, bounds, childCoordinator))
                collectSemanticsNodes(child, nextDepth, onNode)
                continue
            }
            // Any other child with non-empty bounds has its children added, so the search goes on
            // beneath it at the same depth.
            stack.d(stack.c, child.g(false, false, false))
        }
    }
}
