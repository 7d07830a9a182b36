/*
 * createIntent packs three string resource ids, for the title, the message and the button, as int
 * extras. onCreate inflates the view binding and resolves each id with setText. Pressing the
 * button finishes the activity with RESULT_OK. Leaving by back keeps Android's default
 * RESULT_CANCELED.
 */
package com.renvodex.android.te2.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.renvodex.android.te2.user.databinding.Te2UserActivityThankYouBinding

/**
 * Full-screen thank-you message with a title and one button; the button ends the screen with
 * RESULT_OK.
 */
class ThankYouActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = Te2UserActivityThankYouBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extras are expected to be resource ids supplied through createIntent. They are
        // resolved to text here, not in createIntent.
        binding.thankYouTitleTextView.setText(intent.getIntExtra(EXTRA_TITLE, 0))
        binding.thankYouMessageTextView.setText(intent.getIntExtra(EXTRA_MESSAGE, 0))
        binding.thankYouButton.setText(intent.getIntExtra(EXTRA_BUTTON, 0))
        binding.thankYouButton.setOnClickListener {
            // A caller that started this activity for a result sees RESULT_OK only through this
            // button.
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        private const val EXTRA_BUTTON = "EXTRA_BUTTON"

        @JvmStatic
        fun createIntent(context: Context, @StringRes title: Int, @StringRes message: Int, @StringRes button: Int): Intent =
            Intent(context, ThankYouActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_MESSAGE, message)
                .putExtra(EXTRA_BUTTON, button)
    }
}
