package app.park;

import android.content.Context;

import kotlin.reflect.KProperty;

import o90.a0_2;
import kotlinx.coroutines.flow.Flow;

import p5.i_2;
import p5.u_2;

import app.poidetails.af_2;

/**
 * Holds the key under which the selected park id is stored, and a view over the stored data.
 */
public final class ParkDataStore {
    public static final t5.f_2 parkIdKey = af_2.s("PARK_ID");
    public final Context context;
    public final u_2 dataStore;

    public ParkDataStore(Context context) {
        this.context = context;
        KProperty[] properties = ParkDataStoreDelegates.delegatedProperties;
        KProperty property = ParkDataStoreDelegates.delegatedProperties[0];
        // The store comes from the first delegated property, so the same store is reached for the
        // same context.
        Flow data = ((i_2) ParkDataStoreDelegates.dataStore.a(context, property)).getData();
        p7.g_2 transform = new p7.g_2(3, null);
        a0_2 transformedData = new a0_2(data, transform);
        // The data flow is wrapped twice; the 3 and 9 are selector arguments whose meaning lies in
        // those classes.
        this.dataStore = new u_2(transformedData, 9);
    }
}
