package content;

/** The companion object of FeaturedPoiListType (the name it is declared under); it holds no members. */
public final class StateHolder {
}
