package airshippermission

import com.urbanairship.permission.PermissionDelegate

/** The location permission's delegate that the main activity hands Airship's permissions manager. */
class LocationCallbackObserver : PermissionDelegate
