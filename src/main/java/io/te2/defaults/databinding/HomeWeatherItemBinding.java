/*
 * Binds the home_weather_item layout: a ConstraintLayout root holding titles, values and unit
 * labels for base, next-24 and temperature readings, a weather icon and title, a loading spinner,
 * an unavailable-data text, a nested ConstraintLayout and four ConstraintLayout Group objects.
 * inflate creates the layout and passes its root to bind. bind resolves every child by ID in a
 * fixed order, then calls the private constructor with all of them. A Group sets the visibility of
 * the views it references, so callers can show or hide a set of views through one field.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;

public final class HomeWeatherItemBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baseTitle;

  @NonNull
  public final TextView baseUnit;

  @NonNull
  public final TextView baseUnitCm;

  @NonNull
  public final TextView baseValue;

  /**
   * Group is a ConstraintLayout helper, not a visible container; bind finds it by ID like any
   * other view, and it must exist for binding to succeed.
   */
  @NonNull
  public final Group imperialGroup;

  @NonNull
  public final Group metricGroup;

  @NonNull
  public final TextView next24Title;

  @NonNull
  public final TextView next24Unit;

  @NonNull
  public final TextView next24UnitCm;

  @NonNull
  public final TextView next24Value;

  @NonNull
  public final Group tempGroup;

  @NonNull
  public final TextView tempTitle;

  @NonNull
  public final TextView tempUnit;

  @NonNull
  public final TextView tempValue;

  @NonNull
  public final TextView weatherDataUnavailable;

  @NonNull
  public final Group weatherGroup;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * A ConstraintLayout found by ID inside the root, kept apart from rootView, which is the view
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout weatherLayout;

  @NonNull
  public final ProgressBar weatherLoading;

  @NonNull
  public final TextView weatherTitle;

  /**
   * Stores references only and validates nothing; bind is the sole caller.
   */
  private HomeWeatherItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView baseTitle,
      @NonNull TextView baseUnit, @NonNull TextView baseUnitCm, @NonNull TextView baseValue,
      @NonNull Group imperialGroup, @NonNull Group metricGroup, @NonNull TextView next24Title,
      @NonNull TextView next24Unit, @NonNull TextView next24UnitCm, @NonNull TextView next24Value,
      @NonNull Group tempGroup, @NonNull TextView tempTitle, @NonNull TextView tempUnit,
      @NonNull TextView tempValue, @NonNull TextView weatherDataUnavailable,
      @NonNull Group weatherGroup, @NonNull ImageView weatherIcon,
      @NonNull ConstraintLayout weatherLayout, @NonNull ProgressBar weatherLoading,
      @NonNull TextView weatherTitle) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.baseUnit = baseUnit;
    this.baseUnitCm = baseUnitCm;
    this.baseValue = baseValue;
    this.imperialGroup = imperialGroup;
    this.metricGroup = metricGroup;
    this.next24Title = next24Title;
    this.next24Unit = next24Unit;
    this.next24UnitCm = next24UnitCm;
    this.next24Value = next24Value;
    this.tempGroup = tempGroup;
    this.tempTitle = tempTitle;
    this.tempUnit = tempUnit;
    this.tempValue = tempValue;
    this.weatherDataUnavailable = weatherDataUnavailable;
    this.weatherGroup = weatherGroup;
    this.weatherIcon = weatherIcon;
    this.weatherLayout = weatherLayout;
    this.weatherLoading = weatherLoading;
    this.weatherTitle = weatherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the ConstraintLayout root rather than the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWeatherItemBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to report its ID below.
    int id;
    // id is reassigned before each lookup, so after a break it names the first view in this order
    // that was not found.
    missingId: {
      id = R.id.base_title;
      // findViewById is generic, so each assignment casts to the declared type; an ID that exists
      // but names a view of another type throws ClassCastException instead of breaking out.
      TextView baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.base_unit;
      TextView baseUnit = rootView.findViewById(id);
      if (baseUnit == null) {
        break missingId;
      }

      id = R.id.base_unit_cm;
      TextView baseUnitCm = rootView.findViewById(id);
      if (baseUnitCm == null) {
        break missingId;
      }

      id = R.id.base_value;
      TextView baseValue = rootView.findViewById(id);
      if (baseValue == null) {
        break missingId;
      }

      // Group lookups go through the same path, with the result cast to Group.
      id = R.id.imperial_group;
      Group imperialGroup = rootView.findViewById(id);
      if (imperialGroup == null) {
        break missingId;
      }

      id = R.id.metric_group;
      Group metricGroup = rootView.findViewById(id);
      if (metricGroup == null) {
        break missingId;
      }

      id = R.id.next_24_title;
      TextView next24Title = rootView.findViewById(id);
      if (next24Title == null) {
        break missingId;
      }

      id = R.id.next_24_unit;
      TextView next24Unit = rootView.findViewById(id);
      if (next24Unit == null) {
        break missingId;
      }

      id = R.id.next_24_unit_cm;
      TextView next24UnitCm = rootView.findViewById(id);
      if (next24UnitCm == null) {
        break missingId;
      }

      id = R.id.next_24_value;
      TextView next24Value = rootView.findViewById(id);
      if (next24Value == null) {
        break missingId;
      }

      id = R.id.temp_group;
      Group tempGroup = rootView.findViewById(id);
      if (tempGroup == null) {
        break missingId;
      }

      id = R.id.temp_title;
      TextView tempTitle = rootView.findViewById(id);
      if (tempTitle == null) {
        break missingId;
      }

      id = R.id.temp_unit;
      TextView tempUnit = rootView.findViewById(id);
      if (tempUnit == null) {
        break missingId;
      }

      id = R.id.temp_value;
      TextView tempValue = rootView.findViewById(id);
      if (tempValue == null) {
        break missingId;
      }

      id = R.id.weather_data_unavailable;
      TextView weatherDataUnavailable = rootView.findViewById(id);
      if (weatherDataUnavailable == null) {
        break missingId;
      }

      id = R.id.weather_group;
      Group weatherGroup = rootView.findViewById(id);
      if (weatherGroup == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      // Looked up like the other children, although it is itself a ConstraintLayout nested in the
      // root.
      id = R.id.weather_layout;
      ConstraintLayout weatherLayout = rootView.findViewById(id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.weather_loading;
      ProgressBar weatherLoading = rootView.findViewById(id);
      if (weatherLoading == null) {
        break missingId;
      }

      id = R.id.weather_title;
      TextView weatherTitle = rootView.findViewById(id);
      if (weatherTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many are TextView, so
      // swapping two would compile and wire the wrong views to the fields.
      return new HomeWeatherItemBinding((ConstraintLayout) rootView, baseTitle, baseUnit,
          baseUnitCm, baseValue, imperialGroup, metricGroup, next24Title, next24Unit,
          next24UnitCm, next24Value, tempGroup, tempTitle, tempUnit, tempValue,
          weatherDataUnavailable, weatherGroup, weatherIcon, weatherLayout, weatherLoading,
          weatherTitle);
    }
    // Example: with next_24_unit_cm missing, id equals R.id.next_24_unit_cm, next_24_value and
    // every later lookup are skipped, and the message ends in :id/next_24_unit_cm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
