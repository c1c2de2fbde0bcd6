// Stand-in for com.github.squti:Android-Wave-Recorder (RecorderState), which is not served here; only the members the app calls.
package com.github.squti.androidwaverecorder

/** The states WaveRecorder reports through onStateChangeListener. */
enum class RecorderState {
    RECORDING, PAUSE, STOP
}
