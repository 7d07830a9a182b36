/*
 * Adapts one stored one-argument callback to many input types. Each instance is fixed to a single
 * kind when constructed. invoke casts the argument to the type that kind expects, wraps it in the
 * matching action object, passes that to the callback and returns Unit. Kinds 17, 18 and 21 pass
 * the raw argument on without wrapping it. Kind 0 instead returns a "key=value" string built from
 * two calls to the callback. Any kind outside 0 to 28 falls to the default branch, which treats
 * the argument as a sort order.
 */
package app.request;

import app.account.AccountTabAction;

import app.attractions.list.OnSortByChanged;

import kotlin.Unit;

import app.calendar.SelectDateEvent;

import app.cart.actions.RemoveItem;

import app.cart.actions.SaveGooglePayComponent;

import app.cfmenu.CfMenuItem;

import app.checkout.screens.OnConfirmPasswordChange;

import app.checkout.screens.OnEmailChange;

import app.checkout.screens.OnFirstNameChange;

import app.checkout.screens.OnLastNameChange;

import checkout.OnPasswordChange;

import app.checkout.screens.ToggleNewsletterCheckbox;

import app.checkout.screens.ToggleSmsPromotionsCheckbox;

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod;

import app.calsario.OnFirstNameChanged;

import app.calsario.OnLastNameChanged;

import entry.TextEntered;

import app.explore.filters.OnCategoryClick;

import app.explore.filters.UpdateMaxThrillLevel;

import focus.FocusState;

import kotlin.jvm.functions.Function1;

import app.googlepay.PromoCode;

import app.talvilio.UpdateSelectedDate;

import app.poi2.PoiSortOrder;

import velvovo.PoiCategoryValueUiModel;

import request.AddItemRequest;

import app.checkout.reviewOrder.OnCvcChangeAction;

import app.checkout.reviewOrder.OnEmailChangeAction;

import app.checkout.reviewOrder.SelectPaymentMethodAction;

import app.checkout.reviewOrder.UpdateCardComponentStateAction;

import kotlin.jvm.internal.Intrinsics;

import signin.EmailChanged;

import signin.PasswordChanged;

import values.TextValue;

import app.verification.ui.OnCodeChange;

import java.time.LocalDate;

import java.util.Map;

// Wraps a callback; kind selects which action the input is turned into.
public final class ActionWrapper implements Function1 {
   /**
    * Set once in the constructor and never changed; it picks the single branch that every call to
    * invoke takes.
    */
   public final int kind;
   /**
    * Receives the built action, and its return value is dropped, except in kind 0, where it must
    * map a TextValue to a String.
    */
   public final Function1 action;

