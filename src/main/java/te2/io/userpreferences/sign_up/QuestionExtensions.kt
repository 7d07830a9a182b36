/*
 * Turns a question into one tag per answer, carrying the answer key only when that answer is
 * selected (null otherwise), along with the question's key and venueId.
 */
package te2.io.userpreferences.sign_up

import com.renvodex.te2.core.model.userpreferences.Question

import te2.io.userpreferences.models.UserTag

fun Question.toTagsList(): List<UserTag> {
    val tagsList = mutableSetOf<UserTag>()

    answers?.forEach { answer ->
        tagsList.add(
                UserTag(
                        key,
                        if (answer.isSelected) answer.key else null,
                        null,
                        venueId
                )
        )
    }
    return tagsList.toList()
}
