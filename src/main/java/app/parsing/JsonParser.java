package app.parsing;

/** The Google Pay component's provider (`PromoCode.jsonParser`); nothing calls a member of it. */
public final class JsonParser {
}
