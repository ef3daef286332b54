package com.pridalor.ui.settings

import app.basemenu.BaseBottomMenuActivity

/**
 * The settings screen (its content comes with the settings issue).
 */
class SLSettingsActivity : BaseBottomMenuActivity() {
    override fun initContent() {
    }
}
