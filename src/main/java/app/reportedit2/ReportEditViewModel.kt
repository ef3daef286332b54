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
import app.model2.ReportContent
import app.model2.ReportVideo
import app.model2.UnSentReportData
import app.model2.UpdateReporterInformationParams
import app.model5.ReportStatus
import app.valtatro.ValtaTroData
import app.reportedit.ReportEditTempData
import app.requests.RequestHelper
import app.widgets.SpinnerItem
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
    var reportDetails: ReportVideo? = null
    var reportContent: ReportContent? = null
    var locationInfo: CityEntity? = null
    var extraInfo: StreetEntity? = null
    var categoryInfo: SpinnerItem? = null
    var statusId: Int? = null
    var userInfo: ReportEditTempData? = null
    var cityInfo: ValtaTroData? = null
    var unsentReport: UpdateReporterInformationParams? = null

    var reportId: Int? = null
    var photo: Bitmap? = null
    var streetId: String? = null
    var km: String? = null
    var road: String? = null
    var houseNum: String? = null
    var tagIds: MutableList<Int>? = null
    var isNew: Boolean? = null
    var isDraft: Boolean? = null
    var needsUpdate: Boolean? = null
    val reportCache: AppCache = SLApplication.appCache
    var streetInfo: StreetListResponse? = null

    val editState: MutableStateFlow<RequestHelper.ResultState> = MutableStateFlow(RequestHelper.ResultState.IN_PROGRESS)

    /**
     * Cold flow: every collection issues a new street request for the current locationInfo city
     * code, so changing locationInfo before collecting changes the city queried.
     */
    val streetFlow: Flow<GetLocationsRequestApi.LocationRequestState> = flow {
        emit(GetLocationsRequestApi.LocationRequestState.LOCATION_REQUEST_IN_PROGRESS)

        val service = GetLocationsRequestApi()
        val response = service.sendStreetListRequest(CityIdRequest(locationInfo?.getCityCode()))
        val streetList = response?.data

        // streetInfo is replaced only on a non-null response; on error the previous list is kept.
        if (streetList != null) {
            streetInfo = streetList
            emit(GetLocationsRequestApi.LocationRequestState.LOCATION_REQUEST_SUCCESS)
        } else {
            emit(GetLocationsRequestApi.LocationRequestState.LOCATION_REQUEST_GENERAL_ERROR)
        }
    }

    /**
     * Writes the pending update to disk and queues a network-constrained worker, so it can be
     * retried after the screen is gone.
     */
    fun saveUnsentReport() {
        val gson = Gson()
        val reportDataJson = gson.toJson(UnSentReportData(unsentReport, Calendar.getInstance()))

        // mkdirs creates missing parent directories too; writeText below would fail if the
        // directory did not exist.
        val unsentDir = File(UnsentReportCache.getUnsentDirectory())
        if (!unsentDir.exists()) {
            unsentDir.mkdirs()
        }

        // The file is named by report id, so saving the same report again overwrites its earlier
        // pending copy; a null id gives "null.json", shared by all such reports.
        val dataFile = File(UnsentReportCache.getUnsentDirectory(), "${unsentReport?.getReportId()}.json")
        dataFile.writeText(reportDataJson)
        val filePath = dataFile.absolutePath

        // If expedited quota is exhausted the work still runs as regular work instead of being
        // dropped.
        OneTimeWorkRequest.Builder(UnSentReportsWorker::class.java)
            .setInputData(workDataOf("unsentReports" to filePath))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
            .let { workRequest ->
                WorkManager.getInstance(SLApplication.appContext).enqueue(workRequest)
            }
    }

    /**
     * Stores the built parameters in unsentReport before returning, so saveUnsentReport can
     * persist the same request if sending fails.
     */
    fun buildReportRequestFlow(
        isStreetMissing: Boolean?,
        isNoStreetEntity: Boolean?,
        extraIds: MutableList<Int>?,
        descriptionWithoutStreetName: String?,
        enteredStreet: String?,
        enteredNumber: String?
    ): Flow<Unit> {
        val updateReporterInformationParams = UpdateReporterInformationParams(
            reportId = this.reportId,
            videoUrl = this.reportDetails?.getVideoUrl(),
            imageUrl = photo?.let {
                val baos = ByteArrayOutputStream()
                // PNG is lossless, so the quality value 100 has no effect; the bytes are then sent
                // Base64 encoded.
                it.compress(Bitmap.CompressFormat.PNG, 100, baos)
                val b = baos.toByteArray()
                Base64.encodeToString(b, Base64.DEFAULT)
            },
            streetId = this.streetId?.toIntOrNull(),
            categoryId = this.categoryInfo?.id,
            needsImage = isStreetMissing,
            isLocation = isNoStreetEntity,
            needsUpdate = this.needsUpdate ?: false,
            cityId = if ((isNoStreetEntity == false) && locationInfo?.getCityCode() != null) {
                locationInfo?.getCityCode()?.toIntOrNull()
            } else {
                null
            },
            streetCode = if ((isNoStreetEntity == false) && extraInfo?.getStreetCode() != null) {
                extraInfo?.getStreetCode()?.toIntOrNull()
            } else {
                null
            },
            km = if (isNoStreetEntity == false) enteredNumber?.toIntOrNull() else null,
            road = if (isNoStreetEntity == true) enteredStreet else null,
            description = if (isNoStreetEntity == true) descriptionWithoutStreetName else null,
            statusId = userInfo?.getDescription(),
            activationCode = if (ReportStatus.fromCode(this.reportDetails?.getStatusId()) == ReportStatus.NEED_TO_COMPLETE_REPORT_STATUS) {
                SLApplication.appCache.activationCode as String?
            } else {
                null
            },
            extraIds = extraIds
        )

        this.unsentReport = updateReporterInformationParams

        return ReporterInfoUpdateCoroutine(updateReporterInformationParams)
    }
}
