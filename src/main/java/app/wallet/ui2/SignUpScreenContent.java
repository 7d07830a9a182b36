/*
 * Captures every argument of one `SignUpForm.content` call so the call can be replayed later with
 * a new `Composer`. `invoke` reads the stored modifier, state, eleven callbacks and flag words,
 * then calls `SignUpForm.content` again. The second `invoke` argument is ignored. The change flags
 * for the replay are passed through `RecomposeScopeImplKt.updateChangedFlags`, and the default
 * flags are reused as they are.
 */
package app.wallet.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.signup.SignUpForm;
import app.wallet.ui.SignUpState;

public final class SignUpScreenContent implements Function2 {
    public final Modifier modifier;
    public final SignUpState state;
    /**
     * The eleven callbacks share the type `Function1` and are forwarded by position, so swapping
     * two still compiles but wires handlers to the wrong form slots.
     */
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;
    public final Function1 fifthCallback;
    public final Function1 sixthCallback;
    public final Function1 seventhCallback;
    public final Function1 eighthCallback;
    public final Function1 ninthCallback;
    public final Function1 tenthCallback;
    public final Function1 eleventhCallback;
    /**
     * ORed with 1 before the update on replay; for example, a stored 0x30 becomes 0x31 and a
     * stored 1 stays 1.
     */
    public final int changedFlags;
    /**
     * Passed through `updateChangedFlags` without the OR.
     */
    public final int changedFlagsExtra;
    /**
     * Forwarded unchanged on every replay.
     */
    public final int defaultFlags;

    public SignUpScreenContent(Modifier modifier, SignUpState signUpState, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, Function1 sixthCallback, Function1 seventhCallback, Function1 eighthCallback, Function1 ninthCallback, Function1 tenthCallback, Function1 eleventhCallback, int changedFlags, int changedFlagsExtra, int defaultFlags) {
        this.modifier = modifier;
        this.state = signUpState;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.seventhCallback = seventhCallback;
        this.eighthCallback = eighthCallback;
        this.ninthCallback = ninthCallback;
        this.tenthCallback = tenthCallback;
        this.eleventhCallback = eleventhCallback;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.modifier;
        SignUpState signUpState = this.state;
        Function1 firstCallback = this.firstCallback;
        Function1 secondCallback = this.secondCallback;
        Function1 thirdCallback = this.thirdCallback;
        Function1 fourthCallback = this.fourthCallback;
        Function1 fifthCallback = this.fifthCallback;
        Function1 sixthCallback = this.sixthCallback;
        Function1 seventhCallback = this.seventhCallback;
        Function1 eighthCallback = this.eighthCallback;
        Function1 ninthCallback = this.ninthCallback;
        Function1 tenthCallback = this.tenthCallback;
        Function1 eleventhCallback = this.eleventhCallback;
        int defaultFlags = this.defaultFlags;
        // Setting the low bit before the update is why an even stored value always differs from
        // the value that goes into the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SignUpForm.content(modifier, signUpState, firstCallback, secondCallback, thirdCallback, fourthCallback, fifthCallback, sixthCallback, seventhCallback, eighthCallback, ninthCallback, tenthCallback, eleventhCallback, (Composer) obj, updateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsExtra), defaultFlags);
        return Unit.INSTANCE;
    }
}
