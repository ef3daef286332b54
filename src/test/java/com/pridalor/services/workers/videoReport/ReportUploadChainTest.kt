package com.pridalor.services.workers.videoReport

import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN
import android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.os.Looper
import android.util.Base64
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import backend.Backend
import camera.RecordMetaData
import com.google.gson.Gson
import com.pridalor.BuildConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import videorecording.ReportArchiver
import java.io.File
import java.net.URI
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.ZipFile
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class ReportUploadChainTest {
    /**
     * Only the success test starts a server. In the other test nothing listens, so the upload
     * fails.
     */
    private var backend: Backend? = null

    @After
    fun stopBackend() {
        backend?.stop()
    }

    private fun recordedReport(): File {
        // The nanoTime suffix gives each call its own folder.
        val folder = File(ReportArchiver.reportsDirectory, "sl_" + System.nanoTime())
        folder.mkdirs()
        // Random contents make each recorded report's files differ.
        for (name in listOf("sl_1.mp4", "sl_2.mp4", "sl_voice.wav")) File(folder, name).writeBytes(Random.nextBytes(4096))
        // The metadata holds no sha256 yet. The failure test checks that the chain writes it.
        File(folder, "metadata.json").writeText(
            """{"lon":"34.78","lat":"32.08","timestamp":"${SimpleDateFormat("ddMMyyyyHHmmss").format(Date())}"}"""
        )
        return folder
    }

    /** Tells WorkManager's network listeners that the phone is online, as the system would. */
    private fun networkIsUp() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // The capabilities of a validated, unrestricted internet connection, so a network
        // constraint on the work counts as met.
        for (capability in listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_RESTRICTED, NET_CAPABILITY_TRUSTED, NET_CAPABILITY_NOT_VPN)) {
            shadowOf(capabilities).addCapability(capability)
        }
        // Callbacks only hear about the network when this is called, so ones registered later need
        // later calls.
        for (callback in shadowOf(connectivity).networkCallbacks) callback.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities)
    }

    /** Enqueues the chain as the app does and waits until its upload has run once. */
    private fun runChain(folder: File): WorkInfo {
        val files = arrayListOf("sl_1.mp4", "sl_2.mp4", "sl_voice.wav").map { File(folder, it) }
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // WorkManager keeps work from earlier tests. Recording their IDs keeps this chain's upload
        // from being confused with theirs.
        val earlier = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.values().toList())).get().map { it.id }
        ReportArchiver.ReportWorkEnqueuer.enqueueReportZip(folder.absolutePath, ArrayList(files))
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Repeated every round because the network callbacks may only be registered once the
            // chain reaches the upload.
            networkIsUp()
            val upload = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.values().toList())).get()
                .singleOrNull { it.id !in earlier && it.runAttemptCount > 0 && it.tags.contains(ReportUploadWorker::class.java.name) }
            // Once the attempt is no longer RUNNING it has ended: SUCCEEDED on success, ENQUEUED
            // when it asked for a retry.
            if (upload != null && upload.state != WorkInfo.State.RUNNING) return upload
            Thread.sleep(50)
        }
        throw AssertionError("the upload did not run")
    }

    @Test
    fun zipIsUploadedAndTheFolderDeleted() {
        backend = Backend.start(URI(BuildConfig.BASE_URL).port)
        val folder = recordedReport()
        assertEquals(WorkInfo.State.SUCCEEDED, runChain(folder).state)
        assertFalse(folder.exists())
        assertEquals(1, backend!!.matchingZips())
    }

    @Test
    fun failedUploadKeepsTheZipAndItsHashForTheRetry() {
        val folder = recordedReport()
        // ENQUEUED rather than FAILED means the failed upload was rescheduled.
        assertEquals(WorkInfo.State.ENQUEUED, runChain(folder).state)
        // The zip is named after its report folder and kept inside it.
        val zip = File(folder, folder.name + ".zip")
        assertEquals(setOf("sl_1.mp4", "sl_2.mp4", "sl_voice.wav"), ZipFile(zip).use { z -> z.entries().toList().map { it.name }.toSet() })
        // android.util.Base64.DEFAULT ends with a newline, so the stored hash must include it too.
        val sha = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(zip.readBytes()), Base64.DEFAULT)
        assertEquals(sha, Gson().fromJson(File(folder, "metadata.json").readText(), RecordMetaData::class.java).sha256)
    }
}
