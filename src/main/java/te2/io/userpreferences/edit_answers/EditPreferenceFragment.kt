/*
 * Shows one preference question's answers in a wrapping flexbox list and lets the shopper change
 * them. On Done it either hands the answers to the view model or marks the invalid ones. The
 * question arrives through the arguments that newInstance sets, and the view model's one-shot
 * discard event pops the screen.
 */
package te2.io.userpreferences.edit_answers

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.renvodex.te2.core.model.userpreferences.Question
import te2.io.userpreferences.R

/**
 * The screen that edits one question's answers from the account's
 * preferences list ([EditAnswersAdapter], [EditPreferenceViewModel]). Done posts the answers when they are valid;
 * the view model's dismiss event closes the screen.
 */
class EditPreferenceFragment : Fragment() {

    private val viewModel: EditPreferenceViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.edit_preferences_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The double bang throws when the fragment was built without newInstance, since only that
        // sets ARG_QUESTION.
        val question = requireArguments().getParcelable<Question>(ARG_QUESTION)!!
        viewModel.initQuestion(question)
        // Resolves the theme's colorError to a color int, which the adapter uses to mark answers
        // in error.
        val errorColor = TypedValue().also { requireActivity().theme.resolveAttribute(R.attr.colorError, it, true) }.data
        val adapter = EditAnswersAdapter(question, errorColor) {}
        view.findViewById<RecyclerView>(R.id.edit_answers_recycler_view).apply {
            layoutManager = FlexboxLayoutManager(context)
            this.adapter = adapter
        }
        view.findViewById<View>(R.id.edit_preferences_done_button).setOnClickListener {
            if (viewModel.isAnswersValid(adapter.answers)) viewModel.onDoneSelected(adapter.answers) else adapter.checkForErrors()
        }
        viewModel.editPreferencesDiscardChanges.observe(viewLifecycleOwner) {
            // contentIfNotHandled yields the event only once, so an event that is observed again
            // after the view is recreated does not pop the back stack a second time.
            it.contentIfNotHandled?.let { parentFragmentManager.popBackStack() }
        }
    }

    companion object {
        const val TAG = "EditPreferenceFragment"
        private const val ARG_QUESTION = "question"

        @JvmStatic
        fun newInstance(question: Question) = EditPreferenceFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_QUESTION, question) }
        }
    }
}
