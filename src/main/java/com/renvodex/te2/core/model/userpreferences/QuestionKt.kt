package com.renvodex.te2.core.model.userpreferences

/**
 * Returns true if any [Answers][Answer] in the List of [Answers][Answer] has [Answer.isSelected] set as true.
 */
fun Question.hasBeenAnswered() = answers.any { it.isSelected }
