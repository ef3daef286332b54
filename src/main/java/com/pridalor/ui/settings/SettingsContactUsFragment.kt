package com.pridalor.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.SettingsArrowItemsBaseBinding
import app.ui.listeners2.ScreenClickListener
import com.pridalor.R

/**
 * Contact us: the e-mail row writes to the help desk.
 */
class SettingsContactUsFragment : Fragment() {

    /**
     * This is valid from onCreateView on; reading it earlier throws.
     */
    lateinit var binding: SettingsArrowItemsBaseBinding

    /**
     * The cast throws unless the fragment is hosted by SLSettingsActivity.
     */
    val settingsActivity: SLSettingsActivity
        get() = requireActivity() as SLSettingsActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.settings_contact_us_fragment_layout, container, false)
        // The listener is set on the freshly inflated row, before the view is returned.
        binding.firstArrowItem.setOnClickListener(ScreenClickListener(this, 22))
        return binding.root
    }
}
