/*
 * Shows each answer of a question as a button in a RecyclerView list, and keeps each answer's
 * selection state on the Answer objects themselves. onCreateViewHolder inflates a row, and
 * onBindViewHolder gives that row's Answer to ViewHolder.bind together with a click listener. A
 * click flips answer.isSelected. For a single-select question it then clears every other entry in
 * question.answers. It then calls the supplied callback and rebinds all rows, so each button's
 * style matches the updated flags.
 */
package te2.io.userpreferences.sign_up

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.te2.core.model.userpreferences.Answer
import com.renvodex.te2.core.model.userpreferences.Question
import te2.io.userpreferences.R

class AnswersAdapter constructor(
    private var question: Question,
    private var answers: List<Answer>,
    private val preferencesAnswerClicked: (Answer) -> Unit
) : RecyclerView.Adapter<AnswersAdapter.ViewHolder>() {

    /**
     * Created from the first parent's context and reused for every later row.
     */
    private lateinit var inflater: LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (!::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }

        val view = inflater.inflate(R.layout.list_item_answers, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = answers.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val answer = answers[position]
        // Order matters: other answers are cleared before the callback runs, so the callback sees
        // the final selection, and notifyDataSetChanged rebinds every row so styles follow the
        // changed flags.
        holder.bind(answer, answerChangedListener = {
            if (!question.isMultiselect) {
                deselectAllExcept(answer)
            }
            preferencesAnswerClicked(answer)
            notifyDataSetChanged()
        })
    }

    private fun deselectAllExcept(answer: Answer) {
        // Answers are matched by key. For answers A, B and C with B clicked, A and C become false
        // and B keeps the value set by the click. The !! throws if question.answers is null.
        question.answers!!.filterNot { it.key == answer.key }.forEach {
            it.isSelected = false
        }
    }

    class ViewHolder constructor(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {


        var answerButton: Button = itemView.findViewById(R.id.btn_answer)

        fun bind(answer: Answer, answerChangedListener: () -> Unit) {
            answerButton.text = answer.label

            if (answer.isSelected) {
                selectButton()
            } else {
                deselectButton()
            }

            answerButton.setOnClickListener {
                // The new value is the inverse of the button's current state, which bind set from
                // answer.isSelected, so a selected answer becomes deselected and the reverse.
                answer.isSelected = !answerButton.isSelected
                answerChangedListener()
            }
        }

        private fun selectButton() {
            answerButton.isSelected = true
            answerButton.setTextAppearance(answerButton.context, R.style.PreferencesButtonStyleSelected)
        }

        private fun deselectButton() {
            answerButton.isSelected = false
            answerButton.setTextAppearance(answerButton.context, R.style.PreferencesButtonStyle)
        }
    }
}
