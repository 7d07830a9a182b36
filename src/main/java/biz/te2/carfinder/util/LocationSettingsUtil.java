/*
 * Detects whether the device has location turned off and, if so, shows a dialog that can open the
 * system location settings, limited by a saved timestamp. displayLocationPromptIfNeeded ties the
 * pieces together: it asks isLocationEnabled, checks the last prompt time in preferences, shows
 * the dialog and records the new time.
 */
package biz.te2.carfinder.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import biz.te2.carfinder.R;

import org.joda.time.DateTime;

public class LocationSettingsUtil {

    /**
     * Passed to startActivityForResult so the calling activity can recognise the return from the
     * settings screen in its result callback.
     */
    public static final int LOCATION_REQUEST_CODE = 43;
    private final static String TAG = LocationSettingsUtil.class.getSimpleName();
    private LocationSettingsUtil() {}
    
    /**
     * Checks whether location services are enabled.
     * If they are not, displays the prompt for enabling them at most once per day.
     */
    public static boolean displayLocationPromptIfNeeded(Activity activity) {

        if(!isLocationEnabled(activity)) {
            // With no saved value, the default 0 is the epoch, whose date is before today, so the
            // first check with location off always prompts.
            long millisFromPrefs = PreferenceUtils.getLongFromPreferences(activity, PreferenceUtils.LAST_LOCATION_SETTINGS_CHECK_DATE_MILLIS, 0);
            DateTime prefsDateTime = new DateTime(millisFromPrefs);
            DateTime now = new DateTime();

            // Dates are compared, not elapsed time. A prompt at 23:50 allows another at 00:10 the
            // next day, while checks within the same day prompt at most once.
            if(prefsDateTime.toLocalDate().isBefore(now.toLocalDate())) {
                displayPromptForEnablingGPS(activity);
                // The timestamp is written only when the dialog is shown, and true is returned
                // only in that case.
                PreferenceUtils.saveLongToPreferences(activity, now.getMillis(), PreferenceUtils.LAST_LOCATION_SETTINGS_CHECK_DATE_MILLIS);
                return true;
            }
        }
        return false;
    }

	public static void displayPromptForEnablingGPS(final Activity activity)
	{
		final AlertDialog.Builder builder =  new AlertDialog.Builder(activity);
		final String message = activity.getString(R.string.text_location_disabled_error_message);
		
		builder.setMessage( message )
			   .setPositiveButton( activity.getString(R.string.settings),
					   new DialogInterface.OnClickListener() {
			               public void onClick(DialogInterface dialog, int id) {
                               Log.d(TAG, "positive button onClick()");
                               activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), LOCATION_REQUEST_CODE);
			            	   dialog.dismiss();
			               }
			           })
			   .setNegativeButton( activity.getString(R.string.dont_allow),
					   new DialogInterface.OnClickListener() {
			               public void onClick(DialogInterface dialog, int id) {
			            	   Log.d(TAG, "negative button onClick()");
			                   dialog.cancel();
			               }
			           });
		builder.create().show();
	}
	
	public static boolean isLocationEnabled(Context context)
	{
		int locationMode = 0;
		String locationProviders;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
	        try 
	        {
	            // If the setting is absent, the exception is only logged and locationMode stays 0.
	            // That equals LOCATION_MODE_OFF, so location counts as disabled.
	            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

	        } catch (Settings.SettingNotFoundException e) 
	        {
                e.printStackTrace();
	        }

	        return locationMode != Settings.Secure.LOCATION_MODE_OFF;

	    }else
	    {
			// Before KitKat the allowed providers are a comma-separated list, and an empty or null
			// string means no provider is on.
			locationProviders = Settings.Secure.getString(context.getContentResolver(),  Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
			return !TextUtils.isEmpty(locationProviders);
	    }
	}
			
}
