/*
 * View model that holds dashboard state and fetches nav bar data. getUpdateNavBarData sets a
 * shared loading flow to IN_PROGRESS, starts the request on the view model scope and returns that
 * flow at once, so callers collect it for the outcome. Successful responses are published through
 * navBarData, and new reports or messages also clear the upload tracker cache.
 */
package app.dashboard.permissions

import android.Manifest
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model5.ReportStatus
import app.requests.RequestHelper
import app.services.UpdateNavBarService
import com.pridalor.SLApplication
import com.pridalor.ui.dashboard.DashboardActivity
import dashboard.data.EntrancePageData
import dashboard.data.UpdateNavBarData
import util.FileUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HomeRepository (application: Application) : AndroidViewModel(application) {

    val app = application
    /**
     * After init this holds four entries: camera, audio recording, fine location and coarse
     * location.
     */
    var permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    val loadingState = MutableStateFlow(RequestHelper.ResultState.IN_PROGRESS)
    var actions = MutableLiveData<DashboardActivity.ActionType>()
    var restoreOnResume = false
    val navBarData: MutableLiveData<UpdateNavBarData> = MutableLiveData<UpdateNavBarData>()
    var reportStatus : ReportStatus? = null

    init {
        val list = permissions.toMutableList()
        list.add(Manifest.permission.ACCESS_FINE_LOCATION)
        list.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissions = list.toTypedArray<String>()
    }

    fun getUpdateNavBarData(page: Int): MutableStateFlow<RequestHelper.ResultState> {
        loadingState.value = RequestHelper.ResultState.IN_PROGRESS
        try {
            viewModelScope.launch {
                val updateNavBarResponseAsync = async { UpdateNavBarService().fetch(EntrancePageData(page)) }
                val updateNavBarResponse = updateNavBarResponseAsync.await()
                // A null response or body leaves the state at IN_PROGRESS.
                updateNavBarResponse?.body()?.let {
                    // Only a status code of "1" publishes data and sets SUCCESS; any other code
                    // sets FAIL.
                    if (it.statusCode == "1"){
                        navBarData.value = it
                        // Missing counts count as zero, so if both counts are null the cache
                        // eviction is skipped.
                        val newReportsCount = it.newReportsCount ?: 0
                        val newMessagesCount = it.newMessagesCount ?: 0

                        if (newReportsCount > 0 || newMessagesCount > 0) {
                            try {
                                SLApplication.appCache.serviceState?.uploadTracker?.evictAll()
                            } catch (e: Exception) { }
                        }
                        loadingState.value = RequestHelper.ResultState.SUCCESS
                    }else{
                        loadingState.value = RequestHelper.ResultState.FAIL
                    }
                }
            }
        }catch (e : Exception){
        }
        // The same flow instance is returned on every call, before the request finishes.
        return loadingState
    }
}
