/*
 * Writes the results of several home data streams into the view model's mutableUiState, and
 * selector chooses which stream an instance handles. emit sends selectors 0 to 4 to collectResult,
 * which unwraps AppEvent values for featured categories, call-to-action items, points of interest,
 * a list capped at ten items, and perk owners. Selector 5 handles a visit starting or ending, and
 * any higher selector takes a plain list of points of interest. Every state write is a
 * compareAndSet retry loop over a HomeState copy, so each write is built from the latest value
 * read. Selector 2 and the plain-list selector share viewModel.poiListsJob and cancel it depending
 * on whether a visit has started.
 */
package app.home;

import androidx.lifecycle.ViewModelKt;

import collections.CollectionSizing;
import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import content.FeaturedPoiCategory;
import content.MobileCta;
import content.FeaturedPoiListType;
import kotlin.collections.CollectionsKt;
import logging.Logger;
import app.logging.LoggerHolder;
import app.poi2.PoiCategory;
import app.poi2.PoiWithWaitTime;
import events.AppEvent;
import events.AppErrorEvent;
import events.AppLoadingEvent;
import events.AppSuccessEvent;
import app.sorting.SelectorComparator;
import app.ticket.PerkOwner;
import app.tickets2.Perks;
import app.tickets2.PerksInfo;
import app.tickets2.BeldaVexOwner;
import app.visit.VisitEnded;
import app.visit.VisitStarted;
import app.visit.VisitState;

