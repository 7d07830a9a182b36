package com.renvodex.android.te2.messages

/**
 * What drives a [com.renvodex.android.te2.messages.view.BaseView]: the offers list's presenter is one.
 */
interface BasePresenter
