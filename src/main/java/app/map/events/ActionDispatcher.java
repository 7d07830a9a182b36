/*
 * Turns a fixed integer variant into a zero-argument callback. invoke picks one event object by
 * variant, hands it to the stored one-argument action and returns Unit. Both fields are set once
 * in the constructor, so a given instance sends the same object on every call. The objects come
 * from this package and from menu, prompt, dialog, error, wallet, profile and favourites types.
 */
package app.map.events;

import app.changemail.ChangeMailSimpleAction;
import app.profile.password.ChangePasswordNoArgEvent;
import app.errors.ErrorButton;
import wallet.status.Idle;
import favourites.OnRefresh;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function0 {

    /**
     * Selects the branch in invoke. The values 0 to 28 each name one object; any other value,
     * negative ones included, falls to the default branch.
     */
    public final int variant;
    /**
     * Receives the chosen object, and its return value is ignored. Null is accepted here and only
     * rejected when invoke runs.
     */
    public final Function1 action;

    public ActionDispatcher(int variant, Function1 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // These are read into locals because two branches reuse each of them: variants 1 and 5
        // both send OnBackRequest, and variants 19 and 21 both send MenuAction.DISMISS.
        OnBackRequest onBackRequest = OnBackRequest.INSTANCE;
        app.menu.MenuAction menuDismiss = app.menu.MenuAction.DISMISS;
        // Every branch returns this same Unit, so the result never tells the caller which object
        // was sent.
        Object unit = kotlin.Unit.INSTANCE;
        int i = variant;
        final Function1 action = this.action;
        switch (i) {
            case 0:
                // Every branch starts with this check, so a null action throws
                // NullPointerException naming "$action" on invoke, and nothing is sent.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(OnStartRequest.INSTANCE);
                return unit;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(onBackRequest);
                return unit;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                // Variants 0 to 4 send this package's events in the order start, back, retry,
                // close and refresh; variant 5 repeats back.
                action.invoke(OnRetryRequest.INSTANCE);
                return unit;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(OnCloseRequest.INSTANCE);
                return unit;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(OnRefreshRequest.INSTANCE);
                return unit;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(onBackRequest);
                return unit;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                // Variants 6 to 8 send prompt values. Variant 7 maps to secondInstance and 8 to
                // firstInstance, so the variant order does not follow the instance names.
                action.invoke(app.prompts.PromptEvent.instance);
                return unit;
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(app.prompts.PromptOption.secondInstance);
                return unit;
            case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(app.prompts.PromptOption.firstInstance);
                return unit;
            case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(app.dialogs.DialogAction.dismiss);
                return unit;
            case 10:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(app.dialogs.DialogAction.retry);
                return unit;
            case 11:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(app.common.CommonAction.DEFAULT);
                return unit;
            case 12:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(app.details.DetailsAction.INSTANCE);
                return unit;
            case 13:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(app.guide.GuideAction.INSTANCE);
                return unit;
            case 14:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(app.info.InfoAction.INSTANCE);
                return unit;
            case 15:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                // This OnRefresh comes from the favourites package and is a different object from
                // the OnRefreshRequest that variant 4 sends.
                action.invoke(OnRefresh.INSTANCE);
                return unit;
            case 16:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(Idle.INSTANCE);
                return unit;
            case 17:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                // Variants 17 to 24 cover the menu: 17 sends MenuShown, 18 CLOSE, 19 and 21
                // DISMISS, 20 OPEN, 22 NEXT, 23 PREVIOUS and 24 SELECT.
                action.invoke(app.menu.MenuShown.INSTANCE);
                return unit;
            case 18:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(app.menu.MenuAction.CLOSE);
                return unit;
            case 19:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(menuDismiss);
                return unit;
            case 20:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(app.menu.MenuAction.OPEN);
                return unit;
            case 21:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(menuDismiss);
                return unit;
            case 22:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(app.menu.MenuAction.NEXT);
                return unit;
            case 23:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(app.menu.MenuAction.PREVIOUS);
                return unit;
            case 24:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(app.menu.MenuAction.SELECT);
                return unit;
            case 25:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(ChangeMailSimpleAction.idleAction);
                return unit;
            case 26:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(ChangePasswordNoArgEvent.done);
                return unit;
            case 27:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(app.errors.ErrorAction.INSTANCE);
                return unit;
            case 28:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(ErrorButton.retryClick);
                return unit;
            // Catches variant 29 and every value outside 0 to 28. For example, 29, 100 and -1 all
            // send ErrorButton.cancelClick, while 28 sends retryClick.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke(ErrorButton.cancelClick);
                return unit;
        }
    }
}
