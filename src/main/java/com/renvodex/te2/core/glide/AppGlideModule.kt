package com.renvodex.te2.core.glide

import com.bumptech.glide.annotation.GlideModule

/**
 * Glide config, need to annotate this AppGlideModule-inheriting class with
 * @GlideModule for it to be used by Glide.
 */
@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
