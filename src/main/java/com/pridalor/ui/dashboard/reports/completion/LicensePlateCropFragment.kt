package com.pridalor.ui.dashboard.reports.completion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.databinding.LicensePlateCropBinding
import app.valtatro.LicensePlateCropClickListener
import app.valtatro.LicensePlateCropRotateListener
import app.valtatro.ReportBaseFragment
import com.pridalor.R

/**
 * Crops the snapshot taken on the stream screen down to the licence plate; the saved crop's uri
 * goes to the view model and the flow moves on to typing the plate.
 */
class LicensePlateCropFragment : ReportBaseFragment() {

    /**
     * Kept nullable and cleared in onDestroyView, so the fragment never holds a destroyed view
     * tree.
     */
    @JvmField
    var binding: LicensePlateCropBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LicensePlateCropBinding.inflate(inflater, container, false)
        // The !! cannot fail here, since the binding was assigned on the line above.
        return binding!!.root
    }

    override fun setUpViews() {
        binding!!.cropImageView.setImageBitmap(viewModel.snapshot)
        // The crop's uri is stored in the view model before navigating on to the plate-capture
        // screen.
        binding!!.cropImageView.setOnCropImageCompleteListener { _, result ->
            viewModel.licensePlateShotUri = result.uriContent
            findNavController().navigate(R.id.action_licensePlateCropFragment_to_licensePlateCaptureFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        muteButton?.setOnClickListener(LicensePlateCropClickListener(this, 0))
        backButton?.setOnClickListener(LicensePlateCropClickListener(this, 1))
        closeButton?.setOnClickListener(LicensePlateCropClickListener(this, 2))
        saveButton?.setOnClickListener(LicensePlateCropRotateListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be collected while the fragment itself lives
        // on.
        binding = null
    }
}
