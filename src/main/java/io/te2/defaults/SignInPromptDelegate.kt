/*
 * Slides a sign-in card up over a fading overlay and animates both away when the user dismisses
 * it. start and restart go through showSignInScreen, which loads the pre-sign-in fragment, hides
 * card and overlay, and posts signInPromptRunnable after SIGN_IN_SCREEN_DELAY or at once.
 * dismissSignInPrompt reverses the show and sets hasBeenDismissed, which blocks start until
 * restart; stop cancels a pending show.
 */
package io.te2.defaults

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.renvodex.android.te2.user.UserModuleViewModel
import com.renvodex.te2.core.AnalyticsEvent

import io.te2.defaults.views.InterceptableCardView

class SignInPromptDelegate(private val activity: AppCompatActivity,
                           private val listener: SignInPromptListener, private val isComingFromMultivenue: Boolean) {

  /**
   * Looked up during construction, so the delegate must be built after the layout with these ids
   * is set; a missing view gives null and fails the non-null property.
   */
  private val signInContainer: InterceptableCardView = activity.findViewById(R.id.sign_in_container)
  private val dismissSignInContainerButton: View = activity.findViewById(R.id.dismiss_button)
  private val overlayView: View = activity.findViewById(R.id.overlay_view)
  /**
   * With no Looper argument it posts to the looper of the thread that builds this delegate.
   */
  private val signInPromptHandler = Handler()
  /**
   * Lazy so every post and removeCallbacks use one Runnable instance. Its body reaches
   * userModuleViewModel, set in init, only when the handler runs it.
   */
  private val signInPromptRunnable by lazy {
    Runnable {
      val duration = activity.resources.getInteger(android.R.integer.config_longAnimTime).toLong()

      // Fade in overlay
      AlphaAnimation(0f, 1f).apply {
        this.duration = duration
        overlayView.startAnimation(this)
        overlayView.visibility = View.VISIBLE
      }

      // Push up sign in container
      TranslateAnimation(
          Animation.RELATIVE_TO_SELF, 0f,
          Animation.RELATIVE_TO_SELF, 0f,
          Animation.RELATIVE_TO_SELF, 1f,
          Animation.RELATIVE_TO_SELF, 0f).apply {
        // Y runs from 1 to 0 of the card's own height, so a 300 px card starts 300 px below its
        // resting place and slides up.
        this.duration = duration
        setAnimationListener(object : Animation.AnimationListener {
          override fun onAnimationRepeat(animation: Animation) {
            // Do nothing
          }

          // The display event is reported when the slide-up finishes, not when it is posted.
          override fun onAnimationEnd(animation: Animation) {
            reportAnalytics(ANALYTICS_EVENT_SIGN_IN_DISPLAY_NOTIFICATION)
          }

          override fun onAnimationStart(animation: Animation) {
            // Do nothing
          }
        })
        signInContainer.startAnimation(this)
        signInContainer.visibility = View.VISIBLE
      }

      userModuleViewModel.displaySignInNotification()
    }
  }

  /**
   * Set only by a real dismissal; start checks it and restart clears it.
   */
  private var hasBeenDismissed: Boolean = false

  private val userModuleViewModel: UserModuleViewModel

  init {
    dismissSignInContainerButton.isEnabled = true
    userModuleViewModel = ViewModelProviders.of(activity).get(UserModuleViewModel::class.java)
    setupViewBehavior(activity)
  }

  fun isVisible(): Boolean {
    return signInContainer.visibility == View.VISIBLE
  }

  private fun setupViewBehavior(activity: AppCompatActivity) {
    // Disabled after a tap so repeated taps do nothing until the slide-down's end listener enables
    // it again.
    dismissSignInContainerButton.setOnClickListener {
      dismissSignInPrompt(activity)
      setEnableDismissButton(false)
    }

    overlayView.setOnClickListener {
      if (isVisible())
        dismissSignInPrompt(activity)
    }
  }

  fun setEnableDismissButton(isEnabled: Boolean) {
    dismissSignInContainerButton.isEnabled = isEnabled
  }

  fun dismissSignInPrompt(activity: Activity) {
    // showSignInScreen hides the overlay before the delayed show, so a dismissal during that
    // delay, or a second dismissal, does nothing and leaves hasBeenDismissed unchanged.
    if (overlayView.visibility != View.GONE) {
      reportAnalytics(ANALYTICS_EVENT_SIGN_IN_DISMISS_NOTIFICATION)

      val duration = activity.resources.getInteger(android.R.integer.config_longAnimTime).toLong()

      // Fade out overlay
      AlphaAnimation(1f, 0f).apply {
        this.duration = duration
        overlayView.startAnimation(this)
        overlayView.visibility = View.GONE
      }

      // Shift down sign in container
      TranslateAnimation(
          Animation.RELATIVE_TO_SELF, 0f,
          Animation.RELATIVE_TO_SELF, 0f,
          Animation.RELATIVE_TO_SELF, 0f,
          Animation.RELATIVE_TO_SELF, 1f).apply {
        this.duration = duration
        setAnimationListener(object : Animation.AnimationListener {
          override fun onAnimationRepeat(animation: Animation) {
            // Do nothing
          }

          override fun onAnimationEnd(animation: Animation) {
            setEnableDismissButton(true)
          }

          override fun onAnimationStart(animation: Animation) {
            // Do nothing
          }
        })

        signInContainer.startAnimation(this)
        signInContainer.visibility = View.GONE
      }

      userModuleViewModel.dismissSignInNotification()

      hasBeenDismissed = true
    }
  }

  /**
   * Both the display and dismiss tags become CLICK-type events with a null third argument, handed
   * to the listener.
   */
  private fun reportAnalytics(tag: String) {
    val event = AnalyticsEvent.create(tag, AnalyticsEvent.AnalyticsEventType.CLICK, null)
    listener.onSignInPrompt(event)
  }

  private fun showSignInScreen(isDelayed: Boolean, alternativeHeadline: String? = null, alternativeBody: String? = null) {
    val userModule = BaseApplication.instance.userModule!!
    val fragment = userModule.fetchPreSignInFragment(
        showPlugin = false,
        isComingFromMultivenue = isComingFromMultivenue,
        alternativeHeadline = alternativeHeadline,
        alternativeBody = alternativeBody)
    // The fragment is replaced and both views hidden on every call, even when the prompt is not
    // scheduled below.
    activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container_sign_in, fragment).commit()

    signInContainer.visibility = View.GONE
    overlayView.visibility = View.GONE

    if (BaseApplication.instance.isShowSignInPrompt()) {
      // Removed first so at most one show is pending; two start calls within 2500 ms reschedule
      // instead of showing twice.
      signInPromptHandler.removeCallbacks(signInPromptRunnable)
      if (isDelayed) {
        signInPromptHandler.postDelayed(signInPromptRunnable, SIGN_IN_SCREEN_DELAY.toLong())
      } else {
        signInPromptHandler.post(signInPromptRunnable)
      }
    }
  }

  fun stop() {
    signInPromptHandler.removeCallbacks(signInPromptRunnable)
  }

  fun start() {
    if (!hasBeenDismissed) {
      showSignInScreen(true)
    }
  }

  fun restart(headline: String? = null, body: String? = null) {
    hasBeenDismissed = false
    showSignInScreen(false, headline, body)
  }

  companion object {

    private const val SIGN_IN_SCREEN_DELAY = 2500

    private const val ANALYTICS_EVENT_SIGN_IN_DISMISS_NOTIFICATION = "signInDismissNotification"
    private const val ANALYTICS_EVENT_SIGN_IN_DISPLAY_NOTIFICATION = "signInDisplayNotification"
  }
}
