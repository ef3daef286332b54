/*
 * Shows the login layout, then routes to the next screen after a short pause. onCreate reads
 * optional notification extras. When a page name or website URL is present, it saves them as a
 * DeepLinkData in the application cache and broadcasts them before the layout is set. onStart
 * waits 1.5 seconds and then reads three stored preferences to pick terms, onboarding or
 * dashboard. Before leaving for onboarding or the dashboard, it fetches tokens first if none are
 * stored.
 */
package com.pridalor.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.deeplink.DeepLinkData
import app.ui.base.LocaleActivity
import com.pridalor.R
import com.pridalor.SLApplication
import com.pridalor.elroDor.ElroDor
import com.pridalor.ui.dashboard.DashboardActivity
import com.pridalor.ui.login.onBoarding.OnBoardingActivity
import app.prefs.SessionStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loginui.LoginViewModel
import viewbinding.ActivityLoginBinding

class LoginActivity : LocaleActivity()
{
    /**
     * Activity-scoped; only its sendUpdateAppDetailsRequest is used here, while sendGetTokens is
     * called on LoginViewModel itself rather than on this instance.
     */
    val viewModel: LoginViewModel by viewModels()

    /**
     * Assigned in onCreate before setContentView, so it is ready before any later lifecycle
     * callback.
     */
    lateinit var binding : ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)

        // With no extras, all three values are null and no deep link is recorded.
        val pageName = intent.extras?.getString("pageName")
        val reportId = intent.extras?.getString("reportId")
        val webSiteUrl = intent.extras?.getString("webSiteUrl")

        // A reportId alone does not trigger this. For example, only pageName "x" logs "x", "null",
        // "null" and stores a DeepLinkData whose other two fields are null.
        if(pageName != null || webSiteUrl != null)
        {
            ElroDor.Logger.log("FCMNotificationsService", getString(R.string.notification_with_data_shake_log, pageName ?: "null", reportId ?: "null", webSiteUrl ?: "null"), ElroDor.LogType.Notification)

            // The same notification data is stored and broadcast
            val deepLinkData = DeepLinkData(pageName, reportId, webSiteUrl)
            SLApplication.appCache.root = deepLinkData
            SLApplication.deepLinkBroadcaster.sendDeepLinkData(deepLinkData)
        }

        setContentView(binding.root)
    }

    override fun onStart()
    {
        super.onStart()

        // Launched in lifecycleScope, so destroying the activity during the delay cancels it and
        // no navigation happens.
        lifecycleScope.launch {

            delay(1500L)

            // Route by terms acceptance, onboarding state and stored refresh token
            if(!SessionStore.prefs.getBoolean("ACCEPTED_TERMS", false))
            {
                // The terms path neither fetches tokens nor sends app details; finish() keeps this
                // screen out of the back stack.
                startActivity(Intent(this@LoginActivity, SLTermsOfServiceActivity::class.java))
                finish()
            }
            else
            {
                if(!SessionStore.prefs.getBoolean("OnBoardingShown", false))
                {
                    if(SessionStore.prefs.getString("REFRESH_TOKEN", null) == null)
                    {
                        // Navigation happens only inside this callback, so leaving this screen
                        // depends on the callback being invoked.
                        LoginViewModel.sendGetTokens {
                            viewModel.sendUpdateAppDetailsRequest()
                            startActivity(Intent(this@LoginActivity, OnBoardingActivity::class.java))
                            finish()
                        }
                    }
                    else
                    {
                        // With a stored refresh token, the app-details request and navigation run
                        // immediately.
                        viewModel.sendUpdateAppDetailsRequest()
                        startActivity(Intent(this@LoginActivity, OnBoardingActivity::class.java))
                        finish()
                    }
                }
                else
                {
                    if(SessionStore.prefs.getString("REFRESH_TOKEN", null) == null)
                    {
                        LoginViewModel.sendGetTokens {
                            viewModel.sendUpdateAppDetailsRequest()
                            startActivity(Intent(this@LoginActivity, DashboardActivity::class.java))
                            finish()
                        }
                    }
                    else
                    {
                        viewModel.sendUpdateAppDetailsRequest()
                        startActivity(Intent(this@LoginActivity, DashboardActivity::class.java))
                        finish()
                    }

                }
            }

        }
    }
}
