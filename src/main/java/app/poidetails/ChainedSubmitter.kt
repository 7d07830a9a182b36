/*
 * Runs a submission in two awaited steps, so completion with the ids begins only after the begin
 * step finishes.
 */
package app.poidetails

import app.submission.Submitter

object ChainedSubmitter {
    suspend fun submitInSequence(
        submitter: Submitter,
        ids: List<Int>
    ) {
        submitter.store.dispatchAndAwait { submitter.beginSubmit() }
        submitter.store.dispatchAndAwait { submitter.completeSubmit(ids) }
    }
}
