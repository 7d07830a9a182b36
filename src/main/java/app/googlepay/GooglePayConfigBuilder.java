/*
 * Mutable builder that collects Google Pay settings in public fields and passes itself to the
 * GooglePayConfig constructor on build. Fields left unset keep Java defaults: 0, null or false.
 */
package app.googlepay;

import android.content.Context;

import app.builder.BaseConfigBuilder;
import app.component.ComponentConfig;

import com.adyen.checkout.components.model.payments.Amount;

import java.util.ArrayList;

public final class GooglePayConfigBuilder extends BaseConfigBuilder {
    public int themeResId;
    public Amount amount;
    public ArrayList supportedItems;
    public boolean isEmailRequired;
    public boolean showStoredCards;
    public boolean showSubmitButton;
    public boolean isCardFieldsVisible;
    public String title;

    public GooglePayConfigBuilder(Context context, int i) {
        super(context, i);
    }

    @Override
    public final ComponentConfig build() {
        return new GooglePayConfig(this);
    }
}
