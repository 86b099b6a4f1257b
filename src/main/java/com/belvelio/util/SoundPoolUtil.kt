package com.belvelio.util

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/**
 * Short system tones for the chat screen.
 */
object SoundPoolUtil {

    private var toneGenerator: ToneGenerator? = null

    /**
     * Plays a short acknowledgement tone, e.g. when a voice message has finished playing.
     */
    @JvmStatic
    fun finishSound(context: Context) {
        try {
            val tone = toneGenerator
                ?: ToneGenerator(AudioManager.STREAM_NOTIFICATION, 60).also { toneGenerator = it }
            tone.startTone(ToneGenerator.TONE_PROP_ACK, 150)
        } catch (e: RuntimeException) {
            // no audio output available
        }
    }
}
