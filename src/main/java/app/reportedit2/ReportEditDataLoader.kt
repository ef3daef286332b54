/*
 * Fills ReportEditViewModel with everything the edit screen needs and reports the outcome through
 * its editState. Report details come from the shared report cache when present, otherwise from a
 * request whose body is then cached. The city list and tag list are requested in parallel, and
 * streets are fetched for the report's city code. The loaded data is written to the view model
 * only when report details exist, and editState ends as SUCCESS or FAIL.
 */
package app.reportedit2

import app.location.CityIdRequest
import app.location.CityListResponse
import app.locations.api.GetLocationsRequestApi
import app.model2.TagListResponse
import app.model2.ReportDetailsRequest
import app.model2.ReportDetails
import app.report.request.ReportDetailsRequestApi
import app.report.request.TagListRequestApi
import app.requests.RequestHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Loads data required for report editing.
 */
class ReportEditDataLoader(private val viewModel: ReportEditViewModel) {

    suspend fun loadReportEditData() {
        coroutineScope {
            var reportDetails: ReportDetails? = null
            var cityList: CityListResponse? = null
            var tags: TagListResponse? = null

            // Cached report details are reused; otherwise they are fetched and cached
            val reportDetailsMap = viewModel.reportCache.reportDetailsMap
            // A key whose stored value is null counts as missing, so the details are requested
            // again.
            if (reportDetailsMap.getOrDefault(viewModel.reportId, null) != null) {
                reportDetails = reportDetailsMap[viewModel.reportId]
            } else {
                val reportDetailsRequest = async {
                    ReportDetailsRequestApi().sendReportDetailsRequest(ReportDetailsRequest(viewModel.reportId))
                }
                val reportDetailsResponse = reportDetailsRequest.await()
                // Caching is skipped when reportId is null; a null body is stored as is, which the
                // check above then treats as not cached.
                viewModel.reportId?.let { reportId ->
                    reportDetailsMap[reportId] = reportDetailsResponse?.body()
                }
                reportDetails = reportDetailsResponse?.body()
            }

            val cityListRequest = async { GetLocationsRequestApi().sendCityListRequest() }
            val tagsRequest = async { TagListRequestApi().sendTagListRequest() }

            cityList = cityListRequest.await()?.body()
            tags = tagsRequest.await()?.body()

            // Streets are loaded for the city of the report
            reportDetails?.cityCode?.let { cityId ->
                val streetListRequest = async {
                    // The city code is sent as text, and streetInfo is assigned even when the body
                    // is null, replacing any earlier street list.
                    val streetListResponse = GetLocationsRequestApi().sendStreetListRequest(CityIdRequest(cityId.toString()))
                    viewModel.streetInfo = streetListResponse?.body()
                }
                streetListRequest.await()
            }

            // Both awaits above have already returned by this point, so the isCompleted checks
            // hold and success depends only on reportDetails being non-null; a null city list or
            // tag list still yields SUCCESS.
            if (cityListRequest.isCompleted && tagsRequest.isCompleted && reportDetails != null) {
                viewModel.cityList = cityList
                viewModel.reportDetails = reportDetails
                viewModel.availableTags = tags
                viewModel.editState.value = RequestHelper.ResultState.SUCCESS
            } else {
                viewModel.editState.value = RequestHelper.ResultState.FAIL
            }
        }
    }

}
