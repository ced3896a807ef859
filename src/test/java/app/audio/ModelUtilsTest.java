/*
 * Drives ModelUtils through both of its recognition paths: matching MIDI notes against a loaded
 * ground truth, and detecting pitch from raw audio frames. load installs a callback that collects
 * each non-empty result, starts the model, waits for the background executor to drain, and reads
 * the private loaded flag by reflection. Each test then checks the results and their reported
 * types in order of arrival.
 */
package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs against the stand-in engine library built from stubs/native into target/native. */
@RunWith(RobolectricTestRunner.class)
public class ModelUtilsTest {
    /**
     * results and types grow in step, one entry each per non-empty callback, so index i in both
     * lists comes from the same callback.
     */
    private final List<String> results = new ArrayList<>();
    private final List<Integer> types = new ArrayList<>();

    /**
     * The type that callbacks report is not classType: the MIDI test loads with 2 and sees 1 and
     * 2, while the audio test loads with 1 and sees 0.
     */
    private ModelUtils load(int classType) throws Exception {
        ModelUtils modelUtils = new ModelUtils();
        modelUtils.setCallback((list, recogType) -> {
            if (!list.isEmpty()) { // JsBridgeUtils ignores empty results too
                results.addAll(list);
                types.add(recogType);
            }
        });
        modelUtils.initModel(RuntimeEnvironment.getApplication(), classType);
        // initModel runs on the single-thread executor: wait for it.
        ModelUtils.Companion.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
        Field loaded = ModelUtils.class.getDeclaredField("modelLoaded"); // set once asset piano_model is read
        loaded.setAccessible(true);
        // If the flag is false the model was never read, and every later assertion would test
        // nothing.
        assertTrue(loaded.getBoolean(modelUtils));
        return modelUtils;
    }

    @Test
    public void playedNotesAreMatchedAgainstTheGroundTruth() throws Exception {
        ModelUtils modelUtils = load(2);
        modelUtils.loadJson("{\"notes\":[{\"pitch\":60},{\"pitch\":62}]}");
        // Index counts the notes played so far. Pitch 60 is compared with note 0 (pitch 60) and
        // marked correct. Pitch 64 is then compared with note 1 (pitch 62) and marked wrong. The
        // third argument comes back as the callback's type.
        modelUtils.processMidi(new int[]{60}, new int[]{0}, 1);
        modelUtils.processMidi(new int[]{64}, new int[]{0}, 2);
        assertEquals("[{\"pitch\":60,\"correct\":true,\"index\":0}]", results.get(0));
        assertEquals("[{\"pitch\":64,\"correct\":false,\"index\":1}]", results.get(1));
        assertEquals(List.of(1, 2), types);
        modelUtils.release();
    }

    @Test
    public void a440HzToneIsPitch69() throws Exception {
        ModelUtils modelUtils = load(1);
        short[] frame = new short[1024];
        for (int i = 0; i < frame.length; i++) {
            // A 440 Hz sine sampled at 16000 Hz with amplitude 12000, which fits the 16-bit range.
            // 1024 samples hold about 28 cycles (1024 × 440 / 16000 ≈ 28.2).
            frame[i] = (short) (12000 * Math.sin(2 * Math.PI * 440 * i / 16000.0));
        }
        modelUtils.processData(frame, frame.length);
        modelUtils.processData(new short[1024], 1024); // silence: no result
        assertEquals(1, results.size());
        // MIDI pitch 69 is A4, from 69 + 12·log2(f / 440) with f = 440.
        assertEquals(69, new JSONObject(results.get(0)).getJSONArray("result").getInt(0));
        assertEquals(List.of(0), types);
        modelUtils.release();
    }
}
