/*
 * Holds the values one weather display needs, plus its empty and loading flags.
 */
package io.te2.refapp.home

class HomeWeatherConfig(val temp: Float?,
                        val base: Float = 0f,
                        val next24: Float? = 0f,
                        val isWeatherEmpty: Boolean,
                        val isLoading: Boolean)
