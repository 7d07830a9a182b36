package search.state

/** The explore and search filters' store (SearchFilterStore implements it); its callers call no member of it. */
interface SearchFilterActions
