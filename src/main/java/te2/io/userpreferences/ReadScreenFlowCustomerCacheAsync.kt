/*
 * Sets the customer LiveData synchronously from the ref's element, so it must run on the main
 * thread.
 */
package te2.io.userpreferences

import kotlin.jvm.internal.Ref
import te2.io.userpreferences.models.ScreenFlow

private fun publishCustomerScreenFlow(screenFlowCustomerData: Ref.ObjectRef<ScreenFlow?>) {
    UserPreferencesRepository.customerScreenFlowMutableLiveData.value = screenFlowCustomerData.element
}
