/*
 * Hosts a ReadMoreFragment in a bottom-menu activity with a close button, and reads the Update
 * passed in the launching intent under the "updateData" key into updateData.
 */
package com.pridalor.ui.dashboard.home.readMore

import android.os.Build
import android.os.Bundle
import app.basemenu.BaseBottomMenuActivity
import com.pridalor.R
import readmore.ReadMoreFragment
import app.chat.response.Update

class UpdateReadMoreActivity : BaseBottomMenuActivity() {
    override fun initContent() {
        fragment = ReadMoreFragment()
        toolbarTitle = getString(R.string.update_read_more_toolbar_title)
    }

    var updateData: Update? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showCloseButton()

        // The class-typed overload exists only from Android 13 (TIRAMISU), so older versions use
        // the deprecated untyped one.
        updateData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("updateData", Update::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("updateData")
        }
    }
}
