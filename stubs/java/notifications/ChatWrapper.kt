// Stand-in for Airship's NotificationChannelCompat as the R8 build named it (Airship is not served here).
package notifications

class ChatWrapper(@JvmField val id: String)
