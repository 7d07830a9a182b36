package com.renvodex.te2.core.model.userpreferences

/**
 * The copy is shallow per item, but it is enough because isSelected is the only mutable field.
 */
fun List<Answer>.deepCopy(): List<Answer> {
    val list = ArrayList<Answer>()
    for (item in this) {
        list.add(item.copy())
    }
    return list
}

fun List<Answer>.deepEquals(otherList: List<Answer>?): Boolean {
    if (otherList == null) {
        return false
    }

    if (this.size != otherList.size) {
        return false
    }

    // Compare answers pairwise by position
    return this.fold(0) { index, answer ->
        if (answer != otherList[index]) {
            return false // A mismatching answer means the lists differ
        }
        index.plus(1)
    }
            // Only return this if all answers are the same, which is the only case where the function won't return early
            .let { true }
}
