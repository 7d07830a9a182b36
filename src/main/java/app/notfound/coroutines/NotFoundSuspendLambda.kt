/*
 * Hands the view model's events flow and a NotFoundWork built from the given context to
 * collectFlow.
 */
package app.notfound.coroutines

import android.content.Context
import com.zenvinix.mobile.cedarfair.wallet.error.notFound.NotFoundViewModel
import utils.collectFlow

internal suspend fun notFoundSuspend(model: NotFoundViewModel, context: Context) {
    collectFlow(model.events, NotFoundWork(context = context))
}
