/*
 * Process-wide holder for one private SharedPreferences file, read by key under a lock.
 * getInstance creates the single instance lazily while holding the static instanceLock, and builds
 * it from the application context so the instance does not keep a short-lived context alive. Later
 * calls return that same object whatever context they pass.
 */
package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferences {

    public static SignInPreferences instance;
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    public SignInPreferences(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }


    public static SignInPreferences getInstance(Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            // Only the first caller builds the instance; the check runs while holding
            // instanceLock, so two threads cannot both create one.
            if (instance == null) {
                instance = new SignInPreferences(context.getApplicationContext());
            }
            SignInPreferences preferences2 = instance;
            instanceLock.unlock();
            return preferences2;
        } catch (Throwable th) {
            instanceLock.unlock();
            throw th;
        }
    }

    public final String getString(String key) {
        ReentrantLock lock2 = this.lock;
        lock2.lock();
        try {
            return this.preferences.getString(key, null);
        } finally {
            lock2.unlock();
        }
    }
}
