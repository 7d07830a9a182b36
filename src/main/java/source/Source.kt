package source

/** A source a service reads from. */
interface Source
