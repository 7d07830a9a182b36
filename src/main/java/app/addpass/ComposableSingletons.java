package app.addpass;

/**
 * Composable lambdas shared across recompositions, each created once with a fixed key.
 */
public abstract class ComposableSingletons {
  public static final androidx.compose.runtime.internal.ComposableLambdaImpl birthdayIconLambda;
  public static final androidx.compose.runtime.internal.ComposableLambdaImpl emailTooltipLambda;
  public static final androidx.compose.runtime.internal.ComposableLambdaImpl bottomButtonLambda;
  public static final androidx.compose.runtime.internal.ComposableLambdaImpl infoIconLambda;

  static {
    // Referenced so the lambda support class loads before the lambdas are built.
    Object lambdaMarker = d2.b_2.a;
    birthdayIconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(BirthdayIconContent.INSTANCE, false, 34136317);
    emailTooltipLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(EmailTooltipContent.INSTANCE, false, 1358665842);
    bottomButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(BottomButtonContent.INSTANCE, false, 1137275264);
    infoIconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(InfoIconContent.INSTANCE, false, 88229377);
  }
}
