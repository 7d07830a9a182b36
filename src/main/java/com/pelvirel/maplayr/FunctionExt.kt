package com.pelvirel.maplayr

/**
 * Combines two closures into one that returns both results as a pair.
 */
fun <S, T> (() -> S).and(closure: () -> T): () -> Pair<S, T> = {
    Pair(this(), closure())
}

/**
 * Returns a closure that applies [closure] to the result of this one.
 */
fun <S, T> (() -> S).map(closure: ((S) -> T)): () -> T = {
    closure(this())
}
