package app.calsario;

import d2.a_2;

/**
 * Holds the birthday icon composable, built once when the class loads.
 */
public abstract class IconComposables {
    public static final a_2 birthdayIconComposable;

    static {
        Object composableLambdas = d2.b_2.a;
        // The last argument is the fixed key of this lambda; false is passed as the second flag.
        birthdayIconComposable = new a_2(BirthdayIconLambda.instance, false, 1198093520);
    }
}
