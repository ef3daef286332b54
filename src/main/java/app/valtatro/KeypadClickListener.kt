package app.valtatro

import android.view.View
import keypad.KeypadKey
import keypad.KeypadKeyType

/**
 * A keypad key: the erase key removes the last character, a number key adds its digit while the
 * plate holds fewer than 8 characters.
 */
class KeypadClickListener(private val adapter: KeyboardAdapter, private val key: KeypadKey) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = adapter.viewModel
        if (key.type == KeypadKeyType.ERASE) {
            if (viewModel.licensePlate.isNotEmpty()) viewModel.licensePlate = viewModel.licensePlate.dropLast(1)
        } else if (viewModel.licensePlate.length < 8) {
            viewModel.licensePlate += key.num
        }
    }
}
