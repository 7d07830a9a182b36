/*
 * Static data access for BeldaVex rows and the Customer and Barcode rows linked to them, all
 * through DBFlow transactions on AppDatabase. Reading all rows and saving each come in two forms.
 * One form reports to a GenericListener. The other returns a Play services Task of BeldaVexBridge
 * values, built from the pass, its barcode data and the customer's names. Reads run asynchronously
 * and report later. save runs three synchronous transactions in a fixed order (pass, then
 * customer, then barcode) and reports before it returns.
 */
package biz.te2.seasonpasses.database.dao;

import biz.te2.seasonpasses.database.AppDatabase;
import biz.te2.seasonpasses.model.Barcode;
import biz.te2.seasonpasses.model.Customer;
import biz.te2.seasonpasses.model.BeldaVex;
import biz.te2.seasonpasses.mvp.listeners.GenericListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.renvodex.te2.core.model.seasonpasses.BeldaVexBridge;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.CursorResult;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

public class BeldaVexDAO {

    /**
     * Static-only helper; the private constructor prevents instances.
     */
    private BeldaVexDAO(){}

    /**
     * Loads every BeldaVex row asynchronously and hands the list to the listener once the query
     * finishes, while the method itself returns at once. Only success is ever called on this
     * listener here.
     */
    public static void getAll(final GenericListener<List<BeldaVex>> seasonPassesListener) {
        FlowManager.getDatabase(AppDatabase.class)
                .beginTransactionAsync(
                        new QueryTransaction.Builder<>(
                                SQLite.select()
                                        .from(BeldaVex.class))
                                .queryResult(new QueryTransaction.QueryResultCallback<BeldaVex>() {
                                    @Override
                                    public void onQueryResult(QueryTransaction<BeldaVex> transaction, CursorResult<BeldaVex> tResult) {
                                        // toListClose reads all the rows into a list and closes
                                        // the cursor, so tResult can't be read again after this.
                                        seasonPassesListener.success(tResult.toListClose());
                                    }
                                })
                                .build())
                .build()
                .execute();
    }

    /**
     * Runs the same query as the listener form, but the task completes with bridge objects instead
     * of models. The task is returned still pending and only finishes when the async query calls
     * back.
     */
    public static Task<List<BeldaVexBridge>> getAll() {
        final TaskCompletionSource<List<BeldaVexBridge>> taskCompletionSource = new TaskCompletionSource<>();

        FlowManager.getDatabase(AppDatabase.class)
                .beginTransactionAsync(
                        new QueryTransaction.Builder<>(
                                SQLite.select()
                                        .from(BeldaVex.class))
                                .queryResult(new QueryTransaction.QueryResultCallback<BeldaVex>() {
                                    @Override
                                    public void onQueryResult(QueryTransaction<BeldaVex> transaction, CursorResult<BeldaVex> tResult) {
                                        List<BeldaVexBridge> bridges = new ArrayList<>();
                                        for (BeldaVex pass : tResult.toListClose()) {
                                            // Every pass must have its barcode and customer
                                            // available here, because their data and names are
                                            // read without null checks.
                                            bridges.add(new BeldaVexBridge(pass.getId(), pass.getPassDescription(), pass.getBarcode().getData(), pass.getCustomer().getFirstName(), pass.getCustomer().getLastName()));
                                        }
                                        // The task can only succeed on this path; nothing here
                                        // sets an exception on it.
                                        taskCompletionSource.setResult(bridges);
                                    }
                                })
                                .build())
                .build()
                .execute();

        return taskCompletionSource.getTask();
    }

