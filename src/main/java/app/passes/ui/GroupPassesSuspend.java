/*
 * Regroups the passes held in the view model's state and writes the result back. invokeSuspend
 * reads groupedPasses from the current PassesState through stateFlow and turns each entry into a
 * map with pu.ub_2.o. It flattens the entries of those maps into one list, gathers their List
 * values under their String keys in first-seen order, and passes each key's list of lists to
 * j60.r_2.S. The resulting map is stored into a copy of the state held in state. The body has no
 * suspension point, and invoke runs it at once.
 */
package app.passes.ui;

import com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.PassesAndTicketsViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Continuation lambda for grouping passes by category
public final class GroupPassesSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PassesAndTicketsViewModel viewModel;

    /**
     * Arity 2 matches Function2: the scope plus the continuation.
     */
    public GroupPassesSuspend(PassesAndTicketsViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each call makes a new instance bound to the same view model; the scope argument is not
        // kept.
        return new GroupPassesSuspend(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Assumes obj is a CoroutineScope and obj2 a Continuation; any other type throws
        // ClassCastException.
        GroupPassesSuspend continuation = (GroupPassesSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        at.i_2.F(obj);

        PassesAndTicketsViewModel _this = viewModel;

        Map groupedPasses = ((PassesState) _this.stateFlow.a.getValue()).groupedPasses;
        Set entries = groupedPasses.entrySet();
        // Presized to the entry count, since each entry yields exactly one element.
        ArrayList arrayList = new ArrayList(groupedPasses.size());
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            arrayList.add(pu.ub_2.o(new i60.l_2(entry.getKey(), entry.getValue())));
        }

        ArrayList data = new ArrayList();
        for (Map elements : (ArrayList<Map>) arrayList) {
            j60.t_2.X((Iterable) elements.entrySet(), data);
        }

        // Key order follows first appearance. For example, flattened entries (a,x), (b,y), (a,z)
        // give a to [x, z] and b to [y].
        LinkedHashMap groupedData = new LinkedHashMap();
        for (Iterator iterator2 = data.iterator(); iterator2.hasNext(); ) {
            Map.Entry entry2 = (Map.Entry) iterator2.next();
            // Keys must be Strings and values Lists; anything else in the state throws
            // ClassCastException.
            String key = (String) entry2.getKey();
            Object obj3 = groupedData.get(key);
            if (obj3 == null) {
                obj3 = new ArrayList();
                groupedData.put(key, obj3);
            }
            ((List) obj3).add((List) entry2.getValue());
        }

        // Keeps groupedData's key order while replacing each list of lists with the result of S.
        Map resultMap = new LinkedHashMap(pu.ub_2.n(groupedData.size()));
        for (Map.Entry entry3 : (Set<Map.Entry>) groupedData.entrySet()) {
            resultMap.put(entry3.getKey(), j60.r_2.S((Iterable) (List) entry3.getValue()));
        }

        // Update state with grouped passes
        kotlinx.coroutines.flow.MutableStateFlow state;
        Object currentState;
        // Rereads the state on every pass and rebuilds the copy from that fresh value. The loop
        // repeats until state.i accepts the read value and its copy, with resultMap as the only
        // new content.
        do {
            state = _this.state;
            currentState = state.getValue();
        } while (!state.i(currentState, PassesState.copy((PassesState) currentState, null, null, null, null, false, resultMap, 0, false, false, null, 1983)));

        return kotlin.Unit.INSTANCE;
    }
}
