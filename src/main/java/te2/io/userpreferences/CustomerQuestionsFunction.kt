/*
 * Converts a nullable screen flow into its list of questions through UserPreferencesModule, and
 * returns null when no screen flow is given.
 */
package te2.io.userpreferences

import androidx.arch.core.util.Function
import com.renvodex.te2.core.model.userpreferences.Question
import te2.io.userpreferences.models.ScreenFlow

 internal object CustomerQuestionsFunction : Function<ScreenFlow?, List<Question>?> {
     override fun apply(input: ScreenFlow?): List<Question>? {
         return if (input != null) UserPreferencesModule.convertScreenFlowToQuestions(input) else null
     }
}