    /**
     * Although each transaction starts with beginTransactionAsync, each one ends in executeSync.
     * All three writes therefore finish, and the listener is called, before this method returns,
     * so the caller waits on the database work.
     */
    public static void save(final GenericListener<Void> listener, BeldaVex pass) {
        try {
            FlowManager.getDatabase(AppDatabase.class)
                    .beginTransactionAsync(
                            new ProcessModelTransaction.Builder<>(
                                    new ProcessModelTransaction.ProcessModel<BeldaVex>() {
                                        @Override
                                        public void processModel(BeldaVex pass, DatabaseWrapper wrapper) {
                                            // DBFlow's save inserts the row or updates it if it
                                            // already exists.
                                            pass.save();
                                        }
                                    }).addAll(pass).build()).error(new Transaction.Error() {
                        @Override
                        public void onError(Transaction transaction, Throwable error) {
                            // runCallbacksOnSameThread(true) together with executeSync runs this
                            // on the caller's thread. The rethrown error therefore reaches the
                            // catch block below, which skips the remaining saves and reports fail.
                            throw new RuntimeException(error);
                        }
                    }).success(new Transaction.Success() {
                        @Override
                        public void onSuccess(Transaction transaction) {
                        }
                    }).runCallbacksOnSameThread(true).build().executeSync();

            // The pass is saved first, so the id read here is whatever that save left on it. The
            // customer and the barcode each record both the pass object and that id.
            Customer customer = pass.getCustomer();
            customer.setBeldaVex(pass);
            customer.setBeldaVexId(pass.getId());

            FlowManager.getDatabase(AppDatabase.class)
                    .beginTransactionAsync(
                            new ProcessModelTransaction.Builder<>(
                                    new ProcessModelTransaction.ProcessModel<Customer>() {
                                        @Override
                                        public void processModel(Customer customer, DatabaseWrapper wrapper) {
                                            customer.save();
                                        }
                                    }).addAll(customer).build()).error(new Transaction.Error() {
                        @Override
                        public void onError(Transaction transaction, Throwable error) {
                            throw new RuntimeException(error);
                        }
                    }).success(new Transaction.Success() {
                        @Override
                        public void onSuccess(Transaction transaction) {
                        }
                    }).runCallbacksOnSameThread(true).build().executeSync();

            // The same linking as for the customer, done only after the customer save has
            // succeeded; a failed customer save skips it.
            Barcode barcode = pass.getBarcode();
            barcode.setBeldaVex(pass);
            barcode.setBeldaVexId(pass.getId());

            FlowManager.getDatabase(AppDatabase.class)
                    .beginTransactionAsync(
                            new ProcessModelTransaction.Builder<>(
                                    new ProcessModelTransaction.ProcessModel<Barcode>() {
                                        @Override
                                        public void processModel(Barcode barcode, DatabaseWrapper wrapper) {
                                            barcode.save();
                                        }
                                    }).addAll(barcode).build()).error(new Transaction.Error() {
                        @Override
                        public void onError(Transaction transaction, Throwable error) {
                            throw new RuntimeException(error);
                        }
                    }).success(new Transaction.Success() {
                        @Override
                        public void onSuccess(Transaction transaction) {
                        }
                    }).runCallbacksOnSameThread(true).build().executeSync();

            listener.success(null);
        }
        catch (Exception e) {
            e.printStackTrace();
            // The failure carries null instead of a message; the exception itself is only printed.
            listener.fail(null);
        }
    }

