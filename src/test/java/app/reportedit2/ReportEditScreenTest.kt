package app.reportedit2

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.model2.TagItem
import app.model4.ReportToReadData
import app.model5.DisqualificationReason
import app.requests.RequestHelper.ResultState
import app.reports.viewonly.ReportViewOnlyDataLoader
import app.reports.viewonly.ReportViewOnlyViewModel
import app.spinner.SpinnerItem
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import com.pridalor.BuildConfig
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.general.SLCustomRadio2Options.Position
import com.pridalor.ui.dashboard.reports.edit.ReportEditActivity
import com.pridalor.ui.dashboard.reports.edit.ReportEditFragment
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import loginui.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ui.disqualifyreport.DisqualifyReportPopupDialog
import java.net.URI
import java.time.Duration

/** The edit screen as the volunteer uses it: the send button's checks and the disqualify popup. */
@RunWith(RobolectricTestRunner::class)
class ReportEditScreenTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        // Listens on the port of BuildConfig.BASE_URL, so the app's requests reach it.
        backend = Backend.start(URI(BuildConfig.BASE_URL).port)
        // Tokens come first, since the screen's requests need them.
        runBlocking { LoginViewModel.sendGetTokens {} }
        // Set up so Picasso has a context when the screen loads images.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun stop() {
        backend.stop()
    }

    /**
     * Runs the main looper in 100 ms steps with 50 ms real sleeps so background replies can post
     * back. It stops once until() holds or millis have passed, after at least one step. With the
     * default until it runs the whole second.
     */
    private fun settle(millis: Long = 1_000, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        } while (!until() && System.currentTimeMillis() < deadline)
    }

    private lateinit var controller: ActivityController<ReportEditActivity>

    private fun open(reportId: Int): ReportEditFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportEditActivity::class.java).putExtra("reportId", reportId)
        controller = Robolectric.buildActivity(ReportEditActivity::class.java, intent).setup()
        val activity = controller.get()
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment }
        val fragment = host.childFragmentManager.fragments.first() as ReportEditFragment
        // Up to 10 s for the report to load, then another second for the views to fill.
        settle(10_000) { fragment.viewModel.editState.value == ResultState.SUCCESS }
        settle()
        return fragment
    }

    /**
     * True when the box's error text is showing.
     */
    private fun shown(box: View) = box.findViewById<TextView>(R.id.sl_custom_edittext_error_text).isShown

    /**
     * Reads the report back from the backend through the view-only loader, so asserts see what was
     * stored rather than what the screen holds.
     */
    private fun read(reportId: Int): ReportToReadData = runBlocking {
        val vm = ReportViewOnlyViewModel(RuntimeEnvironment.getApplication())
        vm.reportId = reportId
        ReportViewOnlyDataLoader(this, vm).load()
        vm.report!!
    }

    @Test
    fun sendChecksOffenceDescriptionAndTheLocationMode() {
        val fragment = open(1001)
        val b = fragment.reportEditBinding
        // Each send settles, so checks, popups and navigation are done before the asserts.
        fun send() { b.reportEditFragmentSendButton.performClick(); settle() }
        // The screen scrolls, so the tag list below the form has room for its rows.
        assertTrue(b.reportEditFragmentTagsRecyclerview.childCount > 0)

        // Nothing chosen or written: offence and description are marked and the popup asks for them.
        fragment.viewModel.selectedOffence = null
        send()
        assertTrue(b.reportEditFragmentOffencesSpinner.findViewById<View>(R.id.report_edit_fragment_spinner_error_text).isShown)
        assertTrue(shown(b.reportEditFragmentIncidentDescription))
        // Only dialogs still showing count, since earlier ones stay in ShadowDialog's list.
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(R.id.general_popup_text)?.text == fragment.getString(R.string.report_edit_must_fill_all_info) })

        // By road: the road is required.
        fragment.viewModel.selectedOffence = SpinnerItem("Running a red light", 3)
        b.reportEditFragmentIncidentDescription.customEditText.setText("Ran the red light at the junction")
        b.reportEditFragmentIncidentPlaceRadio.setRadioButtonPosition(Position.LEFT)
        send()
        assertTrue(shown(b.reportEditFragmentRoadEdittext))

        // By city: the street is required.
        b.reportEditFragmentIncidentPlaceRadio.setRadioButtonPosition(Position.RIGHT)
        fragment.viewModel.selectedStreet = null
        send()
        assertEquals(View.VISIBLE, b.reportEditFragmentStreetSpinner.binding.errorLabel.visibility)
        // A missing street keeps the screen where it is.
        assertEquals(R.id.reportEditFragment, NavHostFragment.findNavController(fragment).currentDestination!!.id)

        // All filled on a report to complete: on to the volunteer agreement, nothing sent yet.
        fragment.viewModel.selectedStreet = fragment.viewModel.streetInfo!!.streetList!!.first()
        send()
        assertEquals(R.id.reportVolunteerAgreementFragment, NavHostFragment.findNavController(fragment).currentDestination!!.id)
        assertEquals(1, read(1001).reportStatus)
    }

    @Test
    fun disqualifyPopupSendsDecisionFourWithTheReason() {
        val fragment = open(1002)
        fragment.reportEditBinding.reportEditFragmentDisqualifyButton.performClick()
        settle()
        // The disqualify popup is the most recent dialog shown.
        val popup: Dialog = ShadowDialog.getLatestDialog()
        val reasons = popup.findViewById<com.pridalor.ui.customComponents.slCustomSpinner.SLCustomSpinner>(R.id.disqualify_report_fragment_spinner)
        val text = popup.findViewById<View>(R.id.disqualify_report_fragment_text_box)

        // OTHER needs its text: a blank one is marked and nothing is sent.
        reasons.onItemSelected(SpinnerItem(DisqualificationReason.OTHER.disqualificationText, DisqualificationReason.OTHER.code))
        popup.findViewById<View>(R.id.general_popup_button).performClick()
        settle()
        assertTrue(shown(text))
        // Decision 4 must not reach the backend while the text is blank.
        assertNotEquals(4, read(1002).reportDecisionCode)

        // The text goes into the box's inner edit text.
        text.findViewById<TextView>(R.id.sl_custom_edittext_box_edittext).text = "The driver is my neighbour"
        popup.findViewById<View>(R.id.general_popup_button).performClick()
        // The update is asynchronous, so the backend is polled for up to 10 s.
        settle(10_000) { read(1002).reportDecisionCode == 4 }
        assertEquals(4, read(1002).reportDecisionCode)
    }

    @Test
    fun theDisqualifyPopupHoldsOneFormWhenTheAppComesBack() {
        val fragment = open(1002)
        fragment.reportEditBinding.reportEditFragmentDisqualifyButton.performClick()
        settle()
        // Sent to the background and opened again.
        controller.pause().stop().restart().start().resume()
        settle()
        val popup = fragment.childFragmentManager.findFragmentByTag("DisqualifyReportPopupDialog") as DisqualifyReportPopupDialog
        // One child fragment means coming back did not add a second form.
        assertEquals(1, popup.childFragmentManager.fragments.size)
    }

    @Test
    fun aTagHolderRecycledToAnUnselectedTagIsUncheckedAndCountedOnce() {
        // Tag 2 is selected from the start; tag 4 is not.
        val adapter = ReportTagAdapter(listOf(TagItem("Near a school", 2), TagItem("Night time", 4)), listOf(2))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0) as ReportTagAdapter.ReportTagViewHolder
        adapter.onBindViewHolder(holder, 0)
        // The same holder is bound to the unselected tag, as recycling would do.
        adapter.onBindViewHolder(holder, 1)
        assertFalse(holder.checked)
        adapter.onBindViewHolder(holder, 0)
        // After binding back to tag 2, the checked ids must be exactly [2], with no duplicate.
        assertEquals(listOf(2), adapter.holders.mapNotNull { if (it.checked) it.tagData?.id else null })
    }
}
