/*
 * Shows a list of user preferences, one row each with a title, a value and an edit control.
 * setData swaps in a whole new list and redraws every row. Tapping a row's edit control passes
 * that preference's question to the callback given in the constructor.
 */
package te2.io.userpreferences.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvodex.te2.core.model.userpreferences.Question
import com.renvodex.te2.core.model.userpreferences.UserPreference

import te2.io.userpreferences.R

/**
 * preferencesEditClicked receives the Question of the row whose edit control was tapped.
 */
class UserPreferencesAdapter (
    private val preferencesEditClicked: (Question) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var userPreferences: List<UserPreference> = emptyList()

    /**
     * Keeps the given list itself and redraws all rows, since there is no per-item diff.
     */
    fun setData(userPreferences: List<UserPreference>){
        this.userPreferences = userPreferences
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.preferences_item_view, parent, false)
        return UserPreferencesViewHolder(view)
    }

    override fun getItemCount(): Int {
        return userPreferences.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is UserPreferencesViewHolder){
            val preference = userPreferences[position]
            // A null title or value becomes empty text, so a recycled row never keeps text from
            // the preference it showed before.
            holder.bind(preference.preferenceTitle ?: "", preference.preferenceValue ?: "")
            // The listener is set again on each bind, so a recycled row reports its current
            // preference and not an earlier one.
            holder.preferencesEdit.setOnClickListener {
                preferencesEditClicked(preference.question)
            }
        }
    }

    /**
     * Looks up the three row views once, when the holder is created, instead of on every bind.
     */
    class UserPreferencesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val preferencesTitle: TextView = itemView.findViewById(R.id.user_preferences_item_title)
        private val preferencesValue: TextView = itemView.findViewById(R.id.user_preferences_item_preference)
        val preferencesEdit: TextView = itemView.findViewById(R.id.user_preferences_item_edit)

        fun bind(title: String, preferenceValue: String){
            preferencesTitle.text = title
            preferencesValue.text = preferenceValue
        }
    }
}