    /**
     * Runs the same three ordered synchronous saves as the listener form. The returned task is
     * already complete, either with a bridge for the saved pass or with an exception carrying
     * fixed text instead of the cause.
     */
    public static Task<BeldaVexBridge> save(BeldaVex pass) {

        final TaskCompletionSource<BeldaVexBridge> source = new TaskCompletionSource<>();

        try {
            FlowManager.getDatabase(AppDatabase.class)
                    .beginTransactionAsync(
                            new ProcessModelTransaction.Builder<>(
                                    new ProcessModelTransaction.ProcessModel<BeldaVex>() {
                                        @Override
                                        public void processModel(BeldaVex pass, DatabaseWrapper wrapper) {
                                            pass.save();
                                        }
                                    }).addAll(pass).build()).error(new Transaction.Error() {
                        @Override
                        public void onError(Transaction transaction, Throwable error) {
                            throw new RuntimeException(error);
                        }
                    }).success(new Transaction.Success() {
                        @Override
                        public void onSuccess(Transaction transaction) {
                        }
                    }).runCallbacksOnSameThread(true).build().executeSync();

            Customer customer = pass.getCustomer();
            customer.setBeldaVex(pass);
            customer.setBeldaVexId(pass.getId());

            FlowManager.getDatabase(AppDatabase.class)
                    .beginTransactionAsync(
                            new ProcessModelTransaction.Builder<>(
                                    new ProcessModelTransaction.ProcessModel<Customer>() {
                                        @Override
                                        public void processModel(Customer customer, DatabaseWrapper wrapper) {
                                            customer.save();
                                        }
                                    }).addAll(customer).build()).error(new Transaction.Error() {
                        @Override
                        public void onError(Transaction transaction, Throwable error) {
                            throw new RuntimeException(error);
                        }
                    }).success(new Transaction.Success() {
                        @Override
                        public void onSuccess(Transaction transaction) {
                        }
                    }).runCallbacksOnSameThread(true).build().executeSync();

            Barcode barcode = pass.getBarcode();
            barcode.setBeldaVex(pass);
            barcode.setBeldaVexId(pass.getId());

            FlowManager.getDatabase(AppDatabase.class)
                    .beginTransactionAsync(
                            new ProcessModelTransaction.Builder<>(
                                    new ProcessModelTransaction.ProcessModel<Barcode>() {
                                        @Override
                                        public void processModel(Barcode barcode, DatabaseWrapper wrapper) {
                                            barcode.save();
                                        }
                                    }).addAll(barcode).build()).error(new Transaction.Error() {
                        @Override
                        public void onError(Transaction transaction, Throwable error) {
                            throw new RuntimeException(error);
                        }
                    }).success(new Transaction.Success() {
                        @Override
                        public void onSuccess(Transaction transaction) {
                        }
                    }).runCallbacksOnSameThread(true).build().executeSync();

            // Built only after all three saves succeed, from the same in-memory pass, barcode and
            // customer.
            source.setResult(new BeldaVexBridge(pass.getId(), pass.getPassDescription(), pass.getBarcode().getData(), pass.getCustomer().getFirstName(), pass.getCustomer().getLastName()));
        }
        catch (Exception e) {
            e.printStackTrace();
            // The caught exception is printed, but only this generic exception is put into the
            // task.
            source.setException(new Exception("season pass failed to save to db"));
        }

        return source.getTask();
    }

    /**
     * Deletes the model directly on the calling thread, with no transaction or callback.
     */
    public static void delete(final BeldaVex pass) {
        pass.delete();
    }

    /**
     * set all passes to not new
     */
    public static void markAsNotNew() {
        // Loads all passes asynchronously, then clears the new flag on each one and saves it in
        // the result callback. The method returns before any of this happens, and no caller is
        // told when it ends.
        FlowManager.getDatabase(AppDatabase.class)
                .beginTransactionAsync(
                        new QueryTransaction.Builder<>(
                                SQLite.select()
                                        .from(BeldaVex.class))
                                .queryResult(new QueryTransaction.QueryResultCallback<BeldaVex>() {
                                    @Override
                                    public void onQueryResult(QueryTransaction<BeldaVex> transaction, CursorResult<BeldaVex> tResult) {
                                        for (BeldaVex pass : tResult.toListClose()) {
                                            // Each pass is saved separately, one after another.
                                            pass.setIsNew(false);
                                            pass.save();
                                        }
                                    }
                                })
                                .build())
                .build()
                .execute();
    }

    /**
     * Answers whether any pass is stored, using the listener form of getAll. The fail branch only
     * forwards whatever getAll reports.
     */
    public static void getIfUserHasSeasonPasses(final GenericListener<Boolean> listener) {
        BeldaVexDAO.getAll(new GenericListener<List<BeldaVex>>() {
            @Override
            public void success(List<BeldaVex> table) {
                if (table != null) {
                    // size() > 0, so one or more rows gives true and an empty list gives false.
                    listener.success(table.size() > 0);
                }
                else {
                    listener.success(false);
                }
            }

            @Override
            public void fail(String error) {
                listener.fail(error);
            }
        });
    }
}
