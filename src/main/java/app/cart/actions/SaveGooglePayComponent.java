package app.cart.actions;

import kotlin.jvm.internal.Intrinsics;

import td.a_2;

public final class SaveGooglePayComponent extends ShoppingCartIntent {
    public final a_2 component;

    /**
     * A null component is allowed, unlike item-carrying intents.
     */
    public SaveGooglePayComponent(a_2 component) {
        this.component = component;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveGooglePayComponent)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.component, ((SaveGooglePayComponent) obj).component);
    }

    @Override
    public final int hashCode() {
        // A null component hashes to 0 so that two empty intents stay equal and hash alike.
        a_2 component = this.component;
        if (component == null) {
            return 0;
        }
        return component.hashCode();
    }

    @Override
    public final String toString() {
        return "SaveGooglePayComponent(component=" + this.component + ")";
    }
}
