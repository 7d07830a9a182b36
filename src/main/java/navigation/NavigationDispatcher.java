/*
 * Front end that turns screen-level navigation requests into NavCommand objects and hands them to
 * the NavigationManager, which it casts to EventChannel. Most commands go through emit, while
 * commands that carry arguments, and pop-to-destination, are offered to the channel's
 * pendingEvents queue instead. The many navigate-style overloads and aliases all funnel into a few
 * core methods. Observers read the resulting commands through navigationEvents, which is the same
 * channel's eventFlow.
 */
package navigation;

import androidx.navigation.NavOptions;

import kotlin.jvm.internal.Intrinsics;

import app.events2.EventChannel;

import kotlin.collections.ArraysKt;

import kotlinx.coroutines.flow.SharedFlow;

public class NavigationDispatcher {
    /**
     * Taken from the manager's eventFlow at construction and never reassigned.
     */
    public final SharedFlow navigationEvents;
    public final NavigationManager navigationManager;

    public NavigationDispatcher(NavigationManager navigationManager) {
        Intrinsics.checkNotNullParameter(navigationManager, "navigationManager");
        this.navigationManager = navigationManager;
        // Requires the manager to be an EventChannel, otherwise this cast throws
        // ClassCastException.
        this.navigationEvents = ((EventChannel) navigationManager).eventFlow;
    }

    public static void navigateToRouteDefault(NavigationDispatcher navigationDispatcher, String route) {
        // Builds NavOptions from fixed literal values, so every call issues the same options.
        NavOptions navOptions = new NavOptions(false, false, -1, false, false, -1, -1, -1, -1);
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(navOptions, "navOptions");
        NavigateWithRoute navigateWithRoute = new NavigateWithRoute(route, navOptions);
        ((EventChannel) navigationDispatcher.navigationManager).emit(navigateWithRoute);
    }

    public final void navigateBack() {
        Back back = Back.INSTANCE;
        ((EventChannel) this.navigationManager).emit(back);
    }

    public final void navigateBackWithArguments(Argument... argumentArr) {
        // Copies the varargs into a list and offers the command to the pending queue instead of
        // calling emit.
        BackWithArguments backWithArguments = new BackWithArguments(ArraysKt.toList(argumentArr));
        ((EventChannel) this.navigationManager).pendingEvents.offer(backWithArguments);
    }

    public final void navigateToRoute(String route, NavOptions navOptions) {
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(navOptions, "navOptions");
        NavigateWithRoute navigateWithRoute = new NavigateWithRoute(route, navOptions);
        ((EventChannel) this.navigationManager).emit(navigateWithRoute);
    }

    public final void navigateToAction(NavEntry navAction) {
        Intrinsics.checkNotNullParameter(navAction, "navAction");
        NavigateWithAction navigateWithAction = new NavigateWithAction(navAction);
        ((EventChannel) this.navigationManager).emit(navigateWithAction);
    }

    public final void navigateWithArguments(NavEntry navEntry, Argument... arg) {
        Intrinsics.checkNotNullParameter(arg, "arg");
        // Same route as back-with-arguments: the command goes to pendingEvents rather than emit,
        // and the entry itself is not null-checked here.
        NavigateWithArguments navigateWithArguments = new NavigateWithArguments(navEntry, ArraysKt.toList(arg));
        ((EventChannel) this.navigationManager).pendingEvents.offer(navigateWithArguments);
    }

    public final void popToDestination(String route) {
        // A PopToDestination built here is always inclusive, since its constructor fixes that
        // flag.
        PopToDestination popToDestination = new PopToDestination(route);
        ((EventChannel) this.navigationManager).pendingEvents.offer(popToDestination);
    }

    /**
     * This method, navigateTo and navigateWithArgument are plain aliases of navigateWithArguments.
     */
    public final void navigateToActionWithArguments(NavEntry navEntry, Argument... arg) {
        navigateWithArguments(navEntry, arg);
    }

    public final void navigateTo(NavEntry navEntry, Argument... arg) {
        navigateWithArguments(navEntry, arg);
    }

    public final void navigateWithArgument(NavEntry navEntry, Argument... arg) {
        navigateWithArguments(navEntry, arg);
    }

    /** An entry with no arguments is an action; with arguments it goes the way of navigateWithArguments. */
    public final void navigate(NavEntry navEntry, Argument... arg) {
        // An empty varargs call, such as navigate(entry), is emitted as an action, while
        // navigate(entry, arg) is queued with its arguments.
        if (arg.length == 0) {
            navigateToAction(navEntry);
        } else {
            navigateWithArguments(navEntry, arg);
        }
    }

    public final void navigate(String route, NavOptions navOptions) {
        navigateToRoute(route, navOptions);
    }

    /** Arguments alone go back to the previous screen, which reads them. */
    public final void navigate(Argument... arg) {
        navigateBackWithArguments(arg);
    }

    public final void popBackStack() {
        navigateBack();
    }

    public final void navigateUp() {
        navigateBack();
    }

    /**
     * Emits any prebuilt command unchanged, so callers can bypass the typed helpers.
     */
    public final void executeNavCommand(NavCommand command) {
        ((EventChannel) this.navigationManager).emit(command);
    }

    public final void openUrlExternally(String url) {
        ((EventChannel) this.navigationManager).emit(new NavigateToUrlExternally(url));
    }
}
