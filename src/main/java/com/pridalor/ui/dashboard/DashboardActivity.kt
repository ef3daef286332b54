/*
 * Hosts the dashboard's navigation graph under a bottom menu and routes every destination change
 * through one LiveData stream. Menu clicks, the dashboard icon and programmatic calls to
 * selectAction highlight a tab and write an ActionType into the HomeRepository's actions;
 * ActionObserver reacts by navigating, or by checking permissions and starting driving mode. The
 * highlighted tab is tracked in lastSelectedTab, and highlight changes flip the active flag on the
 * old and new tab, which assumes exactly one tab is active at a time. The binding and
 * lastSelectedTab are set in onCreate, so selectAction and updateBadgeCounts must not run before
 * it.
 */
package com.pridalor.ui.dashboard

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.pridalor.R
import com.pridalor.SLApplication
import com.pridalor.ui.customComponents.compnents.dashboard.DashboardMenuItem

import app.databinding.DashboardActivityBaseBinding

import app.dashboard.permissions.DashboardPermissionHandler
import app.dashboard.permissions.DashboardBackPressCallback
import app.dashboard.permissions.HomeRepository

import app.ui.base.LocaleActivity

import dashboard.reports.followup.ReportsFollowUpViewModel
import app.model5.ReportStatus
import dashboard.reports.ReportsOperationalViewModel
import app.ui.reports.ReportsViewModel
import app.prefs.SessionStore

class DashboardActivity : LocaleActivity() {

    /**
     * Activity-scoped view model holding the actions stream, the permission list, the
     * restoreOnResume flag, navBarData and reportStatus; because it outlives recreation, the last
     * action it holds can be delivered again.
     */
    val dashboardViewModel : HomeRepository by viewModels()
    private val reportsViewModel : ReportsViewModel by viewModels()
    private val statusViewModel: ReportsFollowUpViewModel by viewModels()
    private val reportViewModel : ReportsOperationalViewModel by viewModels()

    lateinit var binding: DashboardActivityBaseBinding

    private var navController: NavController? = null

    /**
     * The tab currently shown as active; it starts as the home item, so the home item is expected
     * to begin in the active state.
     */
    lateinit var lastSelectedTab: DashboardMenuItem

    /**
     * Each constant carries a navigation action id from the dashboard graph; ACTION_START_DRIVING
     * is navigated only through startDrivingMode after the permission check.
     */
    enum class ActionType(val action: Int) {
        ACTION_HOME(R.id.action_to_dashboardHomeFragment),
        ACTION_STATUS(R.id.action_to_dashboardStatusFragment),
        ACTION_START_DRIVING(R.id.action_to_videoRecordingActivity),
        ACTION_REPORTS(R.id.action_to_dashboardReportsFragment),
        ACTION_MESSAGES(R.id.action_to_dashboardMessagesFragment)
    }

    /**
     * Registered while the activity is being constructed, since result launchers must be
     * registered before it starts; grant results go to DashboardPermissionHandler.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), DashboardPermissionHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DashboardActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController = findNavController(R.id.dashboardHostFragment)
        navController?.setGraph(R.navigation.dashboard_graph, null)

        binding.dashboardMenu.apply {
            lastSelectedTab = menuHomeItem
            menuHomeItem.setOnClickListener(ActionClickListener(menuHomeItem,ActionType.ACTION_HOME))
            menuEyeItem.setOnClickListener(ActionClickListener(menuEyeItem,ActionType.ACTION_STATUS))
            menuMessagesItem.setOnClickListener(ActionClickListener(menuMessagesItem,ActionType.ACTION_MESSAGES))
            menuReportsItem.setOnClickListener(ActionClickListener(menuReportsItem,ActionType.ACTION_REPORTS))
            // Puts the follow-up, operational and reports view models back on their default tabs,
            // then goes home.
            dashboardIcon.setOnClickListener {
                statusViewModel.resetSelectedTab()
                reportViewModel.resetSelectedTab()
                reportsViewModel.resetSelectedTab()
                selectAction(ActionType.ACTION_HOME)
            }
        }
        // Coming back from driving mode: drop the stale action stream instead of replaying it
        if (dashboardViewModel.restoreOnResume){
            // restoreOnResume is set just before driving mode starts, so the stream still holds
            // ACTION_START_DRIVING; a new observer on it would receive that value and start
            // driving again, which is why the LiveData is replaced by an empty one.
            dashboardViewModel.restoreOnResume = false
            dashboardViewModel.actions.removeObservers(this)
            dashboardViewModel.actions = MutableLiveData()
            dashboardViewModel.actions.observe(this,ActionObserver())
        }else{
            // A newly attached observer receives the stream's latest value once started, so the
            // last chosen destination is navigated to again after recreation.
            if (!dashboardViewModel.actions.hasActiveObservers()){
                dashboardViewModel.actions.observe(this,ActionObserver())
            }
        }

        // The flag is cleared before the browser opens, so the completion page is shown only once.
        if (SessionStore.prefs.getBoolean("OPEN_SIGN_IN_COMPLETION_SITE", false)) {
            SessionStore.saveFlag("OPEN_SIGN_IN_COMPLETION_SITE", false)
            val urlString = getString(R.string.url_complete_registration)
            val openURL = Intent(Intent.ACTION_VIEW)
            openURL.data = Uri.parse(urlString)
            startActivity(openURL)
        }
        onBackPressedDispatcher.addCallback(this, DashboardBackPressCallback(this))
    }

    /**
     * Maps the action to its menu tab; ACTION_START_DRIVING has none, so the highlight stays
     * unchanged while the action is still posted.
     */
    fun selectAction(action: ActionType) {
        val menuTab = when (action) {
            ActionType.ACTION_HOME -> binding.dashboardMenu.menuHomeItem
            ActionType.ACTION_MESSAGES -> binding.dashboardMenu.menuMessagesItem
            ActionType.ACTION_REPORTS -> binding.dashboardMenu.menuReportsItem
            ActionType.ACTION_STATUS -> binding.dashboardMenu.menuEyeItem
            else -> null
        }
        menuTab?.let { newTab  ->
            if (newTab != lastSelectedTab) {
                // Flags are toggled, not set: with home active and reports requested, home goes
                // true to false and reports false to true. Choosing the already active tab toggles
                // nothing but still re-posts the action.
                lastSelectedTab.active = !lastSelectedTab.active
                lastSelectedTab.refresh()
                newTab.active = !newTab.active
                newTab.refresh()
            }
            lastSelectedTab = newTab
        }

        // Writing the value notifies ActionObserver straight away while the activity is started.
        dashboardViewModel.actions.value = action

    }

