/*
 * Shows a view-only report by inflating its layout, showing a loading indicator and then running
 * ReportViewOnlySendRequests. It uses the activity's ReportViewOnlyViewModel, so it sees the
 * report id the activity stored. The toolbar back button and dismissing a popup through
 * NavigationCallbacks both finish the host activity.
 */
package com.pridalor.ui.dashboard.reports.viewOnly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.ReportViewOnlyFragmentBinding
import app.reports.viewonly.ReportViewOnlySendRequests
import app.reports.viewonly.ReportViewOnlyViewModel
import app.ui.dialog.GeneralPopupDialog
import com.pridalor.ui.customComponents.compnents.general.InnerActivityTopToolbar
import kotlinx.coroutines.launch

class ReportViewOnlyFragment : Fragment(), InnerActivityTopToolbar.ToolbarListener {

    lateinit var binding : ReportViewOnlyFragmentBinding
    /**
     * activityViewModels gives the instance scoped to the host activity, the same one the activity
     * writes reportId into.
     */
    val viewModel : ReportViewOnlyViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReportViewOnlyFragmentBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.reportViewOnlyFragmentLoading.showProgress()

        // Because the job runs on the view lifecycle scope, it is cancelled when the fragment's
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ReportViewOnlySendRequests(this@ReportViewOnlyFragment)() }
    }

    override fun onBackButtonClicked() = requireActivity().finish()

    inner class NavigationCallbacks : GeneralPopupDialog.Listener {

        override fun onDismiss(dismissed: Boolean) {
            requireActivity().finish()
        }

        override fun shouldCancel() = true

        override suspend fun shouldDismiss() = true
    }

}
