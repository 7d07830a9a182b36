/*
 * Fetches venue info from the API service and mirrors it into the local database, falling back to
 * stored data when nothing usable arrives. On success the venue's message map replaces the
 * VenueMessage table. Its details replace that venue's Detail rows, are saved to preferences and
 * have their images prefetched through Glide. A null response, missing messages or a failed call
 * instead reload stored messages into the AppResources string map. Database writes run in async
 * transactions, while the restore query runs synchronously.
 */
package biz.te2.seasonpasses.mvp.interactors.implementation;

import android.content.Context;
import android.util.Log;

import biz.te2.seasonpasses.BeldaVexModule;
import biz.te2.seasonpasses.database.AppDatabase;
import biz.te2.seasonpasses.model.Detail;
import biz.te2.seasonpasses.model.Detail_Table;
import biz.te2.seasonpasses.model.VenueInfo;
import biz.te2.seasonpasses.model.VenueMessage;
import biz.te2.seasonpasses.mvp.interactors.VenueInteractor;
import biz.te2.seasonpasses.mvp.listeners.GenericListener;
import biz.te2.seasonpasses.network.AppResources;
import biz.te2.seasonpasses.utils.PreferenceUtils;

import com.bumptech.glide.request.target.Target;
import com.renvodex.te2.core.glide.GlideApp;
import com.renvodex.te2.core.glide.GlideRequests;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VenueInteractorImpl implements VenueInteractor {

    private final static String TAG = "VenueInteractorImpl";
    /**
     * Bound to the Context given at construction and used only for image prefetching.
     */
    private GlideRequests glide;

    public VenueInteractorImpl(Context context) {
        glide = GlideApp.with(context);
    }

    @Override
    public void getVenueInfo(final Context context) {

        BeldaVexModule.Companion.getInstance().getApiService()
                .getVenueDetails(new GenericListener<VenueInfo>() {
                    @Override
                    public void success(final VenueInfo venueInfo) {
                        // A null response still restores cached messages so text stays available,
                        // and stored details are left untouched in that case.
                        if (venueInfo != null) {
                            cacheVenueMessages(venueInfo);
                        } else {
                            restoreVenueMessages();
                        }
                        // Each link is checked because cacheDetails dereferences the venue and
                        // iterates its details without null checks of its own.
                        if (venueInfo != null && venueInfo.getVenue() != null && venueInfo.getVenue().getDetails() != null) {
                            cacheDetails(venueInfo);
                            PreferenceUtils.saveDetails(venueInfo.getVenue().getDetails());
                        }
                    }

                    @Override
                    public void fail(String error) {
                        restoreVenueMessages();
                        Log.e(TAG, "Error getting venue info: " + error.toString());
                    }
                });
    }

    private void cacheVenueMessages(final VenueInfo response) {
        // Both the venue and its messages map are checked before caching.
        if (response.getVenue() != null && response.getVenue().getMessages() != null) {
            Log.d(TAG, "Starting venue map transaction");

            FlowManager.getDatabase(AppDatabase.class)
                    .beginTransactionAsync(new ITransaction() {
                        @Override
                        public void execute(DatabaseWrapper databaseWrapper) {
                            // Clearing the whole table first makes the stored set match the
                            // response exactly, so keys absent from the response do not survive.
                            Delete.table(VenueMessage.class);
                            for (String key : response.getVenue().getMessages().keySet()) {
                                VenueMessage venueMessage =
                                        new VenueMessage(key, response.getVenue().getMessages().get(key));
                                venueMessage.save();
                            }
                            Log.d(TAG, "Venues saved");
                        }
                    }).build().execute();
        } else {
            // A venue without a message map is treated like a failed fetch: stored messages are
            // reused and nothing is deleted.
            restoreVenueMessages();
            Log.d(TAG, "There are no venues for caching, restore existing messages from DB");
        }

    }

    private void restoreVenueMessages() {

        // The query runs synchronously, and with duplicate keys the later row wins in the map
        // below.
        List<VenueMessage> messages =
                new Select().from(VenueMessage.class).queryList();

        // Empty or null results leave the current AppResources map as it was.
        if (messages != null && !messages.isEmpty()) {
            Map<String, String> cachedMessages = new HashMap<String, String>();
            for (VenueMessage message : messages) {
                cachedMessages.put(message.getKey(), message.getValue());
            }
            AppResources.setStringMap(cachedMessages);
        } else {
            Log.w(TAG, "Can't restore venue messages from DB");
        }
    }

    private void cacheDetails(final VenueInfo venueInfo) {
        FlowManager.getDatabase(AppDatabase.class)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        VenueInfo.Venue venue = venueInfo.getVenue();
                        String id = venue.getId();
                        // Only rows for this venue's id are removed, so details stored under other
                        // parent ids are kept.
                        Delete.table(Detail.class, Detail_Table.parent_id.is(id));
                        for (Detail detail : venue.getDetails()) {
                            if (detail == null) {
                                continue;
                            }
                            // Setting the parent id before saving ties each row to the venue,
                            // which the delete above relies on next time.
                            detail.setParentId(id);
                            detail.save();
                        }
                    }
                }).build().execute();

        // Runs once the transaction is queued, not once it finishes, and each non-null image is
        // downloaded at original size to warm Glide's cache.
        for (Detail detail : venueInfo.getVenue().getDetails()) {
            if (detail != null && detail.getImage() != null) {
                glide.download(detail.getImage()).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }
        }
    }

}
