/*
 * Shows a report status dashboard: it watches the activity-shared view model's request state and,
 * on success, fills a total count, a subtitle and a two-column grid of four decision tiles from
 * the report data. On failure it hides the loader and shows an error popup whose dismissal sends
 * the activity back to its home action. The binding must be inflated in onCreateView before
 * onViewCreated touches it.
 */
package com.pridalor.ui.dashboard.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.pridalor.R
import com.pridalor.ui.dashboard.DashboardActivity
import app.databinding.StatusFragmentBaseBinding
import status.StatusAdapter
import dashboardstatus.StatusViewModel
import app.model5.DecisionType
import app.ui.dialog.ErrorPopupDialog
import entity.StatusItemEntity
import app.dashboard.permissions.DashboardToolbarFragment
import app.requests.RequestHelper
import textformat.formatWithNumber
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class StatusFragment : DashboardToolbarFragment() {

    /**
     * Scoped to the activity, so the same state and report data are shared with other fragments of
     * that activity.
     */
    private val viewModel: StatusViewModel by activityViewModels()

    lateinit var binding: StatusFragmentBaseBinding

    lateinit var dashboardActivity: DashboardActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StatusFragmentBaseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if this fragment is hosted by any other activity.
        dashboardActivity = requireActivity() as DashboardActivity
        // The loader stays visible until the state reaches SUCCESS or FAIL; other states leave it
        // spinning.
        binding.loadingView.showProgress()
        // Collecting in the view lifecycle scope stops when the view is destroyed, so the binding
        // is not used after that.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of an older state when a newer one arrives; report
            // data is read only when SUCCESS is seen.
            viewModel.reportState.collectLatest {
                when (it) {
                    // api call success.
                    RequestHelper.ResultState.SUCCESS -> {
                        binding.loadingView.hideProgress()
                        val data = viewModel.reportData
                        // With null data the loader is hidden but nothing else on screen is
                        // updated.
                        if (data != null) {
                            binding.reportsAmount.setItemUi(data.itemUi())

                            val disqualifiedDecision = data.disqualifiedCount()
                            val policeDecision = data.policeReadyCount()
                            val knownDecision = data.knownCount()
                            val seriousKnownDecision = data.seriousKnownCount()

                            // Tiles are all or nothing: only when all four counts are null is the
                            // list empty; if just one count is set, say 3 police-ready, all four
                            // tiles are still built and the null counts are passed into their
                            // entities.
                            val items = if (disqualifiedDecision == null && policeDecision == null && knownDecision == null &&
                                seriousKnownDecision == null)
                                emptyList()
                            else listOf(
                                StatusItemEntity(
                                    disqualifiedDecision, DecisionType.DISQUALIFIED_REPORT.decisionText, DecisionType.getIcon(
                                    DecisionType.DISQUALIFIED_REPORT), DecisionType.DISQUALIFIED_REPORT
                                ),
                                StatusItemEntity(
                                    policeDecision, DecisionType.POLICE_READY_REPORT.decisionText, DecisionType.getIcon(
                                    DecisionType.POLICE_READY_REPORT), DecisionType.POLICE_READY_REPORT
                                ),
                                StatusItemEntity(
                                    knownDecision, DecisionType.KNOWN_REPORT.decisionText, DecisionType.getIcon(DecisionType.KNOWN_REPORT),
                                    DecisionType.KNOWN_REPORT
                                ),
                                StatusItemEntity(
                                    seriousKnownDecision, DecisionType.SERIOUS_KNOWN_REPORT.decisionText, DecisionType.getIcon(
                                    DecisionType.SERIOUS_KNOWN_REPORT), DecisionType.SERIOUS_KNOWN_REPORT
                                ),
                            )

                            // An empty tile list swaps the grid for the empty-state container.
                            if(items.isEmpty()){
                                binding.recyclerView.visibility = View.GONE
                                binding.noItemsContainer.visibility = View.VISIBLE
                            } else {
                                // Two columns lay the four tiles out as two rows.
                                binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
                                binding.recyclerView.adapter = StatusAdapter(requireActivity() as DashboardActivity, items)
                            }

                            // A missing total hides the number text instead of showing a
                            // placeholder.
                            data.reportsCount()?.let {
                                binding.reportsNumberText.text = it.toString()
                            } ?: run {
                                binding.reportsNumberText.visibility = View.GONE
                            }

                            data.subTitleNumber()?.let {
                                binding.infoText.text = getString(R.string.status_fragment_top_cardView_sub_title).formatWithNumber(it, false)
                            } ?: run {
                                // A missing subtitle number also hides the grid and shows the
                                // empty state, overriding a tile list that was already set up
                                // above.
                                binding.infoText.visibility = View.GONE
                                binding.recyclerView.visibility = View.GONE
                                binding.noItemsContainer.visibility = View.VISIBLE
                            }

                            binding.toolbar.setSubHeaderText(getString(R.string.status_fragment_sub_header))
                            // The toolbar listener is set only after a successful load with data,
                            // so toolbar callbacks reach this fragment from then on.
                            binding.toolbar.listener = this@StatusFragment
                        }
                    }
                    // api call failed.
                    RequestHelper.ResultState.FAIL -> {
                        binding.loadingView.hideProgress()
                        ErrorPopupDialog(false, object: ErrorPopupDialog.DismissListener{
                            override fun onDismiss() {
                                // Dismissing the error leaves this screen by switching the
                                // activity to its home action.
                                dashboardActivity.selectAction(DashboardActivity.ActionType.ACTION_HOME)
                            }
                        }
                        ).show(parentFragmentManager, "updatedReportRequestFlow FAIL")
                    }
                    else -> {}
                }
            }
        }
    }
}
