/*
 * Shows one question for editing. Adapter position 0 is a header with the question label, a
 * required marker and a select-all hint. Positions 1 to n are answer buttons for answers[position
 * - 1]. The answers are a deepCopy of the question's answers, held in the public answers list. A
 * button click flips that answer's isSelected. For a single-select question it then clears every
 * other selected answer and redraws the list. checkForErrors turns the header text to the error
 * colour when the question is required.
 */
package te2.io.userpreferences.edit_answers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.renvodex.te2.core.model.userpreferences.Answer
import com.renvodex.te2.core.model.userpreferences.Question
import com.renvodex.te2.core.model.userpreferences.deepCopy

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.edit_preferences_header.view.textViewQuestion
import kotlinx.android.synthetic.main.edit_preferences_header.view.textViewRequiredQuestion
import kotlinx.android.synthetic.main.edit_preferences_header.view.textViewSelectAllApplicable
import kotlinx.android.synthetic.main.list_item_answers_verticle_padding.view.answerButton

import te2.io.userpreferences.R

class EditAnswersAdapter(
    val question: Question,
    @ColorInt private val colorTextError: Int,
    private val preferencesAnswerClicked: (Answer) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null answers give an empty list, so only the header row is shown.
     */
    var answers: List<Answer> = question.answers?.deepCopy() ?: emptyList()
    /**
     * It is set only by checkForErrors, and nothing in this class clears it.
     */
    private var checkForErrors = false
    companion object {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_ANSWER_ROW = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Uses the cached inflater field if it is set, otherwise one built from the parent's
        // context.
        var inflater = this.inflater
        if (null == inflater) {
            inflater = LayoutInflater.from(parent.context)
        }

        // Any view type other than an answer row gets a header, which matches getItemViewType
        // giving header only for position 0.
        return if (viewType != VIEW_TYPE_ANSWER_ROW) {
            HeaderViewHolder(inflater.inflate(R.layout.edit_preferences_header, parent, false))

        } else {
            RowViewHolder(inflater.inflate(R.layout.list_item_answers_verticle_padding, parent, false))

        }
    }

    override fun getItemCount(): Int {
        // The extra one is the header, so 3 answers give 4 items.
        return answers.count() + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RowViewHolder) {
            // Subtracts one to skip the header, so adapter position 1 binds answers[0].
            holder.bind(answers[position - 1]) { positionInAdapter, answer ->
                answerSelectionStateChanged(positionInAdapter, answer)
            }

        } else if (holder is HeaderViewHolder) {
            holder.bind(question)
            // The error colour is applied only after checkForErrors has been called and only for a
            // required question.
            if(checkForErrors && question.required){
                holder.containerView.findViewById<TextView>(R.id.textViewQuestion).setTextColor(colorTextError)
            }
        }
    }

    /**
     * Example: in a single-select question with answers A, B and C, B is selected and C at adapter
     * position 3 is clicked. C is now selected, so position becomes 2, and B at index 1 is
     * cleared, leaving only C. A click that deselects skips the clearing.
     */
    private fun answerSelectionStateChanged(positionInAdapter: Int, answer: Answer) {
        if (answer.isSelected) {
            val position = positionInAdapter - 1
            if (!question.isMultiselect) {
                answers.forEachIndexed { index, otherAnswer ->
                    if (index != position) {
                        if (otherAnswer.isSelected) {
                            otherAnswer.isSelected = false
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        // Redraws even when no other answer changed, so the clicked button takes its new style.
        notifyDataSetChanged()
    }

    /**
     * Call this to show the required question in the error colour. The whole list is redrawn so
     * the header rebinds.
     */
    fun checkForErrors(){
        checkForErrors = true
        notifyDataSetChanged()
    }

    private var inflater: LayoutInflater? = null

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_ANSWER_ROW
        }
    }

    // ===== Class that represents the header row in the adapter =====
    class HeaderViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * A required question gets " * " added to its label and shows the required marker. A
         * multi-select question shows the select-all hint.
         */
        fun bind(question: Question) {

            var label = question.label ?: ""
            if (question.required) {
                label += " * "
                containerView.textViewRequiredQuestion.visibility = View.VISIBLE
            } else {
                containerView.textViewRequiredQuestion.visibility = View.GONE
            }
            containerView.textViewQuestion.text = label

            if (question.isMultiselect) {
                containerView.textViewSelectAllApplicable.visibility = View.VISIBLE
            } else {
                containerView.textViewSelectAllApplicable.visibility = View.GONE
            }

            (containerView.layoutParams as FlexboxLayoutManager.LayoutParams).width = MATCH_PARENT
        }
    }

    // ===== Class that represents an answer row in the recyclerview =====
    class RowViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * The button text is set only when the label is non-null.
         */
        fun bind(answer: Answer, answerSelectionListener: (Int, Answer) -> Unit) {
            answer.label?.apply {
                containerView.answerButton.text = this
            }

            matchSelectionState(containerView.answerButton, answer.isSelected)
            containerView.answerButton.setOnClickListener {
                // Flips the flag on the answer object from the answers list, then reports it with
                // the row's current adapterPosition.
                answer.isSelected = !answer.isSelected
                answerSelectionListener(adapterPosition, answer)
            }
        }

        private fun matchSelectionState(button: Button,
                                        isSelected: Boolean) {
            // isSelected sets both the button's selected state and which text appearance style it
            // uses.
            if (isSelected) {
                button.isSelected = true
                TextViewCompat.setTextAppearance(containerView.answerButton, R.style.PreferencesButtonStyleSelected)
            } else {
                button.isSelected = false
                TextViewCompat.setTextAppearance(containerView.answerButton, R.style.PreferencesButtonStyle)
            }
        }
    }
}
