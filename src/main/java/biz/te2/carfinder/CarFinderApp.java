/*
 * Application subclass that, on creation, publishes itself through a static accessor and builds
 * one shared Gson with custom adapters for Joda LocalDate and LocalTime. Callers reach both
 * through getInstance() and then getGson(). Either returns null if it is read before onCreate has
 * run.
 */
package biz.te2.carfinder;

import android.app.Application;
import android.util.Log;

import biz.te2.carfinder.util.LocalDateSerializer;
import biz.te2.carfinder.util.LocalTimeSerializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class CarFinderApp extends Application {

    private static final String TAG = "CarFinderApp";

    private Gson gson;
    private static CarFinderApp instance;

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, "onCreate()");

        setInstance(this);
        initLibs();
    }

    /**
     * Protected, so a subclass can replace the setup; gson stays null until this runs.
     */
    protected void initLibs() {
        gson = new GsonBuilder()
                .registerTypeAdapter(LocalDate.class, new LocalDateSerializer())
                .registerTypeAdapter(LocalTime.class, new LocalTimeSerializer())
                .create();
    }

    public static CarFinderApp getInstance() {
        return instance;
    }

    protected void setInstance(CarFinderApp app) {
        instance = app;
    }

    public Gson getGson() {
        return gson;
    }
}
