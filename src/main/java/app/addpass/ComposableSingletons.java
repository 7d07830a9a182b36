package app.addpass;

/**
 * Composable lambdas shared across recompositions, each created once with a fixed key.
 */
public abstract class ComposableSingletons {
  public static final d2.a_2 birthdayIconLambda;
  public static final d2.a_2 emailTooltipLambda;
  public static final d2.a_2 bottomButtonLambda;
  public static final d2.a_2 infoIconLambda;

  static {
    // Referenced so the lambda support class loads before the lambdas are built.
    Object lambdaMarker = d2.b_2.a;
    birthdayIconLambda = new d2.a_2(BirthdayIconContent.INSTANCE, false, 34136317);
    emailTooltipLambda = new d2.a_2(EmailTooltipContent.INSTANCE, false, 1358665842);
    bottomButtonLambda = new d2.a_2(BottomButtonContent.INSTANCE, false, 1137275264);
    infoIconLambda = new d2.a_2(InfoIconContent.INSTANCE, false, 88229377);
  }
}
