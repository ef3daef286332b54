/*
 * Provides a fragment whose view is the root of a SettingsFragmentBaseBinding inflated in
 * onCreateView.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pridalor.R
import app.databinding.SettingsFragmentBaseBinding

class SettingNavFragment: Fragment() {

    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsFragmentBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // generated for R.layout.setting_nav_fragment_layout
        binding = SettingsFragmentBaseBinding.inflate(layoutInflater)


        return binding.root
    }


}
