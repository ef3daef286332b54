package viewbinding

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridalor.R

/**
 * Views of the launcher's splash screen (activity_login).
 */
class ActivityLoginBinding(val root: ConstraintLayout) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityLoginBinding {
            // Inflated with no parent and not attached.
            return bind(inflater.inflate(R.layout.activity_login, null, false))
        }

        fun bind(view: View): ActivityLoginBinding {
            // Throws ClassCastException unless the layout's root is a ConstraintLayout.
            return ActivityLoginBinding(view as ConstraintLayout)
        }
    }
}
