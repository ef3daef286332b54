package com.pridalor.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.SettingsMainBaseBinding
import app.settings.SettingsViewModel
import app.settings.mainSetup
import com.pridalor.R
import kotlinx.coroutines.launch

/**
 * The main settings list: identify / my details, the four toggles and contact us.
 */
class SettingsMainFragment : Fragment() {

    val viewModel: SettingsViewModel by viewModels()

    lateinit var binding: SettingsMainBaseBinding

    /** Set while the notifications switch is reverted by code, so the change is not sent again. */
    var skipToggleListener = false

    /**
     * The cast throws unless the fragment is hosted by SLSettingsActivity.
     */
    val baseActivity: SLSettingsActivity
        get() = requireActivity() as SLSettingsActivity

    /** What the settings coroutines ask of the screen that holds this list. */
    val settingsHost: SettingsMainFragment
        get() = this

    /**
     * This gives callers outside the class the binding in function form.
     */
    fun binding(): SettingsMainBaseBinding = binding

    /** After moving to an inner screen the toolbar offers back instead of close. */
    fun onNavigated() {
        baseActivity.showBackButton()
    }

    fun onRequestFinished() {
        // Hides the shared loading view once a settings request has returned.
        baseActivity.hideLoading()
    }

    fun setToolbarTitle(title: String) {
        baseActivity.setToolbarTitle(title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.settings_main_fragment_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup suspends, so it runs in a coroutine tied to this fragment's lifecycle and is
        // cancelled when the fragment is destroyed.
        lifecycleScope.launch { mainSetup(binding) }
    }
}
