package dao

/** A DAO that CedarFairDatabase hands out; nothing calls a member of it. */
interface EventDao
