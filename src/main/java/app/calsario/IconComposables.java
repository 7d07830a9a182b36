/*
 * Holds the birthday icon's composable wrapper, built once when the class initialises, around the
 * BirthdayIconLambda singleton.
 */
package app.calsario;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class IconComposables {
    public static final ComposableLambdaImpl birthdayIconComposable;

    static {
        Object composableLambdas = d2.b_2.a;
        birthdayIconComposable = new ComposableLambdaImpl(BirthdayIconLambda.instance, false, 1198093520);
    }
}
