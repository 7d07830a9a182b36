package dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import org.json.JSONArray
import ticket.models.WalletCategoryEntity

/** WalletCategoryDao as Room's compiler would generate it (the build runs no annotation processor). */
class WalletCategoryDao_Impl(private val database: RoomDatabase) : WalletCategoryDao {
    override suspend fun deleteAll() {
        database.runInTransaction { database.openHelper.writableDatabase.execSQL("DELETE FROM walletCategories") }
    }

    override suspend fun insertAll(categories: List<WalletCategoryEntity>) {
        database.runInTransaction {
            for (category in categories) {
                val values = ContentValues()
                values.put("category", category.category)
                values.put("wallet", category.wallet)
                values.put("label", category.label)
                values.put("types", JSONArray(category.types ?: emptyList<Any?>()).toString())
                database.openHelper.writableDatabase.insert("walletCategories", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        }
    }

    override suspend fun getAllCategories(): List<WalletCategoryEntity> =
        database.query("SELECT * FROM walletCategories", null).use { cursor ->
            val rows = ArrayList<WalletCategoryEntity>()
            while (cursor.moveToNext()) {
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
            rows
        }
}
