package com.pridalor.ui.login.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.auth.model.GetUserDetailsData
import app.basemenu.BaseBottomMenuActivity
import app.prefs.SerializableExtras
import app.prefs.SessionStore
import app.signup.EmailWatcher
import app.signup.FullNameWatcher
import app.signup.IdNumberWatcher
import app.signup.PhoneWatcher
import app.signup.SignUpViewModel
import app.ui.listeners2.ScreenClickListener
import viewbinding.SignUpFragmentBinding

/**
 * The sign-up form: ID number, full name, e-mail and phone. Opened after onboarding (auth), from
 * settings to sign up (settingsAuth, "SignUpType" 1) or to edit the stored details (settingsUpdate,
 * "SignUpType" 2, prefilled from "registeredUserData").
 */
class SignUpFragment : Fragment() {

    val viewModel: SignUpViewModel by viewModels()

    private lateinit var signUpBinding: SignUpFragmentBinding

    /** Fragment.getHost() is final, hence the other JVM name. */
    @get:JvmName("getSignUpHost")
    val host: SignUpHost
        get() = requireActivity() as SignUpHost

    fun getBinding(): SignUpFragmentBinding = signUpBinding

    /**
     * Both hosts extend BaseBottomMenuActivity; any other host makes this cast throw.
     */
    fun getSignUpActivity(): BaseBottomMenuActivity = requireActivity() as BaseBottomMenuActivity

    /** Called by the field watchers once the view model holds the new text; the form has nothing else to refresh. */
    fun onInputChanged() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        signUpBinding = SignUpFragmentBinding.inflate(inflater, container, false)
        return signUpBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments and a missing SignUpType key both give type 0.
        viewModel.entryPoint = SignUpViewModel.Origin.fromType(arguments?.getInt("SignUpType") ?: 0)

        with(signUpBinding) {
            // Only editing prefills. The ID and name come from the session, and the ID is locked.
            // E-mail and phone come from the passed details and stay null without them.
            if (viewModel.entryPoint == SignUpViewModel.Origin.settingsUpdate) {
                val details = SerializableExtras.getRegisteredUserData(arguments) as GetUserDetailsData?
                viewModel.userId = SessionStore.Session.getDeviceUserId()
                viewModel.username = SessionStore.Session.getDeviceUserName()
                viewModel.email = details?.userEmailAddress
                viewModel.phone = details?.userPhoneNumber
                signUpFragmentId.setBoxText(viewModel.userId)
                signUpFragmentId.setIsEnabledEditing(false)
                signUpFragmentNameAndLastname.setBoxText(viewModel.username)
                signUpFragmentEmail.setBoxText(viewModel.email)
                signUpFragmentPhone.setBoxText(viewModel.phone)
            }

            // The watchers are added after prefilling, so setting the stored text does not reach
            // them.
            signUpFragmentId.customEditText.addTextChangedListener(IdNumberWatcher(signUpFragmentId, this@SignUpFragment))
            signUpFragmentNameAndLastname.customEditText.addTextChangedListener(FullNameWatcher(signUpFragmentNameAndLastname, this@SignUpFragment))
            signUpFragmentEmail.customEditText.addTextChangedListener(EmailWatcher(signUpFragmentEmail.customEditText, this@SignUpFragment, signUpFragmentEmail))
            signUpFragmentPhone.customEditText.addTextChangedListener(PhoneWatcher(signUpFragmentPhone.customEditText, this@SignUpFragment, signUpFragmentPhone))

            // The send button is wired last, once every field has its watcher.
            signUpFragmentSend.setOnClickListener(ScreenClickListener(this@SignUpFragment, 21))
        }
    }
}
