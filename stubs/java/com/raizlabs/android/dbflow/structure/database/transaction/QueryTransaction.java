/* Stand-in for DBFlow (no registry serves it): the members that program B's season passes call, doing the real work on Android's SQLite. */
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.sql.language.CursorResult;
import com.raizlabs.android.dbflow.sql.language.ModelQueriable;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** Runs a query in a transaction and hands its result to the callback on the main thread, then closes it. */
public class QueryTransaction<T> implements ITransaction {
    public interface QueryResultCallback<T> {
        void onQueryResult(QueryTransaction<T> transaction, CursorResult<T> tResult);
    }

    private final ModelQueriable<T> queriable;
    private final QueryResultCallback<T> callback;
    private CursorResult<T> result;

    QueryTransaction(Builder<T> builder) {
        queriable = builder.queriable;
        callback = builder.callback;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        result = queriable.queryResults();
    }

    void deliver(Transaction transaction, boolean post) {
        if (callback == null || result == null) {
            return;
        }
        final CursorResult<T> r = result;
        Runnable run = () -> {
            try {
                callback.onQueryResult(this, r);
            } finally {
                r.close();
            }
        };
        if (post) {
            new Handler(Looper.getMainLooper()).post(run);
        } else {
            run.run();
        }
    }

    public static final class Builder<T> {
        final ModelQueriable<T> queriable;
        QueryResultCallback<T> callback;

        public Builder(ModelQueriable<T> queriable) {
            this.queriable = queriable;
        }

        public Builder<T> queryResult(QueryResultCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public QueryTransaction<T> build() {
            return new QueryTransaction<>(this);
        }
    }
}
