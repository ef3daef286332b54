/*
 * Holds the state of the report edit screen and turns it into requests. Loaded data and user
 * choices sit in mutable fields that other classes fill, while editState reports loading progress.
 * buildReportRequestFlow packs those fields and the caller's answers into
 * UpdateReporterInformationParams, keeps them in unsentReport and returns a flow that sends them.
 * saveUnsentReport writes the same params to a JSON file and schedules a WorkManager job that
 * waits for a network connection. streetFlow and getDecisionChangeStateFlow produce further
 * request flows.
 */
package app.reportedit2

import android.app.Application
import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.cache.AppCache
import app.location.CityEntity
import app.location.CityIdRequest
import app.location.CityListResponse
import app.location.StreetEntity
import app.location.StreetListResponse
import app.locations.api.GetLocationsRequestApi
import app.model2.TagListResponse
import app.model2.ReportDetails
import app.model2.UnSentReportData
import app.model2.UpdateReporterInformationParams
import app.model5.DecisionType
import app.model5.ReportStatus
import app.report.request.UpdateReportDecisionRequestApi.UpdateDecisionResult
import app.report.request.UpdateReporterInformationRequestApi.UpdateReporterInformationResult
import model.ReportCompletionData
import app.reportedit.ReportEditTempData
import app.requests.RequestHelper
import com.pridalor.ui.customComponents.compnents.general.SLCustomRadio2Options
import app.spinner.SpinnerItem
import com.google.gson.Gson
import com.pridalor.SLApplication
import com.pridalor.services.workers.unSentReports.UnSentReportsWorker
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

class ReportEditViewModel(application: Application) : AndroidViewModel(application) {

    var cityList: CityListResponse? = null
    var reportDetails: ReportDetails? = null
    var availableTags: TagListResponse? = null
    var selectedCity: CityEntity? = null
    var selectedStreet: StreetEntity? = null
    var selectedOffence: SpinnerItem? = null
    var disqualifyReasonCode: Int? = null
    var savedForm: ReportEditTempData? = null
    var completionData: ReportCompletionData? = null
    var unsentReport: UpdateReporterInformationParams? = null

    var reportId: Int? = null
    var photo: Bitmap? = null
    var offenceStartTime: String? = null
    var km: String? = null
    var road: String? = null
    var houseNum: String? = null
    var tagIds: MutableList<Int>? = null
    var isNew: Boolean? = null
    var isDraft: Boolean? = null
    var dbNotMatch: Boolean? = null
    /**
     * The same application cache the loader reads reportDetailsMap from, so details cached there
     * outlive this view model.
     */
    val reportCache: AppCache = SLApplication.appCache
    var streetInfo: StreetListResponse? = null
    /** Know-driver answered RIGHT (yes), kept for the agreement screen's send. */
    @JvmField var isDriverKnown: Boolean? = null
    /** Incident place LEFT (road and km), kept for the agreement screen's send. */
    @JvmField var isInterstate: Boolean? = null

    /**
     * Starts as IN_PROGRESS; ReportEditDataLoader sets it to SUCCESS or FAIL once loading ends.
     */
    val editState: MutableStateFlow<RequestHelper.ResultState> = MutableStateFlow(RequestHelper.ResultState.IN_PROGRESS)

    /**
     * Cold flow: every collection issues a new street request for the current selectedCity city
     * code, so changing selectedCity before collecting changes the city queried.
     */
    val streetFlow: Flow<GetLocationsRequestApi.LocationRequestStatus> = flow {
        emit(GetLocationsRequestApi.LocationRequestStatus.LOCATION_REQUEST_IN_PROGRESS)

        val service = GetLocationsRequestApi()
        // With no selected city, cityCode is null and toString() yields the text "null", which is
        // what gets sent.
        val response = service.sendStreetListRequest(CityIdRequest(selectedCity?.cityCode.toString()))
        val streetList = response?.body()

        if (streetList != null) {
            // streetInfo changes only on success, so a failed request keeps the previous street
            // list.
            streetInfo = streetList
            emit(GetLocationsRequestApi.LocationRequestStatus.LOCATION_REQUEST_SUCCESS)
        } else {
            emit(GetLocationsRequestApi.LocationRequestStatus.LOCATION_REQUEST_GENERAL_ERROR)
        }
    }

