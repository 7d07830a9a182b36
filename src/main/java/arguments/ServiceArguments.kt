package arguments

/** The parts a service is built from, as its factory holds them until `create`. */
class ServiceArguments(
    @JvmField val firstSource: Any?,
    @JvmField val secondSource: Any?,
    @JvmField val thirdSource: Any?,
    @JvmField val fourthSource: Any?,
    @JvmField val config: Any?,
    @JvmField val options: Any?,
    @JvmField val extra: Any?
)
