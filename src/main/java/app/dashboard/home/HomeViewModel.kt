/*
 * Holds home-screen state for the dashboard and builds its list of updates from one server
 * request. updatesListFlow is cold, so each collection runs the whole sequence again. It emits an
 * in-progress code and sends the request. On a response with a body, it stores the summary,
 * rebuilds the updates and emits success; otherwise it emits a general error and leaves earlier
 * state as it was. The rebuilt list puts one entry for each non-zero summary counter first, then
 * up to six negative server updates.
 */
package app.dashboard.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.chat.response.GetUpdatesListData
import app.chat.response.Update
import app.reports.operational.OperationalReportEntity
import app.reports.operational.OperationalReportList
import reports.requests.UpdatesListRequestApi
import reports.requests.UpdatesListRequestApi.UpdatesListResultCode
import com.pridalor.R
import com.pridalor.SLApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    val app = application as SLApplication
    var reportSummary: OperationalReportList? = null
    var reportList: List<OperationalReportEntity>? = null
    /**
     * Read through getUpdates; the flow assigns a fresh list on each success, so a reference taken
     * earlier keeps the old entries.
     */
    private var updates = arrayListOf<Update>()
    fun getUpdates(): ArrayList<Update> = updates

    var updatesSummary: GetUpdatesListData ?= null
    /**
     * Null until setCurrentUpdate is called; nothing here clears it.
     */
    private var currentUpdate : Update ?= null

    fun getCurrentUpdate(): Update? = currentUpdate

    fun setCurrentUpdate(currentUpdate: Update){
        this.currentUpdate = currentUpdate
    }
    val updatesListFlow: Flow<UpdatesListResultCode> = flow{
        emit(UpdatesListResultCode.UPDATES_LIST_IN_PROGRESS)
        val updatesListRequest = UpdatesListRequestApi()

        val response = updatesListRequest.sendUpdatesListRequest()
        val updatesList = response?.body()
        if(response != null && updatesList != null){
            this@HomeViewModel.updatesSummary = updatesList
            // Starting from an empty list means a second collection does not duplicate the counter
            // entries.
            updates = arrayListOf()
            // A counter entry is added only when its count is non-zero, with a null count treated
            // as 0; it is stamped with the current time, not a server time.
            if ((updatesSummary?.reportsSentToPolice ?: 0) != 0) {
                updates.add(
                    Update(currentDateTimeString(), app.getString(R.string.reports_sent_to_police,
                        updatesSummary?.reportsSentToPolice) ,R.drawable.sent_to_police_icon
                ))
            }

            if ((updatesSummary?.reportsSentLetters ?: 0) != 0) {
                updates.add(
                    Update(currentDateTimeString(), app.getString(R.string.reports_sent_letters,
                        updatesSummary?.reportsSentLetters) , R.drawable.letter_sent_rep_icon
                ))
            }

            if ((updatesSummary?.reportsRejected ?: 0) != 0) {
                updates.add(
                    Update(currentDateTimeString(), app.getString(R.string.reports_rejected,
                    updatesSummary?.reportsRejected) , R.drawable.rejected_rep_icon
                ))
            }

            if ((updatesSummary?.reportsToComplete ?: 0) != 0) {
                updates.add(
                    Update(currentDateTimeString(), app.getString(R.string.reports_to_complete,
                    updatesSummary?.reportsToComplete) , R.drawable.incomplete_rep_icon
                ))
            }

            updatesSummary?.updatesList?.let { list ->
                list.forEach {
                    // Entries with content or a link are passed to enableArrow, including positive
                    // ones that the filter below then drops.
                    if(!it?.updateContent.isNullOrEmpty() || !it?.updateLink.isNullOrEmpty()){
                         it?.enableArrow()
                    }
                }

                // Comparing with false keeps only entries whose flag is exactly false, so null
                // entries and entries with a null flag are dropped as well.
                val negativeUpdates = list.filter {
                    it?.updatePositiveInd == false
                }

                // Only the first six in server order are kept: with nine negative updates, the
                // last three are left out.
                updates.addAll(negativeUpdates.take(6))
            }

            emit(UpdatesListResultCode.UPDATES_LIST_SUCCESS)

        }else{
            emit(UpdatesListResultCode.UPDATES_LIST_GENERAL_ERROR)
        }
    }

    fun getGreetingText(name : String) : String {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // Hour ranges: 6–11 is morning, 12–17 noon, 18–20 evening, and 21–23 or 0–5 night; at
        // 19:00 the evening string is used.
        val userGreetings =
        when (hour) {
            in 6..11 -> {app.getString(R.string.greetings_user_morning)}
            in 12..17 -> {app.getString(R.string.greetings_user_noon)}
            in 18..20 -> {app.getString(R.string.greetings_user_evening)}
            else -> {app.getString(
                R.string.greetings_user_night)}
        }
        // This local shadows the parameter and holds the formatted opening with the name inside
        // it.
        val name = app.getString(R.string.greetings_user_start, name)

        return app.getString(
            R.string.general_string_combine, name, userGreetings
        )
    }

    companion object {
        /**
         * Gives local time in the default zone to whole seconds, in the same pattern
         * UpdatesAdapter parses back for display.
         */
        fun currentDateTimeString(): String {
            val currentDateTime = LocalDateTime.now()
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            return currentDateTime.format(formatter)
        }
    }

}