    fun saveUnsentReport() {
        val gson = Gson()
        // The stored JSON pairs the params with the current time.
        val reportDataJson = gson.toJson(UnSentReportData(unsentReport, Calendar.getInstance()))

        val unsentDir = File(UnsentReportCache.unsentDirectory)
        if (!unsentDir.exists()) {
            unsentDir.mkdirs()
        }

        // The file is named after the report id, so a second save for the same report overwrites
        // the first; a null id gives a file named null.json.
        val dataFile = File(UnsentReportCache.unsentDirectory, "${unsentReport?.reportId}.json")
        dataFile.writeText(reportDataJson)
        val filePath = dataFile.absolutePath

        // The worker receives only the file path; the constraint holds the job until a network is
        // connected, and if the expedited quota is used up it runs as ordinary work.
        OneTimeWorkRequest.Builder(UnSentReportsWorker::class.java)
            .setInputData(workDataOf("unsentReports" to filePath))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
            .let { workRequest ->
                WorkManager.getInstance(SLApplication.appContext).enqueue(workRequest)
            }
    }

    fun buildReportRequestFlow(
        driverKnown: Boolean?,
        interstate: Boolean?,
        selectedTagIds: MutableList<Int>?,
        kmText: String?,
        roadText: String?,
        houseNumText: String?
    ): Flow<UpdateReporterInformationResult> {
        // Location fields depend on interstate: false sends city ID, street code and house number,
        // true sends road and km, and null sends none of them. For example, interstate true with
        // kmText "12" gives reportLocationKm "12" and a null city ID. dbNotMatch defaults to
        // false, and the user statement carries volunteerId only when the report status is
        // NEED_TO_COMPLETE_REPORT_STATUS.
        val updateReporterInformationParams = UpdateReporterInformationParams(
            reportId = this.reportId,
            reportLicensePlateNumber = this.reportDetails?.licenseNumber,
            reportLicensePlateShotBase64 = photo?.let {
                val baos = ByteArrayOutputStream()
                // PNG is lossless, so the quality value of 100 has no effect; the bytes are then
                // Base64-encoded for the request.
                it.compress(Bitmap.CompressFormat.PNG, 100, baos)
                val bytes = baos.toByteArray()
                Base64.encodeToString(bytes, Base64.DEFAULT)
            },
            reportOffenceStartTime = this.offenceStartTime?.toIntOrNull(),
            reportOffenceCode = this.selectedOffence?.value,
            reportIsDriverKnown = driverKnown,
            reportIsInterstate = interstate,
            reportDbNotMatch = this.dbNotMatch ?: false,
            reportLocationCityID = if ((interstate == false) && selectedCity?.cityCode != null) {
                // A code that is not a plain integer becomes null instead of throwing.
                selectedCity?.cityCode?.toIntOrNull()
            } else {
                null
            },
            reportLocationStreetCode = if ((interstate == false) && selectedStreet?.streetCode != null) {
                selectedStreet?.streetCode?.toIntOrNull()
            } else {
                null
            },
            reportLocationHouseNum = if (interstate == false) houseNumText?.toIntOrNull() else null,
            reportLocationRoad = if (interstate == true) roadText else null,
            reportLocationKm = if (interstate == true) kmText else null,
            reportDescription = savedForm?.description,
            reportUserIdStatement = if (ReportStatus.fromCode(this.reportDetails?.statusCode) == ReportStatus.NEED_TO_COMPLETE_REPORT_STATUS) {
                SLApplication.appCache.volunteerId
            } else {
                null
            },
            reportCategoriesTags = selectedTagIds
        )

        // Kept for saveUnsentReport, which serializes this object.
        this.unsentReport = updateReporterInformationParams

        // Nothing is sent when this returns; each collection of the flow runs reporterInfoUpdate
        // again with the same params.
        return flow { reporterInfoUpdate(updateReporterInformationParams) }
    }

    /** Keeps the form as typed, so it is restored when the screen is filled again. */
    fun saveFormData(
        description: String?,
        tagIds: List<Int>?,
        radioIncidentPlace: SLCustomRadio2Options.Position?,
        road: String?,
        km: String?,
        houseNum: String?
    ) {
        // Offence, city and street are read from the view model's fields as they are at this call,
        // not passed in as arguments.
        savedForm = ReportEditTempData(description, tagIds, selectedOffence, radioIncidentPlace, selectedCity, selectedStreet, road, km, houseNum)
    }

    /** Closes the report as disqualified (decision 4) with the given rejection reason. */
    fun getDecisionChangeStateFlow(reason: Int?): Flow<UpdateDecisionResult> =
        ReportDecisionUpdateCoroutine(this, DecisionType.DISQUALIFIED_REPORT.code, reason, "")()
}
