package com.renvodex.te2.core.model

/**
 * A place of the venue that the user module may be told of; the module only holds it.
 */
class Place
