package com.pridalor.ui.settings

import app.basemenu.BaseBottomMenuActivity
import app.settings.SettingNavFragment
import com.pridalor.ui.login.signup.SignUpHost

/**
 * Settings: the main list, sign-up / my details and contact us, in one navigation graph.
 */
class SLSettingsActivity : BaseBottomMenuActivity(), SignUpHost {

    override fun initContent() {
        // A single navigation fragment carries every settings screen.
        fragment = SettingNavFragment()
    }

    override fun hideLoading() {
        baseBottomMenuBinding.loadingView.hideProgress()
    }

    /** Back from an inner screen returns to the main list; from the main list it closes settings. */
    override fun onBackButtonClicked() {
        // Going through the dispatcher lets the navigation host pop an inner screen before the
        // activity closes.
        onBackPressedDispatcher.onBackPressed()
    }
}
