/*
 * Shows a long "Completed!" toast on the owner's activity whenever a Play Core review task
 * finishes, whether it succeeded or failed.
 */
package io.te2.refapp

import android.widget.Toast
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

private class AskForReviewCompleteListener<ResultT>(private val owner: AskForReviewCallback) : OnCompleteListener<Void> {

    override fun onComplete(it: Task<Void>) {
        Toast.makeText(owner.activity, "Completed!", Toast.LENGTH_LONG).show()
    }
}
