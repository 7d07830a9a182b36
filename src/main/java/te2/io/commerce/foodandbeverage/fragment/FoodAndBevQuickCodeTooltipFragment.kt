/*
 * Bottom sheet that shows the quick-code tooltip layout and closes itself when its dismiss text is
 * tapped; it takes no arguments and holds no state.
 */
package te2.io.commerce.foodandbeverage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import te2.io.commerce.R

class FoodAndBevQuickCodeTooltipFragment: BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_food_and_bev_quick_code_tooltip, container, false)
        // dismiss() closes this bottom sheet; no result is passed back to the caller.
        view.findViewById<TextView>(R.id.quick_code_tooltip_dismiss).setOnClickListener {
            dismiss()
        }
        return view
    }
}
