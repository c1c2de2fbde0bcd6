// Stand-in for com.github.squti:Android-Wave-Recorder (WaveRecorder), which is not served here; only the members the app calls.
package com.github.squti.androidwaverecorder

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Records the microphone through AudioRecord into a 16-bit mono PCM WAV file at filePath. State changes and the
 * elapsed whole seconds are reported on the main thread; stopRecording returns once the file is complete.
 */
class WaveRecorder(private val filePath: String) {

    var onStateChangeListener: ((RecorderState) -> Unit)? = null
    var onTimeElapsed: ((Long) -> Unit)? = null
    var audioSessionId: Int = -1
        private set

    @Volatile
    private var recording = false
    private var audioRecorder: AudioRecord? = null
    private var recordingThread: Thread? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    @SuppressLint("MissingPermission")
    fun startRecording() {
        if (recording) return
        val bufferSize = maxOf(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING), 2048)
        val recorder = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize)
        audioSessionId = recorder.audioSessionId
        recorder.startRecording()
        audioRecorder = recorder
        recording = true
        notifyState(RecorderState.RECORDING)
        recordingThread = Thread({ writeWave(recorder, bufferSize) }, "WaveRecorder").also { it.start() }
    }

    fun stopRecording() {
        if (!recording) return
        recording = false
        recordingThread?.join()
        recordingThread = null
        audioRecorder?.run {
            stop()
            release()
        }
        audioRecorder = null
        notifyState(RecorderState.STOP)
    }

    private fun writeWave(recorder: AudioRecord, bufferSize: Int) {
        val file = File(filePath)
        file.parentFile?.mkdirs()
        val buffer = ByteArray(bufferSize)
        var dataBytes = 0L
        var reportedSeconds = -1L
        val started = System.nanoTime()
        FileOutputStream(file).use { out ->
            out.write(header(0))
            while (recording) {
                val read = recorder.read(buffer, 0, buffer.size)
                if (read > 0) {
                    out.write(buffer, 0, read)
                    dataBytes += read
                }
                // Sound arrives in real time: wait while more has been read than the elapsed time holds.
                val aheadMs = dataBytes * 1000 / BYTE_RATE - (System.nanoTime() - started) / 1_000_000
                if (aheadMs > 0 || read <= 0) Thread.sleep(maxOf(aheadMs, 5))
                val seconds = dataBytes / BYTE_RATE
                if (seconds != reportedSeconds) {
                    reportedSeconds = seconds
                    mainHandler.post { onTimeElapsed?.invoke(seconds) }
                }
            }
        }
        RandomAccessFile(file, "rw").use { it.write(header(dataBytes)) }
    }

    private fun notifyState(state: RecorderState) {
        mainHandler.post { onStateChangeListener?.invoke(state) }
    }

    private fun header(dataBytes: Long): ByteArray = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()).putInt((36 + dataBytes).toInt()).put("WAVE".toByteArray())
        put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(SAMPLE_RATE)
        putInt(BYTE_RATE).putShort(2).putShort(16)
        put("data".toByteArray()).putInt(dataBytes.toInt())
    }.array()

    private companion object {
        // Sample rate, channels and encoding are fixed in this stub, unlike the library, which
        // reads them from its configurable waveConfig.
        const val SAMPLE_RATE = 16000
        const val BYTE_RATE = SAMPLE_RATE * 2
        const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
    }
}
