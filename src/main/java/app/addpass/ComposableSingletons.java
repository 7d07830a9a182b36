package app.addpass;

/**
 * Holds four composable lambda wrappers, created once when the class initializes, each with its
 * own fixed key. They wrap the singleton content of BirthdayIconContent, EmailTooltipContent,
 * BottomButtonContent and InfoIconContent, and callers such as BottomButtonContent read these
 * shared fields.
 */
public abstract class ComposableSingletons {
  public static final androidx.compose.runtime.internal.ComposableLambdaImpl birthdayIconLambda;
  public static final androidx.compose.runtime.internal.ComposableLambdaImpl emailTooltipLambda;
  public static final androidx.compose.runtime.internal.ComposableLambdaImpl bottomButtonLambda;
  public static final androidx.compose.runtime.internal.ComposableLambdaImpl infoIconLambda;

  static {
    Object lambdaMarker = d2.b_2.a;
    birthdayIconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(34136317, false, BirthdayIconContent.INSTANCE);
    emailTooltipLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1358665842, false, EmailTooltipContent.INSTANCE);
    bottomButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1137275264, false, BottomButtonContent.INSTANCE);
    infoIconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(88229377, false, InfoIconContent.INSTANCE);
  }
}
