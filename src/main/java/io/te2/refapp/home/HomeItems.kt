/*
 * Holds the home screen's content in slots: seven optional single items and three lists. toList
 * flattens them into one list in display order. Callers fill the slots through the setters or by
 * assigning the public lists. clear() resets every slot, and each toList call builds a new list
 * from the current slots. defaultItem appears in that list only when events and messages are both
 * empty.
 */
package io.te2.refapp.home

class HomeItems {

    /**
     * These are read-only lists, so callers replace them rather than add to them; clear() also
     * swaps in new empty lists.
     */
    var openingHours: List<HomeItem> = listOf()
    var events: List<HomeItem> = listOf()
    var messages: List<HomeItem> = listOf()
    private var welcomeItem: HomeItem? = null
    private var navigationTiles: HomeItem? = null
    private var messageLabel: HomeItem? = null
    private var defaultItem: HomeItem? = null
    private var orderComplete: HomeItem? = null
    private var liftTrails: HomeItem? = null
    private var weather: HomeItem? = null

    fun getWelcomeItem(): HomeItem? {
        return welcomeItem
    }

    fun setWelcomeItem(welcomeItem: HomeItem?) {
        this.welcomeItem = welcomeItem
    }

    fun getNavigationTiles(): HomeItem? {
        return navigationTiles
    }

    fun setNavigationTiles(navigationTiles: HomeItem?) {
        this.navigationTiles = navigationTiles
    }

    fun getMessageLabel(): HomeItem? {
        return messageLabel
    }

    fun setMessageLabel(messageLabel: HomeItem?) {
        this.messageLabel = messageLabel
    }

    fun getDefaultItem(): HomeItem? {
        return defaultItem
    }

    fun setDefaultItem(defaultItem: HomeItem?) {
        this.defaultItem = defaultItem
    }

    fun getOrderComplete(): HomeItem? {
        return orderComplete
    }

    fun setOrderComplete(orderComplete: HomeItem?) {
        this.orderComplete = orderComplete
    }

    fun getLiftTrails(): HomeItem? {
        return liftTrails
    }

    fun setLiftTrails(liftTrails: HomeItem?) {
        this.liftTrails = liftTrails
    }

    fun getWeather(): HomeItem? {
        return weather
    }

    fun setWeather(weather: HomeItem?) {
        this.weather = weather
    }

    /**
     * Resets all ten slots so the next fill starts from nothing; a slot missed here would keep its
     * old item in the next toList.
     */
    fun clear() {
        welcomeItem = null
        navigationTiles = null
        openingHours = listOf()
        messageLabel = null
        defaultItem = null
        events = listOf()
        messages = listOf()
        orderComplete = null
        liftTrails = null
        weather = null
    }

    /**
     * The order is: order status, welcome, navigation tiles, every opening-hours item, lift and
     * trails, weather, message label, then either the default item or messages followed by events.
     * Null slots are skipped. For example, welcome set, two messages m1 and m2 and no events gives
     * [welcome, m1, m2]. Welcome plus a default item with both lists empty gives [welcome,
     * default].
     */
    fun toList(): List<HomeItem> {
        val list: MutableList<HomeItem> = ArrayList()
        if (orderComplete != null) {
            list.add(orderComplete!!)
        }
        if (welcomeItem != null) {
            list.add(welcomeItem!!)
        }
        if (navigationTiles != null) {
            list.add(navigationTiles!!)
        }
        list.addAll(openingHours)
        if (liftTrails != null) {
            list.add(liftTrails!!)
        }
        if (weather != null) {
            list.add(weather!!)
        }
        // The label is added whenever it is set, even when messages is empty.
        if (messageLabel != null) {
            list.add(messageLabel!!)
        }
        // Opening hours do not count here; only events and messages decide between the default
        // item and the feed.
        if (useDefaultItem()) {
            if (defaultItem != null) {
                list.add(defaultItem!!)
            }
        } else {
            list.addAll(messages)
            list.addAll(events)
        }
        return list
    }

    private fun useDefaultItem(): Boolean {
        return events.isEmpty() && messages.isEmpty()
    }
}
