/*
 * Hosts a PoiDetailFragment full-screen for one point of interest, started either with a parcelled
 * Poi and an optional walking time or with only a POI id. onCreate gets the activity-scoped
 * MapsModuleViewModel, starts observing its navigation events, adds the fragment only on a fresh
 * start and tints the status bar. Navigation events then go to MapsModule, PoiEventAnalytics or
 * the MapsModuleListener that the host sets through setModuleListener.
 */
package com.renvodex.android.te2.maps.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.renvodex.android.te2.maps.MapsModule;
import com.renvodex.android.te2.maps.MapsModuleNavigationEvent;
import com.renvodex.android.te2.maps.MapsModuleViewModel;
import com.renvodex.android.te2.maps.PoiEventAnalytics;
import com.renvodex.android.te2.maps.R;
import com.renvodex.android.te2.maps.dataprovider.MapsDataProvider;
import com.renvodex.android.te2.maps.fragment.PoiDetailFragment;
import com.renvodex.te2.core.model.Poi;
import com.renvodex.te2.core.util.ColorUtils;

import io.te2.poi.MapsModuleListener;

import kotlin.Pair;

public class PoiDetailActivity extends AppCompatActivity {

  static final String EXTRA_POI = "extra-poi";

  static final String EXTRA_WALKING_TIME = "extra-walking-time";

  static final String EXTRA_POI_ID = "extra-poi-id";

  /**
   * Neither createIntent sets this extra, so the fragment tag is null unless the caller adds it to
   * the Intent.
   */
  static final String EXTRA_TAG = "extra-tag";

  Poi poi;

  PoiDetailFragment fragment;

  MapsDataProvider mapsDataProvider;

  MapsModuleListener moduleListener;

  private MapsModuleViewModel mapsModuleViewModel;

  /**
   * Used when the caller already has the Poi. walkingTime may be null, and the fragment then
   * receives null.
   */
  public static Intent createIntent(final Context context, final Poi poi,
      final String walkingTime) {
    final Intent i = new Intent(context, PoiDetailActivity.class);
    i.putExtra(EXTRA_POI, poi);
    i.putExtra(EXTRA_WALKING_TIME, walkingTime);
    return i;
  }

  /**
   * Used when only the id is known, so the fragment is built from the id and the module listener.
   */
  public static Intent createIntent(final Context context, final String poiId) {
    final Intent i = new Intent(context, PoiDetailActivity.class);
    i.putExtra(EXTRA_POI_ID, poiId);
    return i;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Intent i = getIntent();
    // Scoped to this activity, so the same instance and its navigation LiveData survive a
    // configuration change.
    mapsModuleViewModel = ViewModelProviders.of(this).get(MapsModuleViewModel.class);
    setUpMapsModuleViewModelObservers();
    if (i != null) {
      if (i.hasExtra(EXTRA_POI)) {
        poi = i.getParcelableExtra(EXTRA_POI);
        // On recreation, savedInstanceState is non-null and the fragment manager restores the
        // earlier fragment, so adding one again here would stack a second copy.
        if (poi != null && savedInstanceState == null) {
          String walkingTime = null;
          if (i.hasExtra(EXTRA_WALKING_TIME)) {
            walkingTime = i.getStringExtra(EXTRA_WALKING_TIME);
          }
          fragment = PoiDetailFragment.Companion.newInstance(poi, walkingTime);
          getSupportFragmentManager().beginTransaction()
              .add(android.R.id.content, fragment, i.getStringExtra(EXTRA_TAG))
              .commit();
        }
      }

      String externalPoiId = i.getStringExtra(EXTRA_POI_ID);
      if (externalPoiId != null && savedInstanceState == null) {
        final String tag = i.getStringExtra(EXTRA_TAG);
        // Passes moduleListener as it stands at this point, which is null unless setModuleListener
        // ran before onCreate.
        fragment = PoiDetailFragment.Companion.newInstance(externalPoiId, moduleListener);
        getSupportFragmentManager().beginTransaction()
            .add(android.R.id.content, fragment, tag)
            .commit();
      }

      // On devices below API 22 the window flags and status bar colour are left unchanged.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // update the status bar color
        final int themeColor;
        themeColor = ColorUtils.getThemeColorFromAttrId(this, R.attr.colorPrimary);
        window.setStatusBarColor(getStatusBarColor(themeColor));
      }
    } else {
      // An activity with no Intent has nothing to show, so it closes at once.
      finish();
    }
  }

  @Override
  public boolean onSupportNavigateUp() {
    finish();
    return true;
  }

  public void setMapsDataProvider(MapsDataProvider mapsDataProvider) {
    this.mapsDataProvider = mapsDataProvider;
  }

  public MapsDataProvider getMapsDataProvider() {
    return this.mapsDataProvider;
  }

  public MapsModuleListener getModuleListener() {
    return moduleListener;
  }

  public void setModuleListener(MapsModuleListener moduleListener) {
    this.moduleListener = moduleListener;
  }

  private void setUpMapsModuleViewModelObservers() {
    mapsModuleViewModel.getMapsModuleNavigationEventLiveData()
        .observe(this, event -> {
          if (event instanceof MapsModuleNavigationEvent.OnPoiAssociatedEventClicked) {
            String eventId =
                ((MapsModuleNavigationEvent.OnPoiAssociatedEventClicked) event).getEvent()
                    .getContentIfNotHandled();
            // getContentIfNotHandled consumes the event, so it does not fire again after a
            // configuration change.
            if (eventId != null) {
              MapsModule.getInstance().launchEventDetails(this, eventId);
            }
          } else if (event instanceof MapsModuleNavigationEvent.ReportPoiAssociatedEventClicked) {
            Pair<String, String> content =
                ((MapsModuleNavigationEvent.ReportPoiAssociatedEventClicked) event).getEvent()
                    .getContentIfNotHandled();
            // The analytics report needs both values of the pair to be non-null and non-empty.
            // Otherwise the event is consumed but nothing is reported.
            if (content != null
                && content.getFirst() != null && !(content.getFirst().isEmpty())
                && content.getSecond() != null && !(content.getSecond().isEmpty())) {
              PoiEventAnalytics.INSTANCE.reportOnAssociatedEventClicked(content.getFirst(),
                  content.getSecond());
            }
          } else if(event instanceof MapsModuleNavigationEvent.OnFastTrackSelected) {
            // Needs moduleListener to have been set, because it is dereferenced without a null
            // check.
            moduleListener.handleCTAFastTrackSelected(((MapsModuleNavigationEvent.OnFastTrackSelected) event).getRideId());
          }

        });
  }

  /**
   * Make the primary color just a bit darker
   *
   * @param color input color
   * @return output color
   */
  private int getStatusBarColor(final int color) {
    // Darkens the colour by subtracting 20 from each channel with a floor of 0, and forces alpha
    // to opaque. For 0xFF3F51B5, red 63 becomes 43, green 81 becomes 61 and blue 181 becomes 161,
    // giving 0xFF2B3DA1.
    final int offset = 20;
    int red = (color >> 16) & 0xff;
    int green = (color >> 8) & 0xff;
    int blue = (color) & 0xff;
    // A channel of 20 or less becomes 0 rather than going negative, because a negative value would
    // spill into the neighbouring byte after shifting.
    red = (red > offset) ? red - offset : 0;
    green = (green > offset) ? green - offset : 0;
    blue = (blue > offset) ? blue - offset : 0;
    return (0xFF << 24) | (red << 16) | (green << 8) | blue;
  }
}
