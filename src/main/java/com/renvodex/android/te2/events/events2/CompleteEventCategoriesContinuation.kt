/*
 * Chains a finished categories API task into a task of complete categories by passing its result
 * to the repository conversion.
 */
package com.renvodex.android.te2.events.events2

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.renvodex.android.te2.events.events2.rest.Events2CategoriesApiResponse

object CompleteEventCategoriesContinuation : Continuation<Events2CategoriesApiResponse, Task<List<CompleteEventsCategory>>> {
    /**
     * Reading result throws if the source task failed or gave null, which makes the chained task
     * fail.
     */
    @Throws(Exception::class)
    override fun then(eventsCategoriesTask: Task<Events2CategoriesApiResponse>): Task<List<CompleteEventsCategory>> =
        Events2Repository.convertToCompleteCategoryTask(eventsCategoriesTask.result!!)
}
