package com.pelvirel.eventlayr.ratelimit

import com.pelvirel.eventlayr.event.EventName

/**
 * The report of how many events of one name the rate limit dropped.
 */
internal object RateLimitedEventName : EventName<RateLimitedEventProperties>("rateLimited")
