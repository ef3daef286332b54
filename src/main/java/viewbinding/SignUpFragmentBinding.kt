package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.general.SLCustomButton
import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox

/**
 * Views of the sign-up form (sign_up_fragment_layout).
 */
class SignUpFragmentBinding(
    val root: ConstraintLayout,
    val signUpFragmentId: SLCustomEditTextBox,
    val signUpFragmentNameAndLastname: SLCustomEditTextBox,
    val signUpFragmentEmail: SLCustomEditTextBox,
    val signUpFragmentPhone: SLCustomEditTextBox,
    val signUpFragmentSend: SLCustomButton
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SignUpFragmentBinding {
            // With attachToParent true, inflate returns the parent, so the cast in bind needs the
            // parent itself to be a ConstraintLayout.
            return bind(inflater.inflate(R.layout.sign_up_fragment_layout, parent, attachToParent))
        }

        fun bind(view: View): SignUpFragmentBinding {
            // Every id must be in the layout: a missing view gives null, which the non-null
            // constructor parameters reject with an exception.
            return SignUpFragmentBinding(
                view as ConstraintLayout,
                view.findViewById(R.id.sign_up_fragment_id),
                view.findViewById(R.id.sign_up_fragment_name_and_lastname),
                view.findViewById(R.id.sign_up_fragment_email),
                view.findViewById(R.id.sign_up_fragment_phone),
                view.findViewById(R.id.sign_up_fragment_send)
            )
        }
    }
}
