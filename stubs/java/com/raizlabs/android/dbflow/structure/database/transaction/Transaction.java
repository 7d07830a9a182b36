/* Stand-in for DBFlow (no registry serves it): the members that program B's season passes call, doing the real work on Android's SQLite. */
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs an ITransaction inside one SQLite transaction: execute() on the single transaction thread with the callbacks
 * posted to the main thread (or called there at once when runCallbacksOnSameThread is set), executeSync() on the caller's thread with the callbacks called at once.
 */
public final class Transaction {
    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "DBFlow Transaction Queue");
        t.setDaemon(true);
        return t;
    });

    private final ITransaction transaction;
    private final DatabaseDefinition database;
    private final Error error;
    private final Success success;
    private final boolean runCallbacksOnSameThread;

    private Transaction(Builder builder) {
        transaction = builder.transaction;
        database = builder.database;
        error = builder.error;
        success = builder.success;
        runCallbacksOnSameThread = builder.runCallbacksOnSameThread;
    }

    public ITransaction transaction() {
        return transaction;
    }

    public void execute() {
        QUEUE.execute(() -> run(!runCallbacksOnSameThread));
    }

    public void executeSync() {
        // Calls success or error at once on the caller's thread, unlike DBFlow, whose executeSync
        // posts them to the main thread unless runCallbacksOnSameThread is set.
        run(false);
    }

    private void run(boolean post) {
        Throwable failure = null;
        DatabaseWrapper wrapper = database.getWritableDatabase();
        try {
            wrapper.beginTransaction();
            try {
                transaction.execute(wrapper);
                wrapper.setTransactionSuccessful();
            } finally {
                wrapper.endTransaction();
            }
        } catch (Throwable t) {
            failure = t;
        }
        final Throwable thrown = failure;
        Runnable callback = () -> {
            if (thrown == null) {
                if (success != null) {
                    success.onSuccess(this);
                }
            } else if (error != null) {
                error.onError(this, thrown);
            } else {
                // With post set, this exception is thrown on the main thread from the posted
                // callback; DBFlow throws it at once on the thread that ran the transaction.
                throw new RuntimeException("An error occurred in the transaction", thrown);
            }
        };
        if (post) {
            new Handler(Looper.getMainLooper()).post(callback);
        } else {
            callback.run();
        }
        if (transaction instanceof QueryTransaction) {
            ((QueryTransaction<?>) transaction).deliver(this, post);
        }
    }

    public static final class Builder {
        final ITransaction transaction;
        final DatabaseDefinition database;
        Error error;
        Success success;
        boolean runCallbacksOnSameThread;

        public Builder(ITransaction transaction, DatabaseDefinition database) {
            this.transaction = transaction;
            this.database = database;
        }

        public Builder error(Error error) {
            this.error = error;
            return this;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Builder runCallbacksOnSameThread(boolean runCallbacksOnSameThread) {
            this.runCallbacksOnSameThread = runCallbacksOnSameThread;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
