// Stand-in of Amplify Android's Hub channels (com.amplifyframework:core, not served here): the categories that publish events.
package com.amplifyframework.hub

enum class HubChannel { ANALYTICS, API, AUTH, DATASTORE, GEO, HUB, NOTIFICATIONS, PREDICTIONS, STORAGE }
