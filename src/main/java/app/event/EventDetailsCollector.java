/*
 * Turns AppEvent values into updates of EventDetailsViewModel. emit passes each value to
 * handleEvent, which picks one of three behaviours by caseIndex: case 0 only reports errors in a
 * snackbar, case 1 fills the screen state from a loaded Event, and any other index stores a
 * Boolean success as the favourites flag. Every state change is a read, copy and compareAndSet
 * loop on the view model's MutableStateFlow, so a write that races with another writer is retried
 * on the newer value instead of overwriting it. An AppEvent outside the error, loading and success
 * kinds throws NoWhenBranchMatchedException.
 */
package app.event;

import com.cedarfair.dorneypark.R;

import com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.details.EventDetailsViewModel;

import com.bumptech.glide.d_2;

import events.AppErrorEvent;

import events.AppEvent;

import events.AppLoadingEvent;

import events.AppSuccessEvent;

import kotlin.coroutines.Continuation;

import app.events.Event;

import app.events.MoreInfoButton;

import app.snackbar.ErrorMessage;

import app.snackbar.SnackbarController;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import logging.Logger;

import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.experiment.BoolHashUtils;

import app.analytics.events.Screen;

import app.analytics.events.EventDetails;

import app.util.DateFormatUtils;

import kotlinx.datetime.LocalDateTime;

public final class EventDetailsCollector implements FlowCollector {
    /**
     * Selects the branch in handleEvent and emit: 0 and 1 have their own branches and every other
     * value goes to the default branch.
     */
    public final int caseIndex;
    public final EventDetailsViewModel viewModel;

    public EventDetailsCollector(EventDetailsViewModel eventDetailsViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = eventDetailsViewModel;
    }

