/*
 * Hosts implement this to hand out a messages module, which may be null.
 */
package com.renvodex.android.te2.messages

interface MessagesModuleProvider {
    fun fetchMessagesModule(): MessagesModule?
}
