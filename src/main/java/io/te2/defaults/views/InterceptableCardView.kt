package io.te2.defaults.views

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * The card that holds the sign-in prompt (layout sign_in_prompt, id sign_in_container).
 */
class InterceptableCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr)
