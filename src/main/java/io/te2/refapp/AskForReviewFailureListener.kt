/*
 * Reports a failed Play Core review task by toasting the exception's message, converted with
 * toString, on the owner's activity.
 */
package io.te2.refapp

import android.widget.Toast
import com.google.android.play.core.tasks.OnFailureListener

private class AskForReviewFailureListener(private val owner: AskForReviewCallback) : OnFailureListener {

    override fun onFailure(e: Exception) {
        Toast.makeText(owner.activity, e.message.toString(), Toast.LENGTH_LONG).show()
    }
}
