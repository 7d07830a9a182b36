package com.zenvinix.mobile.cedarfair.view.messagecenter

/** The message center's events: the screen sends none (Airship's inbox handles its own). */
interface MessageCenterEvent
