/*
 * Reads and writes the links, pois, events and content tables with raw SQL over one RoomDatabase.
 * Each replaceAll deletes the whole table and inserts the new rows inside a single transaction, so
 * a failure partway through rolls the delete back too. Each getAll runs SELECT * and maps every
 * row through rows and the text, number and tags cursor readers at the bottom. Tags are stored as
 * a JSON array string and are parsed back by tags().
 */
package dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.database.entities.ContentEntity
import app.database.entities.LinkEntity
import app.database.entities.ParkEventEntity
import app.database.entities.PoiEntity
import org.json.JSONArray
import java.util.concurrent.Callable

/** LinkDao, PoiDao, EventDao and ContentDao as Room's compiler would generate them (the build runs no annotation processor). */
class LinkDao_Impl(private val database: RoomDatabase) : LinkDao {
    /**
     * This runs runInTransaction directly on the calling thread. PoiDao_Impl instead wraps the
     * same work in CoroutinesRoom.execute.
     */
    override suspend fun replaceAll(links: List<LinkEntity>) {
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            // The table is cleared first, so links missing from the new list disappear. An empty
            // list leaves the table empty.
            db.execSQL("DELETE FROM links")
            for (link in links) {
                val values = ContentValues()
                values.put("id", link.id)
                values.put("title", link.title)
                values.put("url", link.url)
                values.put("description", link.description)
                // With CONFLICT_REPLACE, duplicate ids in the list keep only the later link.
                db.insert("links", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        }
    }
}

class PoiDao_Impl(private val database: RoomDatabase) : PoiDao {
    /**
     * The inTransaction flag is true, so Room runs the block on its transaction executor. The
     * inner runInTransaction then nests inside that transaction.
     */
    override suspend fun replaceAll(pois: List<PoiEntity>) = CoroutinesRoom.execute(database, true, Callable {
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            db.execSQL("DELETE FROM pois")
            for (poi in pois) {
                val values = ContentValues()
                values.put("id", poi.id)
                values.put("name", poi.name)
                values.put("type", poi.type)
                values.put("imageUrl", poi.imageUrl)
                values.put("displayOrder", poi.displayOrder)
                values.put("description", poi.description)
                // Tags ["family","thrill"] are stored as the text ["family","thrill"].
                values.put("tags", JSONArray(poi.tags).toString())
                db.insert("pois", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        }
    })

    override suspend fun getAll(): List<PoiEntity> = database.query("SELECT * FROM pois", null).use { c ->
        rows(c) {
            // A NULL id or name makes !! throw. A NULL displayOrder becomes 0, while type stays
            // nullable.
            PoiEntity(
                c.text("id")!!, c.text("name")!!, c.number("type"), c.text("imageUrl"), c.number("displayOrder") ?: 0,
                c.text("description"), c.tags(),
            )
        }
    }
}

class EventDao_Impl(private val database: RoomDatabase) : EventDao {
    override suspend fun getAll(): List<ParkEventEntity> = database.query("SELECT * FROM events", null).use { c ->
        rows(c) {
            // Events also require a non-null type, but they keep a NULL displayOrder as null
            // rather than 0.
            ParkEventEntity(
                c.text("id")!!, c.text("name")!!, c.text("type")!!, c.text("imageUrl"), c.number("displayOrder"),
                c.text("description"), c.tags(), c.text("startTime"), c.text("endTime"),
            )
        }
    }
}

class ContentDao_Impl(private val database: RoomDatabase) : ContentDao {
    override suspend fun getAll(): List<ContentEntity> = database.query("SELECT * FROM content", null).use { c ->
        rows(c) { ContentEntity(c.text("id")!!, c.text("title")!!, c.text("type")!!, c.text("body")) }
    }

    override suspend fun replaceAll(content: List<ContentEntity>) {
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            db.execSQL("DELETE FROM content")
            for (page in content) {
                val values = ContentValues()
                values.put("id", page.id)
                values.put("title", page.title)
                values.put("type", page.type)
                values.put("body", page.body)
                db.insert("content", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        }
    }
}

/**
 * Calls row once per cursor position. The row lambda reads the captured cursor, so it must be the
 * same cursor passed here. An empty result gives an empty list.
 */
private fun <T> rows(cursor: Cursor, row: () -> T): List<T> {
    val rows = ArrayList<T>()
    while (cursor.moveToNext()) rows.add(row())
    return rows
}

/**
 * A missing column throws from getColumnIndexOrThrow, while a SQL NULL yields null instead of
 * calling getString.
 */
private fun Cursor.text(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

private fun Cursor.number(column: String): Int? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }

/**
 * A NULL tags column reads as "[]", giving an empty list. Malformed JSON throws JSONException.
 */
private fun Cursor.tags(): List<String> = JSONArray(text("tags") ?: "[]").let { tags -> List(tags.length()) { tags.getString(it) } }
