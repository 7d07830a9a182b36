/*
 * Renders a preferences form as a list whose first row is a header and whose remaining rows are
 * questions, each with a horizontal list of answers. Answer taps are forwarded, with their whole
 * question, to the caller's callback. checkForErrors switches on error-coloured titles for
 * unanswered required questions by rebinding every row. getItemViewType and getItemCount both rely
 * on the header sitting at position 0, so question i sits at position i + 1.
 */
package te2.io.userpreferences.sign_up

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvodex.te2.core.model.userpreferences.Preferences
import com.renvodex.te2.core.model.userpreferences.Question

import te2.io.userpreferences.R

class QuestionsAdapter(
    private val context: Context,
    private val preferences: Preferences,
    private val colorTextPrimary: Int,
    private val colorTextError: Int,
    private val preferencesAnswerSelected: (question: Question) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }

    /**
     * Stays false until checkForErrors() is called, and nothing here resets it, so the error
     * colouring persists through later binds.
     */
    private var checkForErrors = false
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var questionTitle: TextView = itemView.findViewById(R.id.question_title)
        var questionMulti: TextView = itemView.findViewById(R.id.question_title_multi)
        var answersRecyclerView: RecyclerView = itemView.findViewById(R.id.recyclerview_answers)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var isRequiredTextView: TextView = itemView.findViewById(R.id.textViewRequiredQuestion)
        var descriptionTitleTextView: TextView = itemView.findViewById(R.id.preferences_title)
        var descriptionTextTextView: TextView = itemView.findViewById(R.id.preferences_subtext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val view = inflater.inflate(R.layout.preferences_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.list_item_questions, parent, false)
            ItemViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        // Adds one row for the header, so three questions give four items.
        return preferences.questions.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // The required marker in the header appears if at least one question is required.
            if (preferences.questions.any { it.required }) {
                holder.isRequiredTextView.visibility = View.VISIBLE
            } else {
                holder.isRequiredTextView.visibility = View.GONE
            }
            // A null or empty title or text leaves whatever the layout already shows; the
            // description text is parsed as HTML and its links are made clickable.
            preferences.descriptionTitle?.let {
                if (it.isNotEmpty()) {
                    holder.descriptionTitleTextView.text = it
                }
            }
            preferences.descriptionText?.let {
                if (it.isNotEmpty()) {
                    holder.descriptionTextTextView.text = Html.fromHtml(it)
                    holder.descriptionTextTextView.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        } else if (holder is ItemViewHolder) {
            // Subtracts one because position 0 is the header.
            val question = preferences.questions[position - 1]

            val questionLabel = if (question.required) {
                "${question.label} *"
            } else {
                question.label
            }

            holder.questionTitle.text = questionLabel

            val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            holder.answersRecyclerView.layoutManager = manager

            // With null answers the adapter is cleared, so a recycled holder does not keep its old one.
            holder.answersRecyclerView.adapter = question.answers?.let { answers ->
                AnswersAdapter(question, answers) { _ ->
                    preferencesAnswerSelected(question)
                }
            }

            // The multiselect hint shows only when this question is multiselect and at least one
            // other question is not; if every question is multiselect, it is hidden on every row.
            if (question.isMultiselect) {
                if (preferences.questions.all { it.isMultiselect }) {
                    holder.questionMulti.visibility = View.GONE
                } else {
                    holder.questionMulti.visibility = View.VISIBLE
                }
            } else {
                holder.questionMulti.visibility = View.GONE
            }

            // The expression none != false is true both when no answer is selected and when
            // answers is null, so a required question with no answers is also flagged.
            if (checkForErrors && question.required && question.answers?.none { it.isSelected } != false) {
                holder.questionTitle.setTextColor(colorTextError)
            } else {
                holder.questionTitle.setTextColor(colorTextPrimary)
            }
        }
    }

    fun checkForErrors() {
        checkForErrors = true
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_ITEM
        }
    }
}