   /**
    * Neither argument is checked here; most branches reject a null action only when invoke runs.
    */
   public ActionWrapper(int kind, Function1 action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke(Object argument) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 28: {
         // Unboxing a null argument throws NullPointerException, which is why this branch has no
         // separate argument check; the same holds for kinds 9, 10, 14 and 21.
         int intValue = (Integer)argument;
         Intrinsics.checkNotNullParameter(this.action, "$action");
         this.action.invoke(new UpdateMaxThrillLevel(intValue));
         return unit;
      }
      case 27: {
         PoiCategoryValueUiModel category = (PoiCategoryValueUiModel)argument;
         Intrinsics.checkNotNullParameter(this.action, "$action");
         Intrinsics.checkNotNullParameter(category, "it");
         this.action.invoke(new OnCategoryClick(category));
         return unit;
      }
      case 26: {
         CfMenuItem menuItem = (CfMenuItem)argument;
         // The submitAction branches behave the same way as the action ones; only the name shown
         // in the null-check message differs.
         Intrinsics.checkNotNullParameter(this.action, "$submitAction");
         Intrinsics.checkNotNullParameter(menuItem, "it");
         this.action.invoke(new AccountTabAction(menuItem));
         return unit;
      }
      case 25: {
         String text = (String)argument;
         Intrinsics.checkNotNullParameter(this.action, "$submitAction");
         Intrinsics.checkNotNullParameter(text, "it");
         // Builds the calsario name actions, which are separate classes from the checkout-screen
         // ones used by kinds 11 and 12.
         this.action.invoke(new OnLastNameChanged(text));
         return unit;
      }
      case 24: {
         String text = (String)argument;
         Intrinsics.checkNotNullParameter(this.action, "$submitAction");
         Intrinsics.checkNotNullParameter(text, "it");
         this.action.invoke(new OnFirstNameChanged(text));
         return unit;
      }
      case 23: {
         LocalDate date = (LocalDate)argument;
         Intrinsics.checkNotNullParameter(this.action, "$action");
         Intrinsics.checkNotNullParameter(date, "it");
         // Kinds 22 and 23 both take a LocalDate but build different action classes, so the kind
         // alone decides which screen gets the date.
         this.action.invoke(new UpdateSelectedDate(date));
         return unit;
      }
      case 22: {
         LocalDate date = (LocalDate)argument;
         Intrinsics.checkNotNullParameter(this.action, "$action");
         Intrinsics.checkNotNullParameter(date, "it");
         this.action.invoke(new SelectDateEvent(date));
         return unit;
      }
      case 21: {
         boolean booleanValue = (Boolean)argument;
         Intrinsics.checkNotNullParameter(this.action, "$onLocationEnabled");
         // The boolean itself is passed on, boxed again, rather than wrapped in an action object.
         this.action.invoke(booleanValue);
         return unit;
      }
      case 20: {
         PromoCode promoCode = (PromoCode)argument;
         Intrinsics.checkNotNullParameter(this.action, "$action");
         // The promo code is not null-checked here, so a null is passed straight to the
         // SaveGooglePayComponent constructor.
         this.action.invoke(new SaveGooglePayComponent(promoCode));
         return unit;
      }
      case 19: {
         AddItemRequest request = (AddItemRequest)argument;
         Intrinsics.checkNotNullParameter(this.action, "$action");
         Intrinsics.checkNotNullParameter(request, "it");
         // The incoming AddItemRequest is wrapped in a RemoveItem action.
         this.action.invoke(new RemoveItem(request));
         return unit;
      }
      case 18: {
         FocusState focusState = (FocusState)argument;
         Intrinsics.checkNotNullParameter(this.action, "$onFocusChanged");
         Intrinsics.checkNotNullParameter(focusState, "focusState");
         // Kinds 17 and 18 do the same thing: the checked focus state is forwarded unchanged.
         this.action.invoke(focusState);
         return unit;
      }
      case 17: {
         FocusState focusState = (FocusState)argument;
         Intrinsics.checkNotNullParameter(this.action, "$onFocusChanged");
         Intrinsics.checkNotNullParameter(focusState, "focusState");
         this.action.invoke(focusState);
         return unit;
      }
      case 16: {
         StoredPaymentMethod method = (StoredPaymentMethod)argument;
         Intrinsics.checkNotNullParameter(this.action, "$action");
         Intrinsics.checkNotNullParameter(method, "it");
         this.action.invoke(new SelectPaymentMethodAction(method));
         return unit;
      }
      case 15: {
         String text = (String)argument;
         Intrinsics.checkNotNullParameter(this.action, "$action");
         Intrinsics.checkNotNullParameter(text, "it");
         this.action.invoke(new OnCvcChangeAction(text));
         return unit;
      }
      case 14: {
         boolean booleanValue = (Boolean)argument;
         Intrinsics.checkNotNullParameter(this.action, "$action");
         // The flag is wrapped as the card component's state, with no null check beyond the
         // unboxing.
         this.action.invoke(new UpdateCardComponentStateAction(booleanValue));
         return unit;
      }
      case 13: {
         String text = (String)argument;
         Intrinsics.checkNotNullParameter(this.action, "$action");
         Intrinsics.checkNotNullParameter(text, "it");
         this.action.invoke(new OnEmailChangeAction(text));
         return unit;
      }
      case 12: {
         String text = (String)argument;
         Intrinsics.checkNotNullParameter(this.action, "$action");
         Intrinsics.checkNotNullParameter(text, "it");
         this.action.invoke(new OnLastNameChange(text));
         return unit;
      }
      case 11: {
         String text = (String)argument;
         Intrinsics.checkNotNullParameter(this.action, "$action");
         Intrinsics.checkNotNullParameter(text, "it");
         this.action.invoke(new OnFirstNameChange(text));
         return unit;
      }
      case 10: {
         boolean booleanValue = (Boolean)argument;
         Intrinsics.checkNotNullParameter(this.action, "$action");
         this.action.invoke(new ToggleSmsPromotionsCheckbox(booleanValue));
         return unit;
      }
      case 9: {
         boolean booleanValue = (Boolean)argument;
         Intrinsics.checkNotNullParameter(this.action, "$action");
         this.action.invoke(new ToggleNewsletterCheckbox(booleanValue));
         return unit;
      }
      case 8: {
         String text = (String)argument;
         Intrinsics.checkNotNullParameter(this.action, "$action");
         Intrinsics.checkNotNullParameter(text, "it");
         this.action.invoke(new OnConfirmPasswordChange(text));
         return unit;
      }
      case 7: {
         String text = (String)argument;
         Intrinsics.checkNotNullParameter(this.action, "$action");
         Intrinsics.checkNotNullParameter(text, "it");
         // Uses checkout.OnPasswordChange, imported above; kind 2 uses the resetpassword class
         // with the same simple name.
         this.action.invoke(new OnPasswordChange(text));
         return unit;
      }
      case 6: {
         String text = (String)argument;
         Intrinsics.checkNotNullParameter(this.action, "$action");
         Intrinsics.checkNotNullParameter(text, "it");
         this.action.invoke(new OnEmailChange(text));
         return unit;
      }
      case 5: {
         String text = (String)argument;
         Intrinsics.checkNotNullParameter(this.action, "$submitAction");
         Intrinsics.checkNotNullParameter(text, "it");
         this.action.invoke(new PasswordChanged(text));
         return unit;
      }
      case 4: {
         String text = (String)argument;
         Intrinsics.checkNotNullParameter(this.action, "$submitAction");
         Intrinsics.checkNotNullParameter(text, "it");
         this.action.invoke(new EmailChanged(text));
         return unit;
      }
      case 3: {
         String text = (String)argument;
         Intrinsics.checkNotNullParameter(this.action, "$submitAction");
         Intrinsics.checkNotNullParameter(text, "it");
         this.action.invoke(new OnCodeChange(text));
         return unit;
      }
      case 2: {
         String text = (String)argument;
         Intrinsics.checkNotNullParameter(this.action, "$submitAction");
         Intrinsics.checkNotNullParameter(text, "it");
         // Written with its full name because the simple name OnPasswordChange already refers to
         // the imported checkout class.
         this.action.invoke(new resetpassword.OnPasswordChange(text));
         return unit;
      }
      case 1: {
         String text = (String)argument;
         Intrinsics.checkNotNullParameter(this.action, "$submitAction");
         Intrinsics.checkNotNullParameter(text, "it");
         this.action.invoke(new TextEntered(text));
         return unit;
      }
      case 0: {
         // Formats one map entry as "key=value" using the wrapped formatter.
         Map.Entry entry = (Map.Entry)argument;
         // The entry itself must be non-null. Its key and value are cast to TextValue, and
         // this.action is not null-checked in this branch. The key is formatted before the value.
         // For example, if action turns the key into "sort" and the value into "asc", the result
         // is "sort=asc".
         Intrinsics.checkNotNullParameter(entry, "<destruct>");
         TextValue key = (TextValue)entry.getKey();
         TextValue value = (TextValue)entry.getValue();
         return (String)this.action.invoke(key) + "=" + (String)this.action.invoke(value);
      }
      default: {
         // Reached by every kind not listed above, including negative numbers and numbers above
         // 28.
         PoiSortOrder sortOrder = (PoiSortOrder)argument;
         Intrinsics.checkNotNullParameter(this.action, "$submitAction");
         Intrinsics.checkNotNullParameter(sortOrder, "it");
         this.action.invoke(new OnSortByChanged(sortOrder));
         return unit;
      }
      }
   }
}
