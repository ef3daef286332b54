package app.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.general.SLCustomButton
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun inflateGoesThroughTheMapperToTheLayoutsBinding() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = GeneralPopupBaseBinding.inflate(inflater)

        // inflate must come back with the generated Impl class, reached through the data binding
        // mapper.
        assertTrue(binding is GeneralPopupBindingImpl)
        assertTrue(binding.button is SLCustomButton)
        assertSame(binding.button, binding.root.findViewById(R.id.general_popup_button))
        // getBinding returns the same object only if the binding was registered on its root view.
        assertSame(binding, DataBindingUtil.getBinding<GeneralPopupBaseBinding>(binding.root))
    }
}
