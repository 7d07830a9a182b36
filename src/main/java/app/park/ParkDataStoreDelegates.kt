package app.park

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * The park store's preferences DataStore delegate and its delegated property (what a Kotlin
 * `by preferencesDataStore` compiles to), and the two steps ParkDataStore wraps its data in.
 * ParkDataStore reads them.
 */
object ParkDataStoreDelegates {
    @JvmField
    val dataStore = preferencesDataStore(name = "parkDataStore")

    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(Context::parkDataStore)

    /** A read that fails with an IOException gives empty preferences; other errors pass on. */
    @JvmStatic
    fun emptyOnError(data: Flow<Preferences>): Flow<Preferences> =
        data.catch { if (it is IOException) emit(emptyPreferences()) else throw it }

    /** The selected park id, null while none is stored. */
    @JvmStatic
    fun parkId(data: Flow<Preferences>): Flow<String?> =
        data.map { it[ParkDataStore.parkIdKey] as String? }
}

/** The park store of the application. */
val Context.parkDataStore: DataStore<Preferences> by ParkDataStoreDelegates.dataStore
