package app.home

/** The name under which the home's loaders hand their flows to the home's collector, HomeFlowCollector. */
typealias HomeStateCollector = HomeFlowCollector
