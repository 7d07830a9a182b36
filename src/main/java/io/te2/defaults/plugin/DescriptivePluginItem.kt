/*
 * Read-only holder pairing a plugin's title, description and optional icon with its
 * PluginListener.
 */
package io.te2.defaults.plugin

import android.graphics.drawable.Drawable
import io.te2.usercore.PluginListener

class DescriptivePluginItem(val title: String,
                                    val description: String,
                                    val icon: Drawable?,
                                    val pluginListener: PluginListener
)
