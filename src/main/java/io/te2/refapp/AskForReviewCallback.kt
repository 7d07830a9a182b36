/*
 * Shows a long toast thanking the user when a Play Core review task succeeds, using the owner's
 * activity as context.
 */
package io.te2.refapp

import android.widget.Toast
import com.google.android.play.core.tasks.OnSuccessListener

private class AskForReviewSuccessListener<ResultT>(private val owner: AskForReviewCallback) : OnSuccessListener<Void> {

    override fun onSuccess(v: Void?) {
        Toast.makeText(owner.activity, "Thanks for the feedback!", Toast.LENGTH_LONG).show()
    }
}
