package com.pridalor.ui.login.signup

import android.content.Intent
import app.basemenu.BaseBottomMenuActivity
import com.pridalor.R
import com.pridalor.ui.dashboard.DashboardActivity

/**
 * Sign-up after onboarding; whether the form is sent or left, the dashboard comes next.
 */
class SignUpActivity : BaseBottomMenuActivity(), SignUpHost {

    override fun initContent() {
        fragment = SignUpFragment()
        // Toolbar and header name the screen, as settings does.
        val title = getString(R.string.sign_up_title)
        toolbarTitle = title
        setToolbarTitle(title)
    }

    override fun hideLoading() {
        // The loading view belongs to the base menu layout, which settings shares.
        baseBottomMenuBinding.loadingView.hideProgress()
    }

    /**
     * This runs before finishing, so the dashboard starts whether the form was sent or left.
     */
    override fun onPreFinish() {
        startActivity(Intent(this, DashboardActivity::class.java))
    }
}
