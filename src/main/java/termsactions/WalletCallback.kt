package termsactions

/** The terms screen's events: the same events as the wallet screens' callbacks. */
typealias WalletCallback = app.wallet.callbacks.CallbackEvent
