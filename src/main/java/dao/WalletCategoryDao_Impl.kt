/*
 * Stores wallet categories in the walletCategories table with raw SQL. deleteAll and insertAll are
 * separate writes: replacing the set takes deleteAll followed by insertAll, and insertAll alone
 * adds or overwrites rows without clearing anything. Each category's pass types are kept as a JSON
 * array string in the types column. All three reads share query, which parses that column back
 * into a list.
 */
package dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import app.wallet.NetworkWalletPassType
import org.json.JSONArray
import org.json.JSONObject
import ticket.models.WalletCategoryEntity

/** WalletCategoryDao as Room's compiler would generate it (the build runs no annotation processor). */
class WalletCategoryDao_Impl(private val database: RoomDatabase) : WalletCategoryDao {
    override suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { database.openHelper.writableDatabase.execSQL("DELETE FROM walletCategories") } })
    }

    override suspend fun insertAll(categories: List<WalletCategoryEntity>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction {
            for (category in categories) {
                val values = ContentValues()
                values.put("category", category.category)
                values.put("wallet", category.wallet)
                values.put("label", category.label)
                // each pass type as its JSON object (org.json writes an object it does not know as null)
                val types = category.types.orEmpty().map { (it as? NetworkWalletPassType)?.let { t -> JSONObject().put("typeId", t.typeId).put("label", t.label) } ?: it }
                // Null types are stored as "[]". A NetworkWalletPassType is stored as an object
                // holding its typeId and label.
                values.put("types", JSONArray(types).toString())
                // A row that clashes with an existing key replaces it rather than failing.
                database.openHelper.writableDatabase.insert("walletCategories", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        } })
    }

    /**
     * Reads go through CoroutinesRoom.execute with inTransaction set to false.
     */
    override suspend fun getAllCategories(): List<WalletCategoryEntity> = CoroutinesRoom.execute(database, false, Callable { query("SELECT * FROM walletCategories", null) })

    override suspend fun getCategoriesByWalletId(walletId: String): List<WalletCategoryEntity> =
        CoroutinesRoom.execute(database, false, Callable { query("SELECT * FROM walletCategories WHERE wallet = ?", arrayOf(walletId)) })

    /**
     * A null category binds SQL NULL, and "category = NULL" never matches, so the result is null.
     * If several rows match, the first one wins.
     */
    override suspend fun getCategory(category: String?): WalletCategoryEntity? =
        CoroutinesRoom.execute(database, false, Callable { query("SELECT * FROM walletCategories WHERE category = ?", arrayOf(category)).firstOrNull() })

    private fun query(sql: String, args: Array<out Any?>?): List<WalletCategoryEntity> =
        database.query(sql, args).use { cursor ->
            val rows = ArrayList<WalletCategoryEntity>()
            while (cursor.moveToNext()) {
                // Elements come back as org.json values, so stored pass types return as JSONObject
                // rather than NetworkWalletPassType.
                val types = JSONArray(cursor.getString(cursor.getColumnIndexOrThrow("types")))
                rows.add(
                    WalletCategoryEntity(
                        cursor.getString(cursor.getColumnIndexOrThrow("category")),
                        cursor.getString(cursor.getColumnIndexOrThrow("wallet")),
                        cursor.getString(cursor.getColumnIndexOrThrow("label")),
                        List(types.length()) { types.get(it) },
                    ),
                )
            }
            // use closes the cursor after the rows have been collected.
            rows
        }
}
