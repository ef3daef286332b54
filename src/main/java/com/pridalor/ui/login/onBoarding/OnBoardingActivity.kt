package com.pridalor.ui.login.onBoarding

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.databinding.LayoutViewRefs
import app.onboarding.ChildrenViewModel
import app.ui.base.LocaleActivity
import app.ui.listeners.ActionClickListener
import app.ui.listeners2.ScreenClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.general.SLCustomButton

/**
 * Pages through the onboarding items; skip jumps to the last page, continue goes on to sign-up.
 */
class OnBoardingActivity : LocaleActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    val childrenViewModel: Lazy<ChildrenViewModel> = viewModels()

    lateinit var binding: LayoutViewRefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.on_boarding_activity)

        // Views are looked up only after setContentView, and the argument order must match
        // LayoutViewRefs' constructor.
        binding = LayoutViewRefs(
            findViewById(R.id.on_boarding_layout),
            findViewById<ImageView>(R.id.on_boarding_logo),
            findViewById<ConstraintLayout>(R.id.on_boarding_root),
            findViewById<SLCustomButton>(R.id.on_boarding_continue),
            findViewById<ConstraintLayout>(R.id.on_boarding_bottom),
            findViewById<TextView>(R.id.on_boarding_title),
            findViewById<TextView>(R.id.on_boarding_skip),
            findViewById<TabLayout>(R.id.on_boarding_dots),
            findViewById<ViewPager2>(R.id.on_boarding_pager)
        )

        val children = childrenViewModel.value.childrenData
        // The cast relies on previewView being the ViewPager2 passed in above.
        val pager = binding.previewView as ViewPager2
        pager.adapter = OnBoardingAdapter(children)
        // The title sits outside the pages, so it follows the selected page. The adapter uses the
        // same list, so position is always a valid index.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.titleText.text = children[position].title
            }
        })
        // The configure block is empty because the tabs are only dots, one per page, with no text.
        TabLayoutMediator(binding.recordingButton as TabLayout, pager) { _, _ -> }.attach()

        binding.subtitleText.setOnClickListener(ActionClickListener(DEFAULT_VALUE, binding, this))
        binding.secondOverlay.setOnClickListener(ScreenClickListener(this, 20))
    }
}
