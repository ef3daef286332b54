package app.signup

import android.os.Looper
import android.widget.TextView
import com.pridalor.BuildConfig
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox
import com.pridalor.ui.login.signup.SignUpActivity
import com.pridalor.ui.login.signup.SignUpFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.net.URI

/** The sign-up form's checks on submit (ScreenClickListener kind 21). */
@RunWith(RobolectricTestRunner::class)
class SignUpValidationTest {
    /**
     * Focuses the field before setting its text, as a user typing into it would.
     */
    private fun SLCustomEditTextBox.type(text: String) {
        customEditText.requestFocus()
        customEditText.setText(text)
    }

    private fun SLCustomEditTextBox.errorShown() = findViewById<TextView>(R.id.sl_custom_edittext_error_text).isShown

    @Test
    fun emptyNameAndBadIdAreMarkedAndNothingIsSent() {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.first { it is SignUpFragment } as SignUpFragment
        val b = fragment.getBinding()
        // The name stays empty and this ID is expected to be rejected. Email and phone are valid,
        // so only two errors should show.
        b.signUpFragmentId.type("123456789")
        b.signUpFragmentEmail.type("dana@example.com")
        b.signUpFragmentPhone.type("0522345678")

        // No backend runs here. The test binds the app's server port itself, so any request the
        // click sent would connect to this socket. The 3 s timeout bounds the wait.
        val server = ServerSocket(URI(BuildConfig.BASE_URL).port).apply { soTimeout = 3000 }
        b.signUpFragmentSend.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(b.signUpFragmentNameAndLastname.errorShown())
        assertTrue(b.signUpFragmentId.errorShown())
        assertFalse(b.signUpFragmentEmail.errorShown())
        assertFalse(b.signUpFragmentPhone.errorShown())
        // Nothing reaches the server's port.
        assertThrows(SocketTimeoutException::class.java) { server.accept() }
        // Closing frees the port for the tests that start a backend on it.
        server.close()
    }
}