    /**
     * Returns Unit in every branch without suspending, after applying the change selected by
     * caseIndex; the shared Unit and loading singleton are read once up front for the comparisons
     * and state copies below.
     */
    public final Object handleEvent(AppEvent appEvent, Continuation continuation) {
        Unit unit;
        AppLoadingEvent loadingEvent = AppLoadingEvent.INSTANCE;
        Unit unit2 = Unit.INSTANCE;
        int i11 = this.caseIndex;
        EventDetailsViewModel eventDetailsViewModel = this.viewModel;
        switch (i11) {
            case 0:
                // An error passes R.string.general_error_message with no format arguments, the
                // view model's snackbarDelegate and an ErrorMessage keyed "error_favorite" to
                // BoolHashUtils.showSnackbar; state is left unchanged.
                if (appEvent instanceof AppErrorEvent) {
                    SnackbarController snackbarController = eventDetailsViewModel.snackbarDelegate;
                    ErrorMessage errorMessage = new ErrorMessage("error_favorite");
                    BoolHashUtils.showSnackbar(R.string.general_error_message, new Object[0], snackbarController, errorMessage);
                } else if (!Intrinsics.areEqual(appEvent, loadingEvent) && !(appEvent instanceof AppSuccessEvent)) {
                    // Loading (matched by equality with the singleton) and success need no action
                    // in this case, so only an AppEvent of some other kind reaches this throw.
                    throw new NoWhenBranchMatchedException();
                }
                return unit2;
            case 1:
                // A success whose data is a non-null Event fills the state; a success with null
                // data is stored as an error, the same way an error event is.
                if (appEvent instanceof AppSuccessEvent) {
                    AppSuccessEvent appSuccessEvent = (AppSuccessEvent) appEvent;
                    // The success payload must be an Event; any other type throws
                    // ClassCastException here.
                    Event eventItem = (Event) appSuccessEvent.data;
                    if (eventItem != null) {
                        // An EventDetails value for Screen.EventDetail with the event title goes
                        // to d_2.w together with the view model's analytics once per success,
                        // before the retry loop, so a failed compareAndSet does not repeat it.
                        d_2.w(eventDetailsViewModel.analytics, new EventDetails(Screen.EventDetail, eventItem.title));
                        MutableStateFlow mutableStateFlow;
                        Object value;
                        EventDetailsState eventDetailsState;
                        AppSuccessEvent appSuccessEvent2;
                        Event item;
                        String imageUrl;
                        LocalDateTime singleEventDate;
                        String formattedDate;
                        String title;
                        String subtitle;
                        String content;
                        // Each field is recomputed on every retry from the same event, so a retry
                        // only re-reads the current state. Mask 6 in the copy below keeps
                        // isUserLoggedIn and isInFavourites from the current state and replaces
                        // the other nine fields.
                        do {
                            mutableStateFlow = eventDetailsViewModel.state;
                            value = mutableStateFlow.getValue();
                            eventDetailsState = (EventDetailsState) value;
                            // The stored result carries Unit, not the Event, because the event's
                            // details are copied into separate state fields.
                            appSuccessEvent2 = new AppSuccessEvent(unit2);
                            item = (Event) appSuccessEvent.data;
                            // A missing image path becomes "" because EventDetailsState requires a
                            // non-null eventImageUrl.
                            if (item == null || (imageUrl = item.mobileImagePath) == null) {
                                imageUrl = "";
                            }
                            // a single date is kept only when the event starts and ends on the same day
                            LocalDateTime endDate;
                            if (item == null || (singleEventDate = item.eventStartDate) == null
                                    || (endDate = item.eventEndDate) == null
                                    || !Intrinsics.areEqual(singleEventDate.getDate(), endDate.getDate())) {
                                singleEventDate = null;
                            }
                            // A same-day event is shown as one full date, built from the start
                            // with "MMMM d, yyyy" in the view model's zoneId. Otherwise it is
                            // shown as a range.
                            if (item != null) {
                                LocalDateTime endDate2 = item.eventEndDate;
                                LocalDateTime startDate = item.eventStartDate;
                                if (startDate != null && endDate2 != null ? Intrinsics.areEqual(startDate.getDate(), endDate2.getDate()) : false) {
                                    if (startDate != null) {
                                        formattedDate = DateFormatUtils.formatDate(startDate, "MMMM d, yyyy", eventDetailsViewModel.zoneId);
                                    } else {
                                        formattedDate = "";
                                    }
                                } else {
                                    // The range puts the start formatted as "MMMM d" and the end
                                    // as "MMMM d, yyyy" into
                                    // R.string.events_landing_event_date_range. If either bound is
                                    // missing, the text falls back to "".
                                    Object[] objArr = new Object[2];
                                    if (startDate != null) {
                                        objArr[0] = DateFormatUtils.formatDate(startDate, "MMMM d", eventDetailsViewModel.zoneId);
                                        if (endDate2 != null) {
                                            objArr[1] = DateFormatUtils.formatDate(endDate2, "MMMM d, yyyy", eventDetailsViewModel.zoneId);
                                            formattedDate = eventDetailsViewModel.resources.getString(R.string.events_landing_event_date_range, objArr);
                                        } else {
                                            formattedDate = "";
                                        }
                                    } else {
                                        formattedDate = "";
                                    }
                                }
                            } else {
                                formattedDate = "";
                            }
                            // Title, subtitle and content default to "" when absent; title and
                            // content must be non-null for the state constructor, and subtitle is
                            // defaulted too.
                            if (item == null || (title = item.title) == null) {
                                title = "";
                            }
                            if (item == null || (subtitle = item.subtitle) == null) {
                                subtitle = "";
                            }
                            if (item == null || (content = item.mobileCopy) == null) {
                                content = "";
                            }
                        } while (!mutableStateFlow.compareAndSet(value, EventDetailsState.copy(eventDetailsState, appSuccessEvent2, false, false, imageUrl, singleEventDate, formattedDate, title, subtitle, content, item != null ? item.mediaGallery : null, item != null ? item.moreInfoButton : null, 6)));
                    } else {
                        // Null data stores AppErrorEvent(null) as the result. Mask 2046 (every bit
                        // from 2 to 1024) keeps all other fields, so the nulls passed for them are
                        // never used.
                        MutableStateFlow mutableStateFlow2 = eventDetailsViewModel.state;
                        while (true) {
                            Object value2 = mutableStateFlow2.getValue();
                            if (mutableStateFlow2.compareAndSet(value2, EventDetailsState.copy((EventDetailsState) value2, new AppErrorEvent(null), false, false, (String) null, (LocalDateTime) null, (String) null, (String) null, (String) null, (String) null, (List) null, (MoreInfoButton) null, 2046))) {
                                break;
                            }
                        }
                    }
                } else if (appEvent instanceof AppErrorEvent) {
                    // Same update as the null-data case: only result changes to
                    // AppErrorEvent(null). The message is logged after the state is written.
                    MutableStateFlow mutableStateFlow3 = eventDetailsViewModel.state;
                    while (true) {
                        Object value3 = mutableStateFlow3.getValue();
                        Object obj4 = value3;
                        if (mutableStateFlow3.compareAndSet(obj4, EventDetailsState.copy((EventDetailsState) value3, new AppErrorEvent(null), false, false, (String) null, (LocalDateTime) null, (String) null, (String) null, (String) null, (String) null, (List) null, (MoreInfoButton) null, 2046))) {
                            break;
                        }
                    }
                    Logger.INSTANCE.log("The event is not found in database!");
                } else if (appEvent instanceof AppLoadingEvent) {
                    // Loading swaps only the result for the loading singleton; details from an
                    // earlier success stay in the state.
                    MutableStateFlow mutableStateFlow4 = eventDetailsViewModel.state;
                    while (true) {
                        Object value4 = mutableStateFlow4.getValue();
                        Object obj5 = value4;
                        if (mutableStateFlow4.compareAndSet(obj5, EventDetailsState.copy((EventDetailsState) value4, loadingEvent, false, false, (String) null, (LocalDateTime) null, (String) null, (String) null, (String) null, (String) null, (List) null, (MoreInfoButton) null, 2046))) {
                            break;
                        }
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit2;
            default:
                // In the default case, error and loading events leave the state unchanged.
                if ((appEvent instanceof AppErrorEvent) || Intrinsics.areEqual(appEvent, loadingEvent)) {
                    unit = unit2;
                } else if (appEvent instanceof AppSuccessEvent) {
                    // The success payload must be a Boolean and becomes isInFavourites. Mask 2043
                    // (2047 minus 4) keeps every other field, including result, despite the null
                    // passed for it. For example, data true gives a state whose only change is
                    // isInFavourites = true.
                    MutableStateFlow mutableStateFlow5 = eventDetailsViewModel.state;
                    while (true) {
                        Object value5 = mutableStateFlow5.getValue();
                        Object obj6 = value5;
                        EventDetailsState eventDetailsState2 = (EventDetailsState) value5;
                        AppSuccessEvent appSuccessEvent3 = (AppSuccessEvent) appEvent;
                        unit = unit2;
                        if (mutableStateFlow5.compareAndSet(obj6, EventDetailsState.copy(eventDetailsState2, (AppEvent) null, false, ((Boolean) appSuccessEvent3.data).booleanValue(), (String) null, (LocalDateTime) null, (String) null, (String) null, (String) null, (String) null, (List) null, (MoreInfoButton) null, 2043))) {
                            break;
                        } else {
                            unit2 = unit;
                        }
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Casts the value to AppEvent, which throws ClassCastException for other types, and runs
        // handleEvent; every caseIndex does this and returns Unit, so collection never suspends
        // here.
        int i11 = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (i11) {
            case 0:
                handleEvent((AppEvent) obj, continuation);
                return unit;
            case 1:
                handleEvent((AppEvent) obj, continuation);
                return unit;
            default:
                handleEvent((AppEvent) obj, continuation);
                return unit;
        }
    }
}
