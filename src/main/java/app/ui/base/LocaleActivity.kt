/*
 * Forces the Hebrew locale ("iw") on every activity built on this class. It does so twice: first
 * by attaching a base context built from a locale-specific configuration, then after creation by
 * updating the live resources configuration.
 */
package app.ui.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.pridalor.R
import java.util.Locale

/**
 * Extend this Activity so the app's language always stays Hebrew
 */
open class LocaleActivity : BaseBroadcastActivity() {

  final override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
    super.applyOverrideConfiguration(overrideConfiguration)
  }

  final override fun attachBaseContext(newBase: Context?) {
    val newLocale = Locale("iw")
    Locale.setDefault(newLocale)
    val configuration = Configuration(newBase?.resources?.configuration)
    configuration.setLocale(newLocale)
    val context = newBase?.createConfigurationContext(configuration)
    // If newBase is null, no context is created, so the original null base is passed on unchanged.
    super.attachBaseContext(context ?: newBase)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setTheme(R.style.Theme_Pridalor)
    val locale = Locale("iw")
    Locale.setDefault(locale)
    val config: Configuration = resources.configuration
    config.setLocale(locale)
    applicationContext.createConfigurationContext(config)
  }

}
