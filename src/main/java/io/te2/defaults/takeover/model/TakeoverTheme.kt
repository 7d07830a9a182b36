/*
 * Holds a themed takeover's settings as immutable data classes: an id paired with a Definition
 * that groups colors, sprite animation settings, and indexed icon and tile URLs, with no
 * validation here.
 */
package io.te2.defaults.takeover.model

/**
 * Data-class equality compares the id and the whole nested definition.
 */
data class TakeoverTheme(
    val id: String,
    val definition: Definition
) {
    data class Definition(
        val swatch: String,
        val navBarLogo: String,
        val colors: Colors,
        val defaultDisplayCategory: Int,
        val animationMeta: AnimationMeta,
        val navigationIcons: List<NavigationIcon>,
        val homeTiles: List<HomeTile>
    ) {
        /**
         * Each color is a plain string, and no format is checked here.
         */
        data class Colors(
            val primary: String,
            val secondary: String,
            val nav: String,
            val accent: String,
            val canvas: String,
            val card: String,
            val textPrimary: String,
            val textSecondary: String
        )

        /**
         * The min and max pairs are not checked against each other here, so a minimum may exceed
         * its maximum.
         */
        data class AnimationMeta(
            val spriteURL: String,
            val numberOfSprites: Int,
            val spriteMinSize: Int,
            val spriteMaxSize: Int,
            val spriteMinSpeed: Int,
            val spriteMaxSpeed: Int,
            val animationDirection: String,
            val animationDurationMillis: Int,
            val postAnimationLogoURL: String,
            val postAnimationTagline: String,
            val animationSpan: Int,
            val animationGrow: Int,
            val animationSquash: Int,
            val takeoverBackgroundColor: String
        )

        /**
         * The index is stored apart from list position, and nothing here requires it to be unique
         * or to match list order.
         */
        data class NavigationIcon(
            val index: Int,
            val url: String
        )

        /**
         * As with navigation icons, the index is separate from the tile's place in homeTiles.
         */
        data class HomeTile(
            val index: Int,
            val url: String
        )
    }

}
