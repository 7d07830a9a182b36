package app.ui.forms

import android.content.Context

/**
 * The screen's context as the wallet actions carry it (the ticket details' and the order
 * summary's AddToWallet keep it as a function): it gives the context that the screen was shown in.
 */
fun interface UiContext : () -> Context
