/*
 * Enumerates the three plugin visibility values: ALL, SIGN_IN and SIGN_OUT.
 */
package io.te2.defaults.plugin

enum class PluginVisibility {
	ALL,
	SIGN_IN,
	SIGN_OUT
}
