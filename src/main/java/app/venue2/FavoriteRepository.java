/*
 * Reads favorite data through the settings object passed in: getFavorite turns the currently
 * stored value into a Favorite, and observeIsFavorite returns a Flow built from a Room query that
 * tests whether a given fimsId exists in the FAVORITES table.
 */
package app.venue2;

import app.datastore.LocalDataStore;

import app.db.FavoritesDao;
import app.db.FavoritesQueryCallable;

import app.favorites.Favorite;

import settings.ApiSettings;

import app.storage.StoredFavorite;

import kotlinx.coroutines.flow.Flow;

import app.poidetails.qc_2;

import androidx.room.RoomSQLiteQuery;

public final class FavoriteRepository {
    public final LocalDataStore source;

    public FavoriteRepository(ApiSettings source, int variant) {
        if (variant != 1) {
            this.source = source;
            return;
        }
        this.source = source;
    }

    public final Favorite getFavorite() {
        // Yields null when nothing is stored; otherwise copies the stored pair into a new
        // Favorite.
        StoredFavorite value = ((ApiSettings) this.source).favoriteStore.state.getValue();
        Favorite result = null;
        if (value != null) {
            result = new Favorite(value.first, value.second);
        }
        return result;
    }

    public final Flow observeIsFavorite(String fimsId) {
        ApiSettings settings = (ApiSettings) this.source;
        // getClass throws NullPointerException on a null reference, so these calls stop before the
        // database is touched.
        settings.getClass();
        FavoritesDao dao = settings.database.favoritesDao();
        dao.getClass();
        // EXISTS yields 1 or 0, and the 1 given to acquire is the bind-argument count, matching
        // the single placeholder filled with fimsId next.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM FAVORITES WHERE fimsId = ? LIMIT 1)", 1);
        statement.bindString(1, fimsId);
        String tableName = "FAVORITES";
        // Names the table the query reads; it is handed on with the DAO's database and the
        // callable that runs the statement.
        String[] tables = new String[]{tableName};
        FavoritesQueryCallable callable = new FavoritesQueryCallable(dao, statement, 1);
        return qc_2.a(dao.database, tables, callable);
    }
}
