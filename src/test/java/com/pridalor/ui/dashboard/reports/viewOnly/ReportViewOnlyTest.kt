package com.pridalor.ui.dashboard.reports.viewOnly

import android.content.Intent
import loginui.LoginViewModel
import android.os.Looper
import android.view.View
import app.databinding.ReportViewOnlyFragmentBinding
import app.model2.UpdateReportDecisionParams
import app.report.request.UpdateReportDecisionRequestApi
import app.requests.RequestHelper.ResultState
import backend.Backend
import com.pridalor.ui.chat.ChatWithOperatorActivity
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tokenrequest.TokenRequestApi

/** A follow-up report opened read-only from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ReportViewOnlyTest {
    private lateinit var backend: Backend

    @Before
    fun start() = runBlocking {
        // BASE_URL must name its port. Without one, URI.port is -1 and the socket address rejects
        // it. With a different port, the app's requests would miss this server.
        backend = Backend.start(java.net.URI(com.pridalor.BuildConfig.BASE_URL).port)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The screens opened below call routes that Backend answers with 401 unless the request
        // carries a valid access token.
        LoginViewModel.sendGetTokens {}
    }

    @After
    fun stop() = backend.stop()

    private lateinit var fragment: ReportViewOnlyFragment

    private fun open(reportId: Int): ReportViewOnlyFragmentBinding {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportViewOnlyActivity::class.java).putExtra("reportId", reportId)
        val activity = Robolectric.buildActivity(ReportViewOnlyActivity::class.java, intent).setup().get()
        fragment = activity.supportFragmentManager.fragments.single() as ReportViewOnlyFragment
        // This waits at most 200 rounds of 25 ms, about 5 s. Backend answers on its own threads,
        // so idling the main looper alone does not wait for the reply.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.viewModel.status.value != ResultState.IN_PROGRESS) break
            Thread.sleep(25)
        }
        // One more idle runs whatever the last status change posted before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        // A failed or still-running load stops the test here, not at a field assertion.
        assertEquals(ResultState.SUCCESS, fragment.viewModel.status.value)
        return fragment.binding
    }

    @Test
    fun aCompletedReportShowsItsFieldsDecisionAndFeedback() {
        with(open(2003)) {
            assertTrue(reportViewOnlyToolbar.titleText.toString().contains("2003"))
            assertEquals("4567890", reportViewOnlyLicense.binding.dataText.text.toString())
            assertEquals("Skoda Octavia", reportViewOnlyCarModel.binding.dataText.text.toString())
            assertEquals("Black", reportViewOnlyCarColor.binding.dataText.text.toString())
            assertEquals("Running a red light", reportViewOnlyOffenceType.binding.dataText.text.toString())
            assertEquals("Ramat Gan", reportViewOnlyCityOrRoad.binding.dataText.text.toString())
            assertEquals(View.VISIBLE, reportViewOnlyOperatorAnswerContainer.visibility)
            assertEquals("Sent to the police", reportViewOnlyDecisionText.text.toString())
            val feedback = reportViewOnlyOperatorAnswerBox.text.toString()
            assertTrue(feedback, feedback.startsWith("The report was passed to the police. Thank you!"))
            assertTrue(feedback, feedback.contains("What happens next\nhttps://frontend.app.example/help/police"))
        }
    }

    @Test
    fun theChatButtonShowsOnlyForACompletedReportTheUserDidNotCancel() = runBlocking {
        val button = open(2003).reportViewOnlyOperatorAnswerButton
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ChatWithOperatorActivity::class.java.name, chat.component!!.className)
        assertEquals(2003, chat.getIntExtra("CHAT_REPORT_ID_KEY", -1))

        // 2001 still waits for an operator, so the answer container stays hidden.
        assertEquals(View.GONE, open(2001).reportViewOnlyOperatorAnswerContainer.visibility)

        // This changes 1001 on the server before it is opened, so the view reads the new decision.
        // The answer shows but the chat button does not.
        UpdateReportDecisionRequestApi().sendUpdateReportDecisionRequest(UpdateReportDecisionParams(1001, 4, 5, null))
        with(open(1001)) {
            assertEquals(View.VISIBLE, reportViewOnlyOperatorAnswerContainer.visibility)
            assertEquals(View.GONE, reportViewOnlyOperatorAnswerButton.visibility)
        }
    }
}
