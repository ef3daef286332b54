package com.pridalor.elroDor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.core.widget.doAfterTextChanged
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.LogBinding
import app.elrodor.ElroDorAdapter
import com.pridalor.R
import java.io.File

/**
 * The shake log screen: the log entries of this run, with logging on/off, scrolling, clearing,
 * sharing the log file and a search that highlights the first match.
 */
class ElroDorActivity : AppCompatActivity() {
    private lateinit var binding: LogBinding
    private lateinit var adapter: ElroDorAdapter

    /**
     * A new File on each access, so it follows ElroDor.logFolder as it is at that moment.
     */
    private val logFile get() = File(ElroDor.logFolder + "/network_log.txt")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = ElroDorAdapter(this, ElroDor.entries)
        binding.logList.layoutManager = LinearLayoutManager(this)
        binding.logList.adapter = adapter

        binding.toggleLog.isChecked = ElroDor.Logger.hasLog(this)
        // The choice is stored under isHaveLog for later runs and applied to ElroDor at once.
        binding.toggleLog.setOnCheckedChangeListener { _, isChecked ->
            getSharedPreferences(getString(R.string.shared_preferences), Context.MODE_PRIVATE).edit { putBoolean("isHaveLog", isChecked) }
            ElroDor.enabled = isChecked
        }
        binding.topLog.setOnClickListener { binding.logList.scrollToPosition(0) }
        // An empty list scrolls to 0, not -1; with 5 rows it goes to position 4.
        binding.bottomLog.setOnClickListener { binding.logList.scrollToPosition(maxOf(0, adapter.itemCount - 1)) }
        // Empties both the memory entries and the file, then re-applies the current search so the
        // list shows the cleared state.
        binding.clearLog.setOnClickListener {
            ElroDor.entries.clear()
            if (logFile.exists()) logFile.writeText("")
            adapter.filter(binding.searchTextView.text.toString())
        }
        binding.shareLog.setOnClickListener {
            // The authority must match a FileProvider declared as the package name plus .logs, or
            // getUriForFile throws.
            val uri = FileProvider.getUriForFile(this, "$packageName.logs", logFile)
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(send, getString(R.string.app_name)))
        }
        findViewById<View>(R.id.search_log).setOnClickListener {
            val search = findViewById<View>(R.id.search_log_layout)
            search.visibility = if (search.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.searchTextView.doAfterTextChanged { text ->
            adapter.filter(text.toString())
            // After filtering, the first remaining row is brought into view; this is skipped when
            // nothing matches.
            if (adapter.itemCount > 0) binding.logList.scrollToPosition(0)
        }
        binding.deleteButton.setOnClickListener { binding.searchTextView.setText("") }
        binding.closeLog.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        // Re-arms the shake detection in SLApplication.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("LogActivityClosed"))
        super.onDestroy()
    }
}
