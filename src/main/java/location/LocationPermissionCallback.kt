package location

/** What an activity that asks for the location permission is to the app's location registry ([WorkSourceRegistry]). */
interface LocationPermissionCallback
