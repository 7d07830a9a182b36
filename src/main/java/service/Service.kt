package service

import extras.ExtraDependency
import source.Source

/** A service over four sources, its config, options and one extra dependency. */
class Service(
    @JvmField val firstSource: Source,
    @JvmField val secondSource: Source,
    @JvmField val thirdSource: Source,
    @JvmField val fourthSource: Source,
    @JvmField val config: ServiceConfig,
    @JvmField val options: ServiceOptions,
    @JvmField val extra: ExtraDependency
)
