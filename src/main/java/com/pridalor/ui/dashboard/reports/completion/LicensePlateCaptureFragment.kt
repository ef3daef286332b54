package com.pridalor.ui.dashboard.reports.completion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.LicensePlateCaptureBinding
import app.valtatro.KeyboardAdapter
import app.valtatro.LicensePlateCaptureClickListener
import app.valtatro.LicensePlateTextObserver
import app.valtatro.LicensePlateTopBarCollector
import app.valtatro.ReportBaseFragment
import kotlinx.coroutines.launch

/**
 * Takes the licence plate on a keypad; save looks the car up and opens the final-stage dialog.
 */
class LicensePlateCaptureFragment : ReportBaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView; the !! uses throw outside that span.
     */
    private var binding: LicensePlateCaptureBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LicensePlateCaptureBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun setUpViews() {
        binding!!.apply {
            // Keypad keys are laid out three per row.
            keypad.layoutManager = GridLayoutManager(requireContext(), 3)
            keypad.adapter = KeyboardAdapter(viewModel.numberPadKeys, slValtaTroActivity, viewModel)
            // Observed with viewLifecycleOwner, so each new view gets one observer and the old one
            // is removed with its view.
            viewModel.licensePlateLiveData.observe(viewLifecycleOwner, LicensePlateTextObserver(this@LicensePlateCaptureFragment, this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Save: the button stays off while the car is looked up, the collector turns it back on.
        saveButton?.setOnClickListener { button ->
            button.isClickable = false
            button.isFocusable = false
            slValtaTroActivity.binding.loadingView.showProgress()
            viewLifecycleOwner.lifecycleScope.launch { LicensePlateTopBarCollector(this@LicensePlateCaptureFragment, button).collect() }
        }
        backButton?.setOnClickListener(LicensePlateCaptureClickListener(this, 0))
        closeButton?.setOnClickListener(LicensePlateCaptureClickListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference after super so the destroyed view is not kept alive.
        binding = null
    }
}
