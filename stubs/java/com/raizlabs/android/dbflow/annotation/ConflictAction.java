/* Stand-in for DBFlow (no registry serves it): the members that program B's season passes call, doing the real work on Android's SQLite. */
package com.raizlabs.android.dbflow.annotation;

public enum ConflictAction {
    NONE, ROLLBACK, ABORT, FAIL, IGNORE, REPLACE
}
