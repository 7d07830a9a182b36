package app.googlepay;

/** The Google Pay component's configuration (`PromoCode`, `CallbackDispatcher`); nothing reads a member of it yet. */
public final class GooglePayConfig {
}