import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class HomeFlowCollector implements FlowCollector {

    // Selects which of the home screen flows this collector handles.
    public final int selector;

    /**
     * View model whose mutableUiState every branch updates; the point-of-interest branches also
     * read its state and poiListsJob.
     */
    public final HomeViewModel viewModel;

    public HomeFlowCollector(HomeViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    /**
     * Handles one AppEvent for selectors 0 to 4 and returns Unit without suspending; the
     * continuation is not used. A value that is not loading, success or error throws
     * NoWhenBranchMatchedException.
     */
    public final Object collectResult(AppEvent result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        AppLoadingEvent loading = AppLoadingEvent.INSTANCE;
        int selector = this.selector;
        HomeViewModel viewModel = this.viewModel;
        // Cases 0 to 3 match emit's selectors of the same number; default serves selector 4 and
        // any other selector that reaches this method.
        switch (selector) {
            case 0:
                // Selector 0: a loading event changes nothing and falls through to return Unit.
                if (!Intrinsics.areEqual(result, loading)) {
                    if (result instanceof AppSuccessEvent) {
                        MutableStateFlow stateFlow = viewModel.mutableUiState;
                        Object current;
                        HomeState state;
                        FeaturedPoiCategory rides;
                        Object shows;
                        // If compareAndSet fails because another writer changed the state, both
                        // searches run again and the copy is rebuilt from the state just read.
                        do {
                            current = stateFlow.getValue();
                            state = (HomeState) current;
                            AppSuccessEvent success = (AppSuccessEvent) result;
                            Iterator iterator = ((Iterable) success.data).iterator();
                            Object candidate;
                            // Linear search for the first category whose listType is RIDES, or
                            // null if there is none. For example, data [SHOWS_N_EVENTS, RIDES]
                            // yields the second element, and empty data yields null.
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                            } while (((FeaturedPoiCategory) candidate).listType != FeaturedPoiListType.RIDES);
                            rides = (FeaturedPoiCategory) candidate;
                            // The same search runs again with a fresh iterator, this time for the
                            // first SHOWS_N_EVENTS category.
                            Iterator iterator1 = ((Iterable) success.data).iterator();
                            do {
                                if (!iterator1.hasNext()) {
                                    shows = null;
                                    break;
                                }
                                shows = iterator1.next();
                            } while (((FeaturedPoiCategory) shows).listType != FeaturedPoiListType.SHOWS_N_EVENTS);
                        } while (!stateFlow.compareAndSet(current,
                                HomeState.copy(state, null, false, false, null, null, null, null, null, rides,
                                (FeaturedPoiCategory) shows, false, null, null, null, null, null, null, false, null, null,
                                null, null, null, 8387839)));
                        return unit;
                    }
                    if (!(result instanceof AppErrorEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The error is logged under the HomeViewModel tag. The copy then passes null
                    // where the success branch passes the two found categories, with the same
                    // final argument.
                    Logger logger = LoggerHolder.logger;
                    logger.tag("HomeViewModel");
                    logger.error(((AppErrorEvent) result).error, "Error fetching Featured POIs");
                    MutableStateFlow stateFlow = viewModel.mutableUiState;
                    Object value;
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            HomeState.copy((HomeState) value, null, false, false, null, null, null, null, null,
                            null, null, false, null, null, null, null, null, null, false, null, null, null, null,
                            null, 8387839))) {}
                }
                return unit;
            case 1:
                // Selector 1: errors and loading leave the state untouched; only a success updates
                // it.
                if (!(result instanceof AppErrorEvent) && !Intrinsics.areEqual(result, loading)) {
                    if (!(result instanceof AppSuccessEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    List categories = (List) ((AppSuccessEvent) result).data;
                    // Only the first two items are used, one for each call-to-action slot of the
                    // copied state; any later items are ignored.
                    MobileCta firstCategory = (MobileCta) CollectionUtils.getOrNull(0, categories);
                    MobileCta secondCategory = (MobileCta) CollectionUtils.getOrNull(1, categories);
                    MutableStateFlow stateFlow = viewModel.mutableUiState;
                    Object value;
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            HomeState.copy((HomeState) value, null, false, false, null, null, null,
                            firstCategory, secondCategory, null, null, false, null, null, null, null, null, null,
                            false, null, null, null, null, null, 8388415))) {}
                }
                return unit;
            case 2:
                // Selector 2, error: both trailing list arguments of the copy are set to
                // EmptyList.INSTANCE.
                if (result instanceof AppErrorEvent) {
                    MutableStateFlow stateFlow = viewModel.mutableUiState;
                    Object value;
                    EmptyList empty;
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            HomeState.copy((HomeState) value, null, false, false, null, null, null, null, null,
                            null, null, false, null, null, null, null, null, null, false, null, null, null,
                            empty = EmptyList.INSTANCE, empty, 2097151))) {}
                } else if (!Intrinsics.areEqual(result, loading)) {
                    if (!(result instanceof AppSuccessEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The whole result is sorted once with SelectorComparator(17). Both filters
                    // below run over that sorted list, so the ride list and the dining list each
                    // keep the sorted order.
                    Iterable sorted = (Iterable) CollectionUtils.sortedWith((Iterable) ((AppSuccessEvent) result).data,
                            new SelectorComparator(17));
                    ArrayList rides = new ArrayList<>();
                    for (Object item : sorted) {
                        if (((PoiWithWaitTime) item).poi.category == PoiCategory.RIDE) {
                            rides.add(item);
                        }
                    }
                    // take(5, ...) is applied to each filtered list separately, so the limit holds
                    // per category, not for the combined list.
                    List topRides = CollectionUtils.take(5, rides);
                    ArrayList dining = new ArrayList<>();
                    for (Object item : sorted) {
                        if (((PoiWithWaitTime) item).poi.category == PoiCategory.DINING) {
                            dining.add(item);
                        }
                    }
                    List topDining = CollectionUtils.take(5, dining);
                    // During a visit the two lists are not written here. Instead, a
                    // PoiListsUpdater coroutine is launched in the view model scope and stored in
                    // poiListsJob. The previously stored job is cancelled first, so only the
                    // newest launch is tracked.
                    if (viewModel.state.getValue().isVisitStarted) {
                        Job job = viewModel.poiListsJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        viewModel.poiListsJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PoiListsUpdater(viewModel, topRides, topDining, null));
                    } else {
                        // Outside a visit, the top rides and top dining lists go straight into the
                        // last two slots of the state.
                        MutableStateFlow stateFlow;
                        Object value;
                        do {
                            stateFlow = viewModel.mutableUiState;
                        } while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                                HomeState.copy((HomeState) value, null, false, false, null, null, null, null,
                                null, null, null, false, null, null, null, null, null, null, false, null, null, null,
                                topRides, topDining, 2097151)));
                    }
                }
                return unit;
            case 3:
                // Selector 3: errors are only logged, and the state keeps its previous value.
                if (result instanceof AppErrorEvent) {
                    LoggerHolder.logger.logError(((AppErrorEvent) result).error);
                } else if (Intrinsics.areEqual(result, loading)) {
                    // On loading, the loading event itself is stored in the same slot that a later
                    // success fills with an AppSuccessEvent.
                    MutableStateFlow stateFlow = viewModel.mutableUiState;
                    Object current;
                    HomeState state;
                    AppLoadingEvent loadingState;
                    do {
                        current = stateFlow.getValue();
                        state = (HomeState) current;
                        loadingState = loading;
                    } while (!stateFlow.compareAndSet(current,
                            HomeState.copy(state, null, false, false, null, null, null, null, null, null, null,
                            false, null, null, loadingState, null, null, null, false, null, null, null, null, null,
                            8380415)));
                } else {
                    if (!(result instanceof AppSuccessEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    List items = (List) ((AppSuccessEvent) result).data;
                    // A list longer than ten is cut to its first ten items. subList returns a view
                    // backed by the received list. For example, 14 items keep indices 0 to 9, and
                    // 7 items stay whole.
                    if (items.size() > 10) {
                        items = items.subList(0, 10);
                    }
                    MutableStateFlow stateFlow = viewModel.mutableUiState;
                    Object value;
                    // The possibly trimmed list is wrapped in a new AppSuccessEvent before it is
                    // stored.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            HomeState.copy((HomeState) value, null, false, false, null, null, null, null, null,
                            null, null, false, null, null, new AppSuccessEvent(items), null, null, null, false, null,
                            null, null, null, null, 8380415))) {}
                }
                return unit;
            default:
                // Default (selector 4 through emit): errors are logged, loading is ignored, and a
                // success carries a PerksInfo.
                if (result instanceof AppErrorEvent) {
                    LoggerHolder.logger.logError(((AppErrorEvent) result).error);
                } else if (!Intrinsics.areEqual(result, loading)) {
                    if (!(result instanceof AppSuccessEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    AppSuccessEvent success = (AppSuccessEvent) result;
                    PerksInfo perksInfo = (PerksInfo) success.data;
                    Iterable passOwners = (Iterable) perksInfo.owners;
                    // Keep only the passes that have at least one perk.
                    ArrayList matchingOwners = new ArrayList<>();
                    for (Object item : passOwners) {
                        Pair pair = (Pair) item;
                        // Looks for the first perk in validPerks whose passId equals the owner's
                        // pass id, which is the pair's first value. continue skips mismatches, and
                        // break ends the search whether or not a match was found. For example,
                        // owners A and B with perks only for B leave just B's pair in
                        // matchingOwners.
                        Iterator iterator = ((Iterable) perksInfo.validPerks).iterator();
                        while (true) {
                            Object match;
                            if (iterator.hasNext()) {
                                match = iterator.next();
                                if (!Intrinsics.areEqual(((Perks) match).passId, pair.getFirst())) {
                                    continue;
                                }
                            } else {
                                match = null;
                            }
                            if (match != null) {
                                matchingOwners.add(item);
                            }
                            break;
                        }
                    }
                    MutableStateFlow stateFlow = viewModel.mutableUiState;
                    Object current;
                    HomeState state;
                    String selectedPass;
                    List perks;
                    ArrayList owners;
                    // Each failed compareAndSet rebuilds the selected pass and the owner list from
                    // the state just read.
                    do {
                        current = stateFlow.getValue();
                        state = (HomeState) current;
                        // The first matching owner's pass id becomes the selected pass. With no
                        // matching owner, or a null id, an empty string is used instead.
                        Pair firstPair = (Pair) CollectionUtils.firstOrNull(matchingOwners);
                        if (firstPair == null || (selectedPass = (String) firstPair.getFirst()) == null) {
                            selectedPass = "";
                        }
                        perks = ((PerksInfo) success.data).validPerks;
                        // Each matching pair becomes a PerkOwner made of its pass id and the
                        // owner's name, in the same order as perksInfo.owners.
                        owners = new ArrayList<>(CollectionSizing.sizeOrDefault(10, matchingOwners));
                        for (Pair pair : (ArrayList<Pair>) matchingOwners) {
                            owners.add(new PerkOwner((String) pair.getFirst(), ((BeldaVexOwner) pair.getSecond()).name));
                        }
                    } while (!stateFlow.compareAndSet(current,
                            HomeState.copy(state, null, false, false, null, null, null, null, null, null, null,
                            false, null, null, null, owners, selectedPass, perks, false, null, null, null, null, null,
                            8273919)));
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int selector = this.selector;
        HomeViewModel viewModel = this.viewModel;
        switch (selector) {
            case 0:
                {
                    collectResult((AppEvent) value, continuation);
                    return unit;
                }
            case 1:
                {
                    collectResult((AppEvent) value, continuation);
                    return unit;
                }
            case 2:
                {
                    collectResult((AppEvent) value, continuation);
                    return unit;
                }
            case 3:
                {
                    collectResult((AppEvent) value, continuation);
                    return unit;
                }
            case 4:
                {
                    collectResult((AppEvent) value, continuation);
                    return unit;
                }
            case 5:
                {
                    // A VisitState that is neither VisitEnded nor VisitStarted throws. The two
                    // writes differ only in the boolean after the leading null: false when the
                    // visit ended, true when it started.
                    VisitState visitState = (VisitState) value;
                    if (visitState instanceof VisitEnded) {
                        MutableStateFlow stateFlow = viewModel.mutableUiState;
                        Object current;
                        while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                                HomeState.copy((HomeState) current, null, false, false, null, null, null, null,
                                null, null, null, false, null, null, null, null, null, null, false, null, null, null,
                                null, null, 8388605))) {}
                    } else {
                        if (!(visitState instanceof VisitStarted)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        MutableStateFlow stateFlow = viewModel.mutableUiState;
                        Object current;
                        while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                                HomeState.copy((HomeState) current, null, true, false, null, null, null, null,
                                null, null, null, false, null, null, null, null, null, null, false, null, null, null,
                                null, null, 8388605))) {}
                    }
                    return unit;
                }
            default:
                {
                    List list = (List) value;
                    // Outside a visit, the job stored in poiListsJob is cancelled; during a visit
                    // it keeps running.
                    if (!viewModel.state.getValue().isVisitStarted) {
                        Job job = viewModel.poiListsJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    // Unlike selector 2, this list is neither sorted nor limited, so every ride
                    // and every dining item is kept in the order received.
                    Iterable pois = (Iterable) list;
                    ArrayList rides = new ArrayList<>();
                    for (Object item : pois) {
                        if (((PoiWithWaitTime) item).poi.category == PoiCategory.RIDE) {
                            rides.add(item);
                        }
                    }
                    ArrayList dining = new ArrayList<>();
                    for (Object item : pois) {
                        if (((PoiWithWaitTime) item).poi.category == PoiCategory.DINING) {
                            dining.add(item);
                        }
                    }
                    MutableStateFlow stateFlow;
                    Object current;
                    do {
                        // The toList copies are made inside the loop condition, so they are made
                        // again on each retry.
                        stateFlow = viewModel.mutableUiState;
                    } while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                            HomeState.copy((HomeState) current, null, false, false, null, null, null, null, null,
                            null, null, false, null, null, null, null, null, null, false, null, null, null,
                            CollectionsKt.toList(rides), CollectionsKt.toList(dining), 2097151)));
                    return unit;
                }
        }
    }
}
