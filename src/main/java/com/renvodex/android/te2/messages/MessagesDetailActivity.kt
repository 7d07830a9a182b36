package com.renvodex.android.te2.messages

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity that shows one message; the messages module hands itself to it as it is created.
 */
class MessagesDetailActivity : AppCompatActivity() {
    private var messagesModule: MessagesModule? = null

    fun setMessagesModule(messagesModule: MessagesModule) {
        this.messagesModule = messagesModule
    }
}
