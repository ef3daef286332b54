/*
 * Shows subclass content under a toolbar with the same fade and slide animations as the
 * bottom-menu variant. The entry transition and the delayed reveal run only when the intent asks
 * for them; the extra defaults to false. onCreate calls initContent so the subclass can set
 * fragment, then places that fragment in the frame. Closing is routed through a final finish that
 * animates the panel away and then applies a fixed exit transition, with no hook for subclasses.
 */
package app.basemenu

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding.ToolbarLoadingBindingBase
import app.ui.base.LocaleActivity
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.general.InnerActivityTopToolbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseMenuActivity : LocaleActivity(),
    InnerActivityTopToolbar.ToolbarListener {

    /**
     * Must be assigned inside initContent; it is read only once, right after that call.
     */
    var fragment: Fragment? = null
    lateinit var baseMenuBinding: ToolbarLoadingBindingBase
    abstract fun initContent()

    /**
     * Fades the toolbar over 500 ms. The toolbar stays VISIBLE afterwards even when faded to alpha
     * 0.
     */
    private fun fadeHeader(show: Boolean) {
        baseMenuBinding.toolbar.visibility = View.VISIBLE
        val fadeAnimator = if (show) {
            ObjectAnimator.ofPropertyValuesHolder(
                baseMenuBinding.toolbar,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
            )
        } else {
            ObjectAnimator.ofPropertyValuesHolder(
                baseMenuBinding.toolbar,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            )
        }
        fadeAnimator.duration = 500
        fadeAnimator.start()
    }

    /**
     * Final, so subclasses cannot change what the toolbar's back button does.
     */
    final override fun onBackButtonClicked() {
        finish()
    }

    /**
     * Final so every close goes through the animation. The toolbar fades from 0 ms, the slide-down
     * starts at 200 ms, and the real finish comes at about 650 ms.
     */
    final override fun finish() {
        lifecycleScope.launch {
            fadeHeader(false)
            delay(200)
            baseMenuBinding.rootLayout.startAnimation(
                AnimationUtils.loadAnimation(
                    this@BaseMenuActivity, R.anim.slide_down
                )
            )
            baseMenuBinding.rootLayout.visibility = View.GONE
            delay(450)
            super.finish()
            this@BaseMenuActivity.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseMenuBinding = ToolbarLoadingBindingBase.inflate(layoutInflater)
        setContentView(baseMenuBinding.root)

        // Unlike the bottom-menu variant this defaults to false. Without the extra, neither the
        // transition nor the delayed slide-up below runs.
        val showActivityAnimation =
            intent.getBooleanExtra("BaseMenuShowAnimation", false)
        if (showActivityAnimation) {
            this.overridePendingTransition(
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            val binding = baseMenuBinding
            // Reveals the root layout with the toolbar fade and slide-up 400 ms after onCreate.
            lifecycleScope.launch {
                delay(400)
                fadeHeader(true)
                binding.rootLayout.visibility = View.VISIBLE
                binding.rootLayout.startAnimation(
                    AnimationUtils.loadAnimation(this@BaseMenuActivity, R.anim.slide_in_up)
                )
            }
        }

        initContent()
        fragment?.also { nonNullFragment ->
            supportFragmentManager.beginTransaction().also { fragmentTransaction ->
                fragmentTransaction.replace(
                    baseMenuBinding.frame.id,
                    nonNullFragment
                )
                fragmentTransaction.commit()
            }
        }
        baseMenuBinding.toolbar.listener = this
        // This variant never shows a toolbar title.
        baseMenuBinding.toolbar.titleText = null
    }
}
