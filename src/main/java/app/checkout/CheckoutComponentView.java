/*
 * Binds an abstract card-entry layout to a payment component and prepares it for input. bind
 * stores the component, reuses or rebuilds a process-wide ed.e_2 instance keyed by the
 * environment's base URL, and derives a context in the shopper's locale. It then attaches change
 * and focus listeners to each field, hides fields the configuration does not need, styles the
 * inputs with the localized context, and may enqueue an analytics event before observing the
 * component with the given lifecycle owner. The component and localizedContext fields are the
 * shared state: until bind has run, getComponent throws and getLocalizedContext returns null.
 */
package app.checkout;

import com.cedarfair.dorneypark.R;

import app.payment2.a1_2;
import app.payment2.c0_2;
import app.payment2.j0_2;
import app.payment2.k0_2;
import app.payment2.l0_2;
import app.payment2.n0_2;
import app.payment2.w_2;

public abstract class CheckoutComponentView extends android.widget.LinearLayout {
    /**
     * Set by bind and read through getComponent, which rejects the null this holds before binding.
     */
    public cd.b_2 component;
    /**
     * Null until bind builds it; the styling step and the address form both use it.
     */
    public android.content.Context localizedContext;

    /**
     * bind expects this view to be an n0_2 and the component's nested objects to be w_2, c0_2,
     * gd.a_2, a1_2 and fd.b_2; any other type makes a cast throw ClassCastException partway
     * through. The component is stored first because every later cardView.getComponent() call
     * would otherwise throw. Lifecycle observation is registered last, after listeners, visibility
     * and styles are in place.
     */
    public final void bind(w_2 cardComponent, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        this.component = cardComponent;
        // Same object as this, viewed as n0_2 so that its binding c and its field d are reachable.
        n0_2 cardView = (n0_2) this;
        java.lang.String loaderConstant = ed.b_2.d;
        android.content.Context context = cardView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
        // The environment comes from the component's configuration c, and its base URL keys the
        // shared instance below.
        nd.e_2 environment = ((c0_2) ((w_2) cardView.getComponent()).c).b;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(environment, "environment");
        java.lang.String cacheConstant = ed.e_2.e;
        android.util.DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        java.lang.String url = environment.a.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "environment.baseUrl");
        ed.e_2 sharedCache;
        // one shared instance, rebuilt whenever the base URL changes
        synchronized (ed.e_2.class) {
            sharedCache = ed.e_2.h;
            // The cached instance is reused only when the q0 check between its stored URL b and
            // url passes; a null cache or a failed check falls through to rebuilding it.
            if (sharedCache == null || !j90.q_2.q0(sharedCache.b, url, false)) {
                if (sharedCache != null) {
                    // The old instance's entries are evicted before it is replaced, so nothing
                    // tied to the previous URL stays held.
                    sharedCache.d.evictAll();
                }
                sharedCache = new ed.e_2(url, displayMetrics);
                ed.e_2.h = sharedCache;
            }
        }
        // Each bind gets a fresh ed.b_2, but every one of them wraps the single shared ed.e_2.
        cardView.d = new ed.b_2(sharedCache);
        java.util.Locale locale = ((gd.a_2) this.component).c.a;
        android.content.res.Configuration configuration = getContext().getResources().getConfiguration();
        // Copying the configuration leaves the view's own context unchanged; only the copy takes
        // the shopper's locale, and createConfigurationContext returns a context whose resources
        // resolve in that locale.
        android.content.res.Configuration configuration2 = new android.content.res.Configuration(configuration);
        configuration2.setLocale(locale);
        this.localizedContext = getContext().createConfigurationContext(configuration2);
        xc.a_2 binding = cardView.c;
        // The same integer goes to the change listener and the focus listener of each field, which
        // pairs them: 7 for g, 3 for h, 1 for the security code, 0 for the holder name, 2 for the
        // social security number, 5 and 4 for the two KCP fields, and 6 for the postal code.
        binding.g.setOnChangeListener(new k0_2(cardView, 7));
        binding.g.setOnFocusChangeListener(new l0_2(cardView, 7));
        binding.h.setOnChangeListener(new k0_2(cardView, 3));
        binding.h.setOnFocusChangeListener(new l0_2(cardView, 3));
        android.widget.EditText editText = binding.q.getEditText();
        // If the layout's edit text is missing or of another type, the instanceof test yields null
        // and that field gets no listeners; the same pattern repeats for each field below.
        com.adyen.checkout.card.ui.SecurityCodeInput securityCodeInput = editText instanceof com.adyen.checkout.card.ui.SecurityCodeInput ? (com.adyen.checkout.card.ui.SecurityCodeInput) editText : null;
        if (securityCodeInput != null) {
            securityCodeInput.setOnChangeListener(new k0_2(cardView, 1));
        }
        if (securityCodeInput != null) {
            securityCodeInput.setOnFocusChangeListener(new l0_2(cardView, 1));
        }
        android.widget.EditText editText2 = binding.j.getEditText();
        com.adyen.checkout.components.ui.view.AdyenTextInputEditText adyenTextInputEditText = editText2 instanceof com.adyen.checkout.components.ui.view.AdyenTextInputEditText ? (com.adyen.checkout.components.ui.view.AdyenTextInputEditText) editText2 : null;
        if (adyenTextInputEditText != null) {
            adyenTextInputEditText.setOnChangeListener(new k0_2(cardView, 0));
        }
        if (adyenTextInputEditText != null) {
            adyenTextInputEditText.setOnFocusChangeListener(new l0_2(cardView, 0));
        }
        android.widget.EditText editText3 = binding.r.getEditText();
        com.adyen.checkout.components.ui.view.AdyenTextInputEditText adyenTextInputEditText2 = editText3 instanceof com.adyen.checkout.components.ui.view.AdyenTextInputEditText ? (com.adyen.checkout.components.ui.view.AdyenTextInputEditText) editText3 : null;
        if (adyenTextInputEditText2 != null) {
            adyenTextInputEditText2.setOnChangeListener(new k0_2(cardView, 2));
        }
        if (adyenTextInputEditText2 != null) {
            adyenTextInputEditText2.setOnFocusChangeListener(new l0_2(cardView, 2));
        }
        android.widget.EditText editText4 = binding.n.getEditText();
        com.adyen.checkout.components.ui.view.AdyenTextInputEditText adyenTextInputEditText3 = editText4 instanceof com.adyen.checkout.components.ui.view.AdyenTextInputEditText ? (com.adyen.checkout.components.ui.view.AdyenTextInputEditText) editText4 : null;
        if (adyenTextInputEditText3 != null) {
            adyenTextInputEditText3.setOnChangeListener(new k0_2(cardView, 5));
        }
        if (adyenTextInputEditText3 != null) {
            adyenTextInputEditText3.setOnFocusChangeListener(new l0_2(cardView, 5));
        }
        android.widget.EditText editText5 = binding.o.getEditText();
        com.adyen.checkout.components.ui.view.AdyenTextInputEditText adyenTextInputEditText4 = editText5 instanceof com.adyen.checkout.components.ui.view.AdyenTextInputEditText ? (com.adyen.checkout.components.ui.view.AdyenTextInputEditText) editText5 : null;
        if (adyenTextInputEditText4 != null) {
            adyenTextInputEditText4.setOnChangeListener(new k0_2(cardView, 4));
        }
        if (adyenTextInputEditText4 != null) {
            adyenTextInputEditText4.setOnFocusChangeListener(new l0_2(cardView, 4));
        }
        android.widget.EditText editText6 = binding.p.getEditText();
        com.adyen.checkout.components.ui.view.AdyenTextInputEditText adyenTextInputEditText5 = editText6 instanceof com.adyen.checkout.components.ui.view.AdyenTextInputEditText ? (com.adyen.checkout.components.ui.view.AdyenTextInputEditText) editText6 : null;
        if (adyenTextInputEditText5 != null) {
            adyenTextInputEditText5.setOnChangeListener(new k0_2(cardView, 6));
        }
        if (adyenTextInputEditText5 != null) {
            adyenTextInputEditText5.setOnFocusChangeListener(new l0_2(cardView, 6));
        }
        com.adyen.checkout.card.ui.AddressFormInput addressFormInput = binding.a;
        cd.b_2 component = cardView.getComponent();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(component, "component");
        w_2 addressComponent = (w_2) component;
        addressFormInput.getClass();
        // The address form receives the component by direct assignment to its field b.
        addressFormInput.b = addressComponent;
        binding.i.setOnCheckedChangeListener(new j0_2(cardView, 0));
        ((w_2) cardView.getComponent()).getClass();
        com.google.android.material.textfield.TextInputLayout textInputLayout = binding.j;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.textInputLayoutCardHolder");
        boolean holderNameRequired = ((a1_2) ((w_2) cardView.getComponent()).i).a.e;
        // 0 and 8 are View.VISIBLE and View.GONE. With holderNameRequired false, i is 8, so both
        // the layout and its edit text take no space, and the edit text also stops taking focus.
        int i = holderNameRequired ? 0 : 8;
        textInputLayout.setVisibility(i);
        android.view.View editText7 = textInputLayout.getEditText();
        if (editText7 != null) {
            editText7.setVisibility(i);
            editText7.setFocusable(holderNameRequired);
        }
        android.view.View switchView = binding.i;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(switchView, "binding.switchStorePaymentMethod");
        // The store-payment switch is shown only when the configuration flag h is set; otherwise
        // it takes no space.
        switchView.setVisibility(((c0_2) ((w_2) cardView.getComponent()).c).h ? 0 : 8);
        cardView.e();
        // Styling uses the localized context, so it depends on localizedContext having been set
        // earlier in this method.
        android.content.Context context2 = this.localizedContext;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "localizedContext");
        xc.a_2 styledBinding = cardView.c;
        com.google.android.material.textfield.TextInputLayout textInputLayout2 = styledBinding.k;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout2, "binding.textInputLayoutCardNumber");
        // Each input layout gets its own style resource through aa.s_2.p; the switch uses
        // aa.s_2.q, which takes its arguments in a different order.
        aa.s_2.p(textInputLayout2, R.style.AdyenCheckout_Card_CardNumberInput, context2);
        com.google.android.material.textfield.TextInputLayout textInputLayout3 = styledBinding.l;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout3, "binding.textInputLayoutExpiryDate");
        aa.s_2.p(textInputLayout3, R.style.AdyenCheckout_Card_ExpiryDateInput, context2);
        com.google.android.material.textfield.TextInputLayout textInputLayout4 = styledBinding.q;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout4, "binding.textInputLayoutSecurityCode");
        aa.s_2.p(textInputLayout4, R.style.AdyenCheckout_Card_SecurityCodeInput, context2);
        com.google.android.material.textfield.TextInputLayout textInputLayout5 = styledBinding.j;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout5, "binding.textInputLayoutCardHolder");
        aa.s_2.p(textInputLayout5, R.style.AdyenCheckout_Card_HolderNameInput, context2);
        com.google.android.material.textfield.TextInputLayout textInputLayout6 = styledBinding.p;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout6, "binding.textInputLayoutPostalCode");
        aa.s_2.p(textInputLayout6, R.style.AdyenCheckout_Card_PostalCodeInput, context2);
        com.google.android.material.textfield.TextInputLayout textInputLayout7 = styledBinding.r;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout7, "binding.textInputLayoutSocialSecurityNumber");
        aa.s_2.p(textInputLayout7, R.style.AdyenCheckout_Card_SocialSecurityNumberInput, context2);
        com.google.android.material.textfield.TextInputLayout textInputLayout8 = styledBinding.n;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout8, "binding.textInputLayoutKcpBirthDateOrTaxNumber");
        aa.s_2.p(textInputLayout8, R.style.AdyenCheckout_Card_KcpBirthDateOrTaxNumber, context2);
        com.google.android.material.textfield.TextInputLayout textInputLayout9 = styledBinding.o;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout9, "binding.textInputLayoutKcpCardPassword");
        aa.s_2.p(textInputLayout9, R.style.AdyenCheckout_Card_KcpCardPassword, context2);
        com.google.android.material.textfield.TextInputLayout textInputLayout10 = styledBinding.m;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout10, "binding.textInputLayoutInstallments");
        aa.s_2.p(textInputLayout10, R.style.AdyenCheckout_DropdownTextInputLayout_Installments, context2);
        androidx.appcompat.widget.SwitchCompat switchCompat2 = styledBinding.i;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(switchCompat2, "binding.switchStorePaymentMethod");
        aa.s_2.q(R.style.AdyenCheckout_Card_StorePaymentSwitch, context2, switchCompat2);
        com.adyen.checkout.card.ui.AddressFormInput styledAddressFormInput = styledBinding.a;
        styledAddressFormInput.getClass();
        // The address form keeps the localized context in its field a.
        styledAddressFormInput.a = context2;
        // The view is made visible only once wiring and styling are done.
        setVisibility(0);
        cd.b_2 attachedComponent = this.component;
        android.content.Context context3 = getContext();
        fd.b_2 analyticsComponent = (fd.b_2) attachedComponent;
        // Analytics runs only when the component's flag g is set; otherwise bind goes straight to
        // observing the component.
        if (analyticsComponent.g) {
            dd.b_2 flavor = dd.b_2.COMPONENT;
            java.lang.String paymentMethodType = analyticsComponent.b.a();
            // An empty or null payment method type throws CheckoutException, which ends bind
            // before the component is observed.
            if (android.text.TextUtils.isEmpty(paymentMethodType)) {
                throw new com.adyen.checkout.core.exception.CheckoutException("Payment method has empty or null type", null);
            }
            java.util.Locale shopperLocale = analyticsComponent.c.a;
            java.lang.String flavorName;
            // flavor is fixed to COMPONENT above, so this always yields "components", and neither
            // the DROPIN branch nor the throwing default runs from here.
            switch (flavor) {
                case DROPIN:
                    flavorName = "dropin";
                    break;
                case COMPONENT:
                    flavorName = "components";
                    break;
                default:
                    throw new com.adyen.checkout.core.exception.CheckoutException("Unexpected flavor - " + flavor.name(), null);
            }
            java.lang.String packageName = context3.getPackageName();
            java.lang.String localeName = shopperLocale.toString();
            // For example, a shopper locale built from "en" and "US" becomes the string "en_US" in
            // the event.
            dd.c_2 analyticEvent = new dd.c_2(packageName, flavorName, paymentMethodType, localeName);
            nd.e_2 analyticsEnvironment = analyticsComponent.c.b;
            java.lang.String dispatcherConstant = com.adyen.checkout.components.analytics.AnalyticsDispatcher.e;
            // The event and the environment's base URL travel as extras under the keys
            // analytic_event and env_url_key, and the intent is addressed to AnalyticsDispatcher
            // through componentName.
            android.content.Intent intent = new android.content.Intent();
            intent.putExtra("analytic_event", analyticEvent);
            intent.putExtra("env_url_key", analyticsEnvironment.a.toString());
            android.content.ComponentName componentName = new android.content.ComponentName(context3, com.adyen.checkout.components.analytics.AnalyticsDispatcher.class);
            java.lang.Object lock = q4.x_2.c;
            // one cached work enqueuer per component name
            synchronized (lock) {
                java.util.HashMap workers = q4.x_2.d;
                q4.w_2 worker = (q4.w_2) workers.get(componentName);
                // The enqueuer for a component name is created on first use and kept in the static
                // map, so later binds, holding the same lock, reuse it.
                if (worker == null) {
                    worker = new q4.v_2(context3, componentName);
                    workers.put(componentName, worker);
                }
                worker.a();
                q4.v_2 jobWorker = (q4.v_2) worker;
                // The intent is wrapped in a JobWorkItem and queued through d together with the
                // worker's job c.
                android.app.job.JobWorkItem item = new android.app.job.JobWorkItem(intent);
                jobWorker.d.enqueue(jobWorker.c, item);
            }
        }
        ((w_2) cardView.getComponent()).f.e(lifecycleOwner, cardView);
    }

    /**
     * Throws RuntimeException, rather than returning null, when called before bind has stored a
     * component.
     */
    public cd.b_2 getComponent() {
        cd.b_2 attachedComponent = this.component;
        if (attachedComponent != null) {
            return attachedComponent;
        }
        throw new java.lang.RuntimeException("Should not get Component before it's attached");
    }

    /**
     * Returns null before bind has run.
     */
    public android.content.Context getLocalizedContext() {
        return this.localizedContext;
    }

    /**
     * Only forwards to LinearLayout; the component is attached later by bind.
     */
    public CheckoutComponentView(android.content.Context context, android.util.AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
