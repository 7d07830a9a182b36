/*
 * Contract for fetching venue information, using a Context supplied by the caller.
 */
package biz.te2.seasonpasses.mvp.interactors;

import android.content.Context;

public interface VenueInteractor {
    void getVenueInfo(Context context);
}
