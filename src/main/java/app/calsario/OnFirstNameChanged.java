package app.calsario;

import app.wallet.ui.d0_2;

import app.hashutils.HashUtils;

/**
 * Event carrying the edited first name; equality and hash follow the string value.
 */
public final class OnFirstNameChanged extends CalsaRioEvent {
    public final String firstName;

    public OnFirstNameChanged(String value) {
        // A null value is rejected here, so hashCode never sees null.
        d0_2.m(value, "value");
        this.firstName = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnFirstNameChanged)) {
            return false;
        }
        OnFirstNameChanged other = (OnFirstNameChanged) obj;
        if (!d0_2.h(this.firstName, other.firstName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.firstName.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndBuild(new StringBuilder("OnFirstNameChanged(value="), this.firstName, ")");
    }
}
