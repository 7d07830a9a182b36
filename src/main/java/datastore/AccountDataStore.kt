package datastore

/** The account's store that ValviLixViewModel is handed; it calls no member of it. */
class AccountDataStore
