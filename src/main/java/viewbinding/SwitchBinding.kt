package viewbinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridalor.R

/**
 * Views of the text switch (sl_custom_text_decsion_buttons).
 */
class SwitchBinding(
    val root: ConstraintLayout,
    val reportFilterFragmentSpinnerTitleLeft: TextView,
    val reportFilterFragmentSpinnerTitleRight: TextView,
    val reportFilterFragmentSpinnerTitleStart: TextView
) {
    companion object {
        fun bind(view: View): SwitchBinding {
            // The root must be a ConstraintLayout, and all three titles must be found by these
            // ids, or the non-null parameters throw.
            return SwitchBinding(
                view as ConstraintLayout,
                view.findViewById(R.id.report_filter_fragment_spinner_title_left),
                view.findViewById(R.id.report_filter_fragment_spinner_title_right),
                view.findViewById(R.id.report_filter_fragment_spinner_title_start)
            )
        }
    }
}
