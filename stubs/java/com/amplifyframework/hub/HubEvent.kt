// Stand-in of Amplify Android's Hub event (com.amplifyframework:core, not served here): a named event with its data.
package com.amplifyframework.hub

class HubEvent<T>(val name: String, val data: T? = null) {
    override fun toString() = "HubEvent{name='$name', data=$data}"
}
