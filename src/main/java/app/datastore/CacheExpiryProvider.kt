package app.datastore

// The upcoming-events and event-details view models (app.cache) and the operating hours repository (app.datastore)
// name the remote config's cache lifetimes so
typealias CacheExpiryProvider = cacheexpiry.CacheExpiryProvider
