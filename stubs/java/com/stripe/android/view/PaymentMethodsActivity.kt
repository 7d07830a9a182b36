/*
 * Stand-in for the Stripe SDK's payment method picker, which no registry here serves. It is a plain activity that
 * shows nothing and returns no source (unpaid); newIntent is the only member program B calls.
 */
package com.stripe.android.view

import android.app.Activity
import android.content.Context
import android.content.Intent

class PaymentMethodsActivity : Activity() {
    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, PaymentMethodsActivity::class.java)
    }
}
