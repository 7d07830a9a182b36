/*
 * Cart intent carrying a Google Pay component, which may be null because the constructor does not
 * check it; equality compares the component with areEqual.
 */
package app.cart.actions;

import kotlin.jvm.internal.Intrinsics;

import com.adyen.checkout.googlepay.GooglePayComponent;

public final class SaveGooglePayComponent extends ShoppingCartIntent {
    public final GooglePayComponent component;

    public SaveGooglePayComponent(GooglePayComponent component) {
        this.component = component;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveGooglePayComponent)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.component, ((SaveGooglePayComponent) other).component);
    }

    @Override
    public final int hashCode() {
        // A null component hashes to 0, consistent with two null-component intents being equal.
        GooglePayComponent component = this.component;
        if (component == null) {
            return 0;
        }
        return component.hashCode();
    }

    @Override
    public final String toString() {
        // A null component prints as null.
        return "SaveGooglePayComponent(component=" + this.component + ")";
    }
}
