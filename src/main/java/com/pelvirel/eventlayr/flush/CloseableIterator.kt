/*
 * Iterator that also holds a resource its consumer must close.
 */
package com.pelvirel.eventlayr.flush

import java.io.Closeable

interface CloseableIterator<T> : Closeable, Iterator<T>
