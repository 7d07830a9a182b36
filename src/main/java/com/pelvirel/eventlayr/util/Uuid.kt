/*
 * Wraps a string identifier defaulting to a new random UUID's text form.
 */
package com.pelvirel.eventlayr.util

import java.util.UUID

class Uuid(val identifier: String = UUID.randomUUID().toString())
