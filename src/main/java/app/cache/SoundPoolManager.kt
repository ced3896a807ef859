package app.cache

import android.app.Application
import android.media.AudioAttributes
import android.media.SoundPool
import android.util.Log
import com.zalsavo.miaoyinyue.R

/**
 * Short sound effects for the H5 lesson pages. The page names an effect by its number, 1 to 4,
 * which is the order the effects are loaded in below (SoundPool's own ids also run 1, 2, 3, 4).
 */
class SoundPoolManager private constructor(application: Application) {
    private val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(MAX_STREAMS)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()
    private val loaded = HashSet<Int>()
    private val sampleIds: IntArray

    init {
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            if (status == 0) {
                synchronized(loaded) { loaded.add(sampleId) }
            } else {
                Log.w(TAG, "sound $sampleId failed to load, status $status")
            }
        }
        sampleIds = SOUNDS.map { soundPool.load(application, it, 1) }.toIntArray()
    }

    /** Plays effect number [soundId] (1-based load order); one still loading is skipped. */
    fun play(soundId: Int) {
        val sampleId = sampleIds.getOrNull(soundId - 1) ?: return
        val ready = synchronized(loaded) { sampleId in loaded }
        if (ready) {
            soundPool.play(sampleId, 1f, 1f, 1, 0, 1f)
        }
    }

    companion object {
        private const val TAG = "SoundPoolManager"
        private const val MAX_STREAMS = 4
        private val SOUNDS = intArrayOf(R.raw.sound_1, R.raw.sound_2, R.raw.sound_3, R.raw.sound_4)

        @Volatile
        private var instance: SoundPoolManager? = null

        /** The shared manager, made and loading on the first call; null if no SoundPool could be made. */
        fun init(application: Application): SoundPoolManager? {
            instance?.let { return it }
            return synchronized(this) {
                instance ?: try {
                    SoundPoolManager(application).also { instance = it }
                } catch (e: RuntimeException) {
                    Log.e(TAG, "SoundPool unavailable", e)
                    null
                }
            }
        }
    }
}
