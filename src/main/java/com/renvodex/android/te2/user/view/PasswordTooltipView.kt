/*
 * Shows password requirements as an HTML checklist under a message and ticks each rule as the user
 * types into a linked EditText. Construction reads the anchored view id from XML and builds one
 * ValidationRule per regex and message pair. Those pairs come from resource arrays, chosen by the
 * module's no-special-characters setting. On attach, the view finds the anchored EditText through
 * its parent, renders the current text and starts watching for edits; on detach it stops watching.
 * Each render joins the message with every rule's checked or unchecked line and parses the result
 * as HTML.
 */
package com.renvodex.android.te2.user.view

import android.content.Context
import android.text.Editable
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.AppCompatTextView

import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.UserModule
import com.renvodex.android.te2.user.util.ResourceIDImageGetter
import com.renvodex.te2.core.common.SimpleTextWatcher

import android.text.style.AbsoluteSizeSpan

import java.util.regex.Pattern

/**
 * View that's used to tell the user what their password requirements are and check against what
 * has already been entered into an edit text
 */
class PasswordTooltipView : AppCompatTextView {
    /**
     * Prefix shown before the rule lines; a null value renders as nothing.
     */
    private var message: String? = null
    /**
     * When this is null, updateText shows the markup as raw text instead of parsing it as HTML.
     */
    private var imageGetter: Html.ImageGetter? = null
    private var validationRules: List<ValidationRule>? = null

    /**
     * ID of the view that this tooltip view should monitor and validate edit text fields
     */
    private var anchoredViewId = -1

    private var anchoredField: EditText? = null

    /**
     * Re-renders the checklist after every edit of the anchored field.
     */
    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            updateText(s.toString())
        }
    }

    /**
     * Set the validation rules that are used to validate the edit text's input.
     */
    fun setValidationRules(validationRules: List<ValidationRule>?) {
        this.validationRules = validationRules
    }

    /**
     * Takes effect at the next render, not immediately.
     */
    fun setImageGetter(imageGetter: Html.ImageGetter?) {
        this.imageGetter = imageGetter
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    /**
     * The id is only looked up in onAttachedToWindow, so a change made while attached is not
     * applied until the next attach.
     */
    fun setAnchoredViewId(anchoredViewId: Int) {
        this.anchoredViewId = anchoredViewId
    }

    /**
     * Holds one regex and the two HTML fragments shown when the input does or does not fully match
     * it.
     */
    class ValidationRule(regex: String, invalidMessage: String, validMessage: String) {
        private var pattern: Pattern? = null
        private var invalidMessage: String = invalidMessage
        private var validMessage: String = validMessage

        init {
            setRegex(regex)
        }

        fun setRegex(regex: String) {
            pattern = Pattern.compile(regex)
        }

        fun setInvalidMessage(invalidMessage: String) {
            this.invalidMessage = invalidMessage
        }

        fun setValidMessage(validMessage: String) {
            this.validMessage = validMessage
        }

        /**
         * matches() requires the whole input to match, not just part of it. The pattern is
         * compiled in init, so it is set before any call.
         */
        fun validate(input: String?): String {
            return if (pattern!!.matcher(input).matches()) validMessage else invalidMessage
        }
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init(attributeSet)
    }

    /**
     * Reads anchoredView from XML, where -1 means no anchor, and recycles the TypedArray even if
     * reading fails. It then replaces the message, image getter and rules with defaults, which the
     * setters can later override.
     */
    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.PasswordTooltipView)
            try {
                anchoredViewId = ta.getResourceId(R.styleable.PasswordTooltipView_anchoredView, -1)
            } finally {
                ta.recycle()
            }
        }
        message = context.getString(R.string.te2_user_password_tooltip_message)
        imageGetter = ResourceIDImageGetter(context)
        validationRules = ArrayList()
        // Full resource names are used as the img src values placed in the markup.
        val scheckChecked = resources.getResourceName(R.drawable.ic_checklist_checked_16)
        val sSchecklistUnchecked = resources.getResourceName(R.drawable.ic_checklist_unchecked_16)
        val regexes = if (UserModule.getInstance().isPasswordNoSpecialCharactersRequired())
            context.resources.getStringArray(R.array.te2_user_password_tooltip_rules_regexes_no_special_character)
        else context.resources.getStringArray(R.array.te2_user_password_tooltip_rules_regexes)
        val messages = if (UserModule.getInstance().isPasswordNoSpecialCharactersRequired()) context.resources.getStringArray(R.array.te2_user_password_tooltip_rules_messages_no_special_character) else context.resources.getStringArray(R.array.te2_user_password_tooltip_rules_messages)
        // Regexes and messages are paired by index, and surplus entries in the longer array are
        // ignored; for example, 4 regexes and 3 messages give 3 rules.
        for (i in 0 until Math.min(regexes.size, messages.size)) {
            // every rule after the first is preceded by a small spacer line
            (validationRules as ArrayList<ValidationRule>).add(ValidationRule(regexes[i],
                    String.format((if (i > 0) BR_TAG else "") + IMAGE_HTML, sSchecklistUnchecked) + "   " + messages[i],
                    String.format((if (i > 0) BR_TAG else "") + IMAGE_HTML, scheckChecked) + "   " + messages[i]))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (anchoredViewId != -1) {
            // Only the parent's view tree is searched, and the parent is cast to View, so the
            // tooltip must sit inside a View parent.
            val anchored = (parent as View).findViewById<View>(anchoredViewId)
            if (anchored is EditText) {
                // Renders once right away, so text already in the field is checked before any edit
                // happens.
                updateText(anchored.text.toString())
                // The listener is added on attach and removed again on detach.
                anchored.addTextChangedListener(textWatcher)
                anchoredField = anchored
            }
        }
    }

    override fun onDetachedFromWindow() {
        anchoredField?.removeTextChangedListener(textWatcher)
        // Drops the reference so a later attach looks the field up again.
        anchoredField = null
        super.onDetachedFromWindow()
    }

    private fun updateText(input: String) {
        // For a message "Must:" and two rules, this yields "Must:", then the first rule's line,
        // then "<small_br/>" and the second rule's line.
        val message = (this.message ?: "") + validate(input)
        if (imageGetter != null) {
            // Html.TagHandler is used in order to change the <small_br/> tag into a small blank line
            // between password requirements
            text = Html.fromHtml(message,
                    imageGetter,
                    Html.TagHandler { opening, tag, output, _ ->
                        if (tag == BR && opening) {
                            // Two newlines make a blank line. The span then shrinks just those two
                            // characters to 6dp text, so the gap stays small.
                            output.append("\n\n")
                            output.setSpan(AbsoluteSizeSpan(6, true), output.length - 2, output.length, 0)
                        }
                    })
        } else {
            text = message
        }
    }

    private fun validate(input: String): String {
        // With no rules, only the message is shown.
        if (validationRules == null) return ""
        val output = StringBuilder()
        for (rule in validationRules!!) output.append(rule.validate(input))
        return output.toString()
    }

    companion object {
        /**
         * A custom tag name, which Html.fromHtml hands to the TagHandler because it is not a
         * standard tag.
         */
        private const val BR = "small_br"

        private const val BR_TAG = "<$BR/>"

        /**
         * The %s is filled with a drawable's full resource name.
         */
        private const val IMAGE_HTML = "<img src='%s'/>"
    }
}
