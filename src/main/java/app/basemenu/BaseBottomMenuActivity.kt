/*
 * Hosts subclass content in a slide-up panel with a fading top toolbar. onCreate inflates the
 * shared layout and calls initContent, where a subclass sets fragment and toolbarTitle. It then
 * places that fragment in the frame and wires the toolbar. Entry and exit share one timeline: the
 * panel appears 400 ms after onCreate, and every finish call is routed through an animated close.
 * That close runs the onPreFinish and playSlideTransition hooks around the real finish. The
 * toolbar's back button ends up in the same finish path.
 */
package app.basemenu

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding.BottomMenuFragmentBindingBase
import app.ui.base.LocaleActivity
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.general.InnerActivityTopToolbar
import com.pridalor.ui.settings.SLSettingsActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseBottomMenuActivity : LocaleActivity(),
    InnerActivityTopToolbar.ToolbarListener {

    /**
     * Only read once, right after initContent in onCreate, so it must be assigned there. Assigning
     * it later does not change what the frame shows.
     */
    var fragment: Fragment? = null
    lateinit var baseBottomMenuBinding: BottomMenuFragmentBindingBase
    /**
     * Copied to the toolbar at the end of onCreate, so it must be set inside initContent to take
     * effect.
     */
    var toolbarTitle: String? = null
    abstract fun initContent()

    /**
     * Runs after the exit animations have had 650 ms, immediately before the activity really
     * finishes.
     */
    open fun onPreFinish() {}

    /**
     * Called right after super.finish() so the transition applies to this activity's exit.
     * Subclasses can override it to change or drop that transition.
     */
    open fun playSlideTransition() {
        this.overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    fun showBackButton() {
        baseBottomMenuBinding.toolbar.setBackButtonImage(R.drawable.toolbar_back_icon)
    }

    fun showCloseButton() {
        baseBottomMenuBinding.toolbar.setBackButtonImage(R.drawable.read_more_update_x)
    }

    /**
     * The property toolbarTitle already produces a JVM setter setToolbarTitle(String?), and this
     * method would clash with it, so it is exported under another JVM name.
     */
    @JvmName("showToolbarTitle")
    fun setToolbarTitle(title: String) {
        baseBottomMenuBinding.titleText.visibility = View.VISIBLE
        baseBottomMenuBinding.headerView.visibility = View.VISIBLE
        baseBottomMenuBinding.titleText.text = title
    }

    protected fun stopLoading() {
        baseBottomMenuBinding.loadingView.hideProgress()
    }

    /**
     * The toolbar is made visible first so a fade-in can be seen. After a fade-out it stays
     * VISIBLE with alpha 0.
     */
    private fun fadeHeader(show: Boolean) {
        baseBottomMenuBinding.toolbar.visibility = View.VISIBLE
        val fadeAnimator = if (show) {
            ObjectAnimator.ofPropertyValuesHolder(
                baseBottomMenuBinding.toolbar,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
            )
        } else {
            ObjectAnimator.ofPropertyValuesHolder(
                baseBottomMenuBinding.toolbar,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            )
        }
        fadeAnimator.duration = 500
        fadeAnimator.start()
    }

    override fun onBackButtonClicked() {
        finish()
    }

    /**
     * Final so every close goes through this sequence. The toolbar fade starts at 0 ms, the panel
     * slide-down starts at 200 ms, and the real finish happens at about 650 ms.
     */
    final override fun finish() {
        lifecycleScope.launch {
            fadeHeader(false)
            delay(200)
            baseBottomMenuBinding.rootLayout.startAnimation(
                AnimationUtils.loadAnimation(
                    this@BaseBottomMenuActivity, R.anim.slide_down
                )
            )
            baseBottomMenuBinding.rootLayout.visibility = View.GONE
            // Gives the slide-down animation time to play before the activity is finished.
            delay(450)
            onPreFinish()
            super.finish()
            playSlideTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseBottomMenuBinding = BottomMenuFragmentBindingBase.inflate(layoutInflater)
        setContentView(baseBottomMenuBinding.root)

        // Defaults to true, so the entry transition plays unless the caller explicitly passes
        // false.
        val showActivityAnimation =
            intent.getBooleanExtra("BaseBottomMenuShowAnimation", true)
        if (showActivityAnimation) {
            this.overridePendingTransition(
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }

        // For other subclasses the header only becomes visible when setToolbarTitle is called.
        if (this is SLSettingsActivity) {
            baseBottomMenuBinding.headerView.visibility = View.VISIBLE
        }

        val binding = baseBottomMenuBinding
        // The root layout is made visible only here, 400 ms after onCreate, together with the
        // toolbar fade-in and slide-up. Until then the content stays hidden.
        lifecycleScope.launch {
            delay(400)
            fadeHeader(true)
            binding.rootLayout.visibility = View.VISIBLE
            binding.rootLayout.startAnimation(
                AnimationUtils.loadAnimation(this@BaseBottomMenuActivity, R.anim.slide_in_up)
            )
        }

        initContent()
        // A null fragment is allowed; the frame then stays empty.
        fragment?.also { nonNullFragment ->
            supportFragmentManager.beginTransaction().also { fragmentTransaction ->
                fragmentTransaction.replace(
                    baseBottomMenuBinding.frame.id,
                    nonNullFragment
                )
                fragmentTransaction.setPrimaryNavigationFragment(nonNullFragment)
                fragmentTransaction.commit()
            }
        }
        // Makes the toolbar's back button call onBackButtonClicked, which leads into the animated
        // finish.
        baseBottomMenuBinding.toolbar.listener = this
        baseBottomMenuBinding.toolbar.titleText = toolbarTitle
    }
}
