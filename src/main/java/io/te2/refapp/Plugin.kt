package io.te2.refapp

import io.te2.usercore.PluginListener

/**
 * One My Tools entry shown with its own layout (the key it is stored under in
 * [RefApplication.myToolsPluginsByLayout]); a null listener leaves the entry out.
 */
class Plugin(val icon: Int, val text: Int, val onSelectedListener: PluginListener?)
