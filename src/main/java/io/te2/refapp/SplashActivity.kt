/*
 * Chooses the first screen after launch. onCreate observes two TakeoverViewModel streams and then
 * calls updateTakeOverData. The animation stream runs showTakeover when a definition arrives and
 * the animation has not been shown yet. The data stream moves on at once when no takeover theme is
 * current or the animation was already shown. Every path ends in openNext, which the nextOpened
 * flag lets act only once per activity instance.
 */
package io.te2.refapp

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renvodex.te2.core.util.ImageUtils
import io.te2.defaults.BaseApplication
import io.te2.defaults.takeover.TakeoverAnimationView
import io.te2.defaults.takeover.TakeoverViewModel
import io.te2.refapp.databinding.ActivitySplashTakeoverBinding
import io.te2.refapp.multivenue.MultiVenueHomeActivity

/**
 * The splash screen: fetches the takeover schedules and themes; while a takeover runs, shows its animation, logo and
 * tagline once, then opens the permissions onboarding (until the user made a choice) or the home screen.
 */
class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashTakeoverBinding
    private lateinit var takeoverViewModel: TakeoverViewModel
    /**
     * Both observers and the animation's completion listener can call openNext, and the flag stops
     * a second screen from being started.
     */
    private var nextOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashTakeoverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        takeoverViewModel = ViewModelProviders.of(this).get(TakeoverViewModel::class.java)
        takeoverViewModel.takeOverThemeDefinitionAnimationLiveData.observe(this, Observer { meta ->
            if (meta != null && !takeoverViewModel.isAnimationShown) {
                showTakeover(meta)
            }
        })
        takeoverViewModel.takeOverDataLiveData.observe(this, Observer {
            // no takeover running now, or its animation was already shown in this process
            if (takeoverViewModel.currentTakeoverTheme == null || takeoverViewModel.isAnimationShown) {
                // The in-takeover flag follows whether a theme is current. A current theme whose
                // animation was already shown gives true, and no theme gives false.
                takeoverViewModel.setIsInTakeover(takeoverViewModel.currentTakeoverTheme != null)
                openNext()
            }
        })
        takeoverViewModel.updateTakeOverData()
    }

    private fun showTakeover(meta: io.te2.defaults.takeover.model.TakeoverTheme.Definition.AnimationMeta) {
        // The standard logo is hidden so the takeover logo and tagline replace it on a background
        // of the takeover colour.
        binding.centerLogo.visibility = View.GONE
        binding.splashBackground.setBackgroundColor(takeoverViewModel.animationTakeOverColor)
        binding.textViewTakeover.text = meta.postAnimationTagline
        ImageUtils.loadImage(this, meta.postAnimationLogoURL, binding.centerLogoTakeover, R.drawable.image_placeholder)
        binding.takeoverAnimationView.startAnimation(TakeoverAnimationView.Builder(meta.numberOfSprites,
            meta.spriteMinSize, meta.spriteMaxSize, meta.spriteMinSpeed, meta.spriteMaxSpeed, meta.animationDurationMillis,
            takeoverViewModel.isAnimationFalling, takeoverViewModel.animationTakeOverColor, meta.spriteURL))
            .addOnCompleteListener {
                // Completion records the animation as shown, so a later data update goes straight
                // to openNext instead of waiting.
                takeoverViewModel.setAnimationShown(true)
                takeoverViewModel.setIsInTakeover(true)
                openNext()
            }
    }

    private fun openNext() {
        if (nextOpened) return
        nextOpened = true
        // Onboarding wins until the view model reports a permissions choice. After that,
        // homeActivityClass picks between the brand home and the venue navigation.
        val next = if (!takeoverViewModel.hasUserMadeAPermissionsChoice()) OnboardingActivity::class.java
        else homeActivityClass()
        startActivity(Intent(this, next))
        finish()
    }

    companion object {
        /** The brand home of multi-venue builds, else the venue's navigation screen. */
        fun homeActivityClass(): Class<*> = BaseApplication.getInstance().let {
            if (it.isMultiVenue) MultiVenueHomeActivity::class.java else it.getNavigationActivityClass()
        }
    }
}
