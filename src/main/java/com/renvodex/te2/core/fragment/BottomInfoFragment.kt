/*
 * Shows a bottom sheet with a title, a description and a dismiss label. When a phone number is
 * supplied, its part of the description becomes a tappable link that opens the dialer. newInstance
 * packs the strings into arguments, onCreate reads them into the lateinit fields, and onCreateView
 * binds them.
 */
package com.renvodex.te2.core.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvodex.te2.core.R

class BottomInfoFragment : BottomSheetDialogFragment() {

    /**
     * These are filled in onCreate from arguments, so reading them earlier throws because they are
     * lateinit.
     */
    lateinit var title: String
    lateinit var description: String
    lateinit var spannableString: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // A fragment built without arguments fails here rather than showing empty text.
        arguments ?: throw IllegalArgumentException("FoodAndBevBottomInfo Title and Description must not be null")
        title = arguments.getString(BOTTOM_INFO_TITLE, "")
        description = arguments.getString(BOTTOM_INFO_DESC, "")
        spannableString = arguments.getString(BOTTOM_SPANABLE_STRING, "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_bottom_info, container, false)
        rootView.findViewById<TextView>(R.id.tv__dismiss).setOnClickListener {
            dismiss()
        }
        rootView.findViewById<TextView>(R.id.tv_title).text = title
        rootView.findViewById<TextView>(R.id.tv_description).apply {

            // Only a non-empty number turns on LinkMovementMethod, which makes the span respond to
            // taps. The transparent highlight hides the tap flash.
            text = if(!spannableString.isNullOrEmpty()) {
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                getSpananbleString(description, spannableString)
            } else {
                description
            }

        }
        return rootView
    }

    /**
     * Spans the number over the characters that end one before the description's end. For the
     * description "Call 555 1234." (length 14) and the number "555 1234" (length 8), the start is
     * 14 - 8 - 1 = 5 and the end is 13, which covers exactly the number. The link takes the
     * theme's textColorNav and has no underline.
     */
    private fun getSpananbleString(description: String, spannableString: String): SpannableString {
        val spannableString1 = SpannableString(description)
        val typedValue = TypedValue()
        requireActivity().theme.resolveAttribute(R.attr.textColorNav, typedValue, true)
        val color = typedValue.data
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_DIAL)
                // The raw number goes into a tel: URI. ACTION_DIAL only fills in the dialer and
                // places no call.
                intent.data = Uri.parse("tel:$spannableString")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = color
            }
        }
        // The number is expected right before the description's last character
        spannableString1.setSpan(clickableSpan, description.length - spannableString.length - 1, description.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString1
    }

    companion object {
        const val TAG = "BottomInfoFragment"
        private const val BOTTOM_INFO_TITLE = "BottomInfoTitle"
        private const val BOTTOM_INFO_DESC = "BottomInfoDesc"
        private const val BOTTOM_SPANABLE_STRING = "BottomInfoSpannableString"



        /**
         * A missing spannableString defaults to empty, which shows the description as plain text.
         */
        fun newInstance(title: String, description: String, spannableString: String = ""): BottomInfoFragment =
            BottomInfoFragment().also {
                it.arguments = Bundle().apply {
                    putString(BOTTOM_INFO_TITLE, title)
                    putString(BOTTOM_INFO_DESC, description)
                    putString(BOTTOM_SPANABLE_STRING, spannableString)
                }
            }
    }
}
