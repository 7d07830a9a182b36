package app.park;

import android.content.Context;

import kotlin.reflect.KProperty;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds the key under which the selected park id is stored, and a view over the stored data.
 */
public final class ParkDataStore implements app.datastore.LocalDataStore {
    public static final Preferences.Key parkIdKey = PreferencesKeys.stringKey("PARK_ID");
    public final Context context;
    public final Flow dataStore;

    public ParkDataStore(Context context) {
        this.context = context;
        KProperty[] properties = ParkDataStoreDelegates.delegatedProperties;
        KProperty property = ParkDataStoreDelegates.delegatedProperties[0];
        // The store comes from the first delegated property, so the same store is reached for the
        // same context.
        Flow data = ((DataStore) ParkDataStoreDelegates.dataStore.getValue(context, property)).getData();
        Flow transformedData = ParkDataStoreDelegates.emptyOnError(data);
        // The data flow is wrapped twice: a read error gives empty preferences, and the selected
        // park id is read from them.
        this.dataStore = ParkDataStoreDelegates.parkId(transformedData);
    }

    /** The selected park id (null while none is stored), which the ticket repository reads as the park's config. */
    public final Flow<String> getConfig() {
        return this.dataStore;
    }
}