    fun startDrivingMode() {
        val audioManager : AudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // During an active call no navigation happens; a broadcast with the given action string is
        // sent through the application context.
        if (audioManager.mode == AudioManager.MODE_IN_CALL) {
            val broadcast = Intent().apply {
                action = "BROADCAST_CALL_ACTIVE"
            }
            SLApplication.appContext.sendBroadcast(broadcast)
        }else{
           navController?.navigate(ActionType.ACTION_START_DRIVING.action, null)
        }
    }

    /**
     * Reads the current navBarData value; a missing value counts as zero. For example,
     * newMessagesCount 3 shows a badge reading 3, while 0 or null hides it with INVISIBLE, so the
     * badge keeps its layout space.
     */
    fun updateBadgeCounts() {

        val badgeCounts = dashboardViewModel.navBarData

        if ((badgeCounts.value?.newMessagesCount ?: 0) > 0) {
            binding.dashboardMenu.menuMessagesItem.binding.badge.apply {
                text = badgeCounts.value?.newMessagesCount.toString()
                visibility = View.VISIBLE
            }
        } else {
            binding.dashboardMenu.menuMessagesItem.binding.badge.apply {
                visibility = View.INVISIBLE
            }
        }

        if ((badgeCounts.value?.newReportsCount ?: 0) > 0) {
            binding.dashboardMenu.menuReportsItem.binding.badge.apply {
                text = badgeCounts.value?.newReportsCount.toString()
                visibility = View.VISIBLE
            }
        } else {
            binding.dashboardMenu.menuReportsItem.binding.badge.apply {
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Same highlight toggling as selectAction, bound to one fixed tab and action.
     */
    internal inner class ActionClickListener(
        private val menuItem: DashboardMenuItem,
        private val action: ActionType
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (menuItem !=  lastSelectedTab) {
                lastSelectedTab.active = !lastSelectedTab.active
                lastSelectedTab.refresh()
                menuItem.active = !menuItem.active
                menuItem.refresh()
            }
            lastSelectedTab = menuItem

            dashboardViewModel.actions.value = action
        }
    }

    internal inner class ActionObserver : Observer<ActionType?> {
        override fun onChanged(action: ActionType?) {
            if (action == ActionType.ACTION_START_DRIVING) {
                // Driving mode starts only when every listed permission is granted; an empty list
                // counts as granted.
                if (dashboardViewModel.permissions.all {
                        ContextCompat.checkSelfPermission(
                            this@DashboardActivity,
                            it
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                ) {
                    // Marks the stream as stale so the next onCreate replaces it instead of
                    // replaying the driving action.
                    dashboardViewModel.restoreOnResume = true
                    startDrivingMode()
                } else {
                    // Asks for the whole list again; the outcome is handled by the launcher's
                    // callback, not here.
                    permissionLauncher.launch(dashboardViewModel.permissions)
                }
            } else {

                action?.let{it ->
                    if(action != ActionType.ACTION_REPORTS){
                        statusViewModel.apply {
                            currentTab = ReportsFollowUpViewModel.FollowUpTab.WAITING_FOR_OPERATOR
                            selectedPage  = ReportsFollowUpViewModel.FollowUpTab.WAITING_FOR_OPERATOR.ordinal
                        }
                        reportViewModel.apply {
                            selectedTab = ReportsOperationalViewModel.ReportsOperationalTab.COMPLETE_REPORT
                            selectedTabIndex = ReportsOperationalViewModel.ReportsOperationalTab.COMPLETE_REPORT.ordinal
                        }
                        reportsViewModel.selectedTab = ReportsViewModel.ReportTab.OPERATIONAL
                    }
                // Navigates with the graph action id carried by the enum constant; a null action
                // does nothing.
                navController?.navigate(it.action, null)

                }

            }
        }
    }
    fun openReportStatus(reportStatus : ReportStatus){
                // Stored before the navigation so the reports screen can read it from the shared
                // view model; ACTION_REPORTS does not reset the sub-tabs.
                dashboardViewModel.reportStatus = reportStatus
        // Clears any date left selected on the app cache so the reports screen opens without
        // a previous date filter.
        SLApplication.appCache.reportFilter = null
        selectAction(ActionType.ACTION_REPORTS)

    }

}
