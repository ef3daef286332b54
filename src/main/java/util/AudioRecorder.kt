package util

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.File
import java.io.RandomAccessFile

/**
 * Records the microphone as 16 kHz mono PCM16 into <dirPath>/final_record.wav; the WAV header gets
 * its sizes when the recording stops.
 */
class AudioRecorder(dirPath: String) {
    private val sampleRate = 16000
    /**
     * Never below 3200 bytes, which is 100 ms of audio: 16000 samples × 2 bytes × 0.1 s.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT).coerceAtLeast(3200)
    private val file = File(dirPath, "final_record.wav")
    private var audioRecord: AudioRecord? = null
    private var thread: Thread? = null

    init {
        File(dirPath).mkdirs()
    }

    @SuppressLint("MissingPermission")
    fun startRecording() {
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
        audioRecord = record
        val out = RandomAccessFile(file, "rw")
        out.setLength(0)
        // 44 zero bytes reserve the WAV header, written over once the data size is known.
        out.write(ByteArray(44))
        record.startRecording()
        thread = Thread {
            val buffer = ByteArray(bufferSize)
            out.use {
                // The loop ends when stop() changes the recording state.
                while (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    val read = record.read(buffer, 0, buffer.size)
                    if (read > 0) it.write(buffer, 0, read)
                }
                // Data size is the file length minus the header; 3 s of audio gives 16000 × 2 × 3
                // = 96000 bytes.
                writeHeader(it, it.length() - 44)
            }
        }.also { it.start() }
    }

    /** Throws IllegalStateException when the recorder was never started. */
    fun stopRecording() {
        val record = audioRecord ?: throw IllegalStateException("not recording")
        record.stop()
        // Waits for the writer thread to write the header before the recorder is released.
        thread?.join()
        release()
    }

    fun release() {
        audioRecord?.release()
        audioRecord = null
    }

    private fun writeHeader(out: RandomAccessFile, dataSize: Long) {
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt((36 + dataSize).toInt()).put("WAVEfmt ".toByteArray())
        // PCM format 1, one channel, byte rate 32000 (16000 × 2), block align 2, 16 bits per
        // sample.
        header.putInt(16).putShort(1).putShort(1).putInt(sampleRate).putInt(sampleRate * 2).putShort(2).putShort(16)
        header.put("data".toByteArray()).putInt(dataSize.toInt())
        out.seek(0)
        out.write(header.array())
    }
}
