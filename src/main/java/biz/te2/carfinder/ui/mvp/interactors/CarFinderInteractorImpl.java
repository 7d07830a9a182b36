/*
 * Implements parking-location storage on SharedPreferences. Each operation starts a
 * CurrentLocationAsyncTask that asks the fused location provider for the last known fix on a
 * background thread. onPostExecute then handles the result on the main thread: it reads, writes or
 * deletes the one stored entry, a "millis,lat,lng" string, and reports through the listener. The
 * shared isCanceled flag, set by cancel and cleared by reset, suppresses callbacks but not storage
 * writes.
 */
package biz.te2.carfinder.ui.mvp.interactors;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;

import biz.te2.carfinder.R;
import biz.te2.carfinder.interfaces.CarFinderInteractor;
import biz.te2.carfinder.models.ParkingLocation;
import biz.te2.carfinder.ui.listeners.CarFinderLocationListener;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class CarFinderInteractorImpl implements CarFinderInteractor {
    private final String TAG = "CarFinderInteractorImpl";

    private SharedPreferences sharedPreferences;
    private Context context;
    private Gson gson;
    /**
     * Instance-wide and read in onPostExecute. After cancel(), even tasks started later stay
     * silent until reset() is called.
     */
    private boolean isCanceled;

    private Resources resources;

    /**
     * Key of the single stored entry, so saving again overwrites the earlier location.
     */
    private static final String KEY_CAR_LOCATION = "saved car location";

    @Inject
    public CarFinderInteractorImpl(Context context, SharedPreferences sharedPreferences, Gson gson) {
        this.context = context;
        this.resources = context.getResources();
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
    }

    @Override
    public void saveCurrentLocation(CarFinderLocationListener carFinderLocationListener) {
        // The anonymous subclass captures this interactor and the listener until the task
        // finishes.
        new CurrentLocationAsyncTask(context) {
            @Override
            protected void onPostExecute(final LatLng latLng) {
                if (latLng != null) {
                    Log.d(TAG, "onPostExecute()");

                    DateTime now = DateTime.now();
                    final ParkingLocation parkingLocation = new ParkingLocation(now, latLng.latitude, latLng.longitude);

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Stored as plain text, for example "1000,51.5,-0.12". Double's string form
                    // contains no comma, so the split in loadSavedLocation yields exactly three
                    // parts.
                    editor.putString(KEY_CAR_LOCATION, now.getMillis() + "," + latLng.latitude + "," + latLng.longitude);
                    // apply writes to disk in the background, so the listener may run before the
                    // write is persisted.
                    editor.apply();

                    // The location is already saved at this point; cancel only skips the callback.
                    if (!isCanceled) {
                        carFinderLocationListener.onSuccess(parkingLocation, latLng);
                    }
                } else {
                    if (!isCanceled) {
                        carFinderLocationListener.onFailure(resources.getString(R.string.error_location_not_available));
                    }
                }
            }
        }.execute();
    }

    @Override
    public void loadSavedLocation(CarFinderLocationListener carFinderLocationListener) {
        new CurrentLocationAsyncTask(context) {
            @Override
            protected void onPostExecute(LatLng latLng) {
                // A malformed entry, such as fewer than three parts or non-numeric text, throws
                // during parsing. The exception is caught below and reported as an unknown
                // problem.
                try {
                    if (sharedPreferences.contains(KEY_CAR_LOCATION)) {
                        String locationJson = sharedPreferences.getString(KEY_CAR_LOCATION, null);

                        // When an entry exists it succeeds even with no fix, passing null as the
                        // current position.
                        if (!isCanceled) {
                            Log.d(TAG, "locationJson: " + locationJson);

                            // Mirrors the write format: parts 0, 1 and 2 are millis, latitude and
                            // longitude.
                            String[] locationArray = locationJson.split(",");
                            long millis = Long.valueOf(locationArray[0]);
                            double lat = Double.valueOf(locationArray[1]);
                            double lng = Double.valueOf(locationArray[2]);

                            // Rebuilt in the device's default zone.
                            DateTime dt = new DateTime(millis);

                            ParkingLocation location = new ParkingLocation(dt, lat, lng);
                            carFinderLocationListener.onSuccess(location, latLng);
                        }
                    } else {
                        if (!isCanceled) {
                            // With no saved entry, success carries a null location and only the
                            // current position. Only a missing fix fails.
                            if (latLng != null) {
                                carFinderLocationListener.onSuccess(null, latLng);
                            } else {
                                carFinderLocationListener.onFailure(resources.getString(R.string.error_location_not_available));
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, "Exception raised!!!: " + e.getMessage());
                    e.printStackTrace();
                    if (!isCanceled) {
                        carFinderLocationListener.onFailure(resources.getString(R.string.error_unknown_problem));
                    }
                }
            }
        }.execute();
    }

    @Override
    public void removeSavedLocation(CarFinderLocationListener carFinderLocationListener) {
        new CurrentLocationAsyncTask(context) {
            @Override
            protected void onPostExecute(LatLng latLng) {
                // commit writes synchronously. Removal happens whether or not a fix was found and
                // even when canceled.
                sharedPreferences.edit().remove(KEY_CAR_LOCATION).commit();

                if (latLng != null) {
                    if (!isCanceled) {
                        carFinderLocationListener.onSuccess(null, latLng);
                    }
                } else {
                    // This path reports the unknown-problem message, unlike saveCurrentLocation,
                    // which reports location not available.
                    if (!isCanceled) {
                        carFinderLocationListener.onFailure(resources.getString(R.string.error_unknown_problem));
                    }
                }
            }
        }.execute();
    }

    @Override
    public void cancel() {
        isCanceled = true;
    }

    @Override
    public void reset() {
        isCanceled = false;
    }

    /**
     * Holds the Context weakly, so the task does not keep it alive. If the Context is reclaimed
     * before doInBackground runs, the result is null.
     */
    private static class CurrentLocationAsyncTask extends AsyncTask<Void, Integer, LatLng> {

        private WeakReference<Context> context;

        public CurrentLocationAsyncTask(Context context) {
            this.context = new WeakReference<Context>(context);
        }

        @Override
        protected LatLng doInBackground(Void... voids) {
            if (context.get() != null) {
                GoogleApiClient client = new GoogleApiClient.Builder(context.get())
                        .addApi(LocationServices.API)
                        .build();
                // Blocks this worker thread until the connection attempt ends; its outcome is not
                // checked here.
                client.blockingConnect();
                Location location;
                try {
                    location = LocationServices
                            .FusedLocationApi
                            .getLastLocation(client);
                } catch (IllegalStateException e) {
                    // A client that failed to connect throws here, and no fix is known.
                    location = null;
                }
                // Runs on both paths. Only a non-null fix yields a LatLng.
                client.disconnect();
                if (location != null) {
                    return new LatLng(location.getLatitude(), location.getLongitude());
                }
            }
            // Also reached when the Context is gone or no last location is known.
            return null;
        }
    }
}
