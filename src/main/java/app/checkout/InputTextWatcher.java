/*
 * Adapts Android text-change callbacks to three targets chosen by kind. Kind 0 passes the edited
 * text to an AdyenTextInputEditText, kind 1 refreshes a TextInputLayout, and any other value
 * converts the text to a String and hands it to a flow. Only afterTextChanged does work; the other
 * two callbacks act only as null checks for the last kind. target must match its kind, or the cast
 * throws ClassCastException.
 */
package app.checkout;

public final class InputTextWatcher implements android.text.TextWatcher {
    /**
     * Selects the branch: 0, 1, or any other value for the flow case.
     */
    public final int kind;
    public final Object target;

    public InputTextWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void afterTextChanged(android.text.Editable editable) {
        switch (this.kind) {
            case 0:
                ((com.adyen.checkout.components.ui.view.AdyenTextInputEditText) this.target).d(editable);
                break;
            case 1:
                com.google.android.material.textfield.TextInputLayout textInputLayout = (com.google.android.material.textfield.TextInputLayout) this.target;
                textInputLayout.u(!textInputLayout.H1, false);
                // n and v run only when the layout's k and t flags are set, and each receives the
                // same editable.
                if (textInputLayout.k) {
                    textInputLayout.n(editable);
                }
                if (textInputLayout.t) {
                    textInputLayout.v(editable);
                }
                break;
            default:
                // In this branch a null editable throws before the text is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editable, "s");
                n90.x_2 flow = (n90.x_2) this.target;
                java.lang.String text = editable.toString();
                ((n90.o_2) flow).c(text);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(java.lang.CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
        }
    }

    @Override
    public final void onTextChanged(java.lang.CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
        }
    }
}
