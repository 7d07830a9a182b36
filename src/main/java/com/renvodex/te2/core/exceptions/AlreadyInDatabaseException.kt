/*
 * Plain Exception subclass that carries only a message and adds no fields or behaviour.
 */
package com.renvodex.te2.core.exceptions

class AlreadyInDatabaseException(message: String) : Exception(message)
