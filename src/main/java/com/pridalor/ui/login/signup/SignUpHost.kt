package com.pridalor.ui.login.signup

/**
 * The screen that holds the sign-up form: the sign-up screen itself or settings.
 */
interface SignUpHost {
    fun hideLoading()
    /**
     * This matches Activity.finish(), so the implementing activities need no extra code for it.
     */
    fun finish()
}
