/*
 * Pairs the messages interactor with the base settings, and creates a MessagesDataProvider from
 * this config when the config is built.
 */
package com.renvodex.android.te2.messages

import com.renvodex.android.te2.messages.dataprovider.MessagesDataProvider
import com.renvodex.android.te2.messages.dataprovider.MessagesModuleInteractor
import com.renvodex.te2.core.network.BaseModuleConfig

/**
 * Combined config for messages module settings.
 */
class MessagesModuleConfig(
        var messagesModuleInteractor: MessagesModuleInteractor,
        var baseSettings: BaseModuleConfig) {

    var messagesDataProvider: MessagesDataProvider = MessagesDataProvider(this)

}
