package service

/** A service's options. */
class ServiceOptions
