package extras

/** The extra dependency a service is built with. */
class ExtraDependency
