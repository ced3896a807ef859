package app.device.recognizer;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import app.audio.AudioRecorder;
import app.audio.ModelUtils;

@Metadata(d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\b\u0010\u0007\u001a\u00020\u0006H\u0016J\b\u0010\b\u001a\u00020\u0006H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\t"}, d2 = {"Lcom/draveria/android/utils/recognizer/AudioRecognizer;", "Lcom/draveria/android/utils/recognizer/IRecognizer;", "modelUtils", "Lcom/draveria/android/record/ModelUtils;", "(Lcom/draveria/android/record/ModelUtils;)V", "onUnActive", "", "startRecognize", "stopRecognize", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class AudioRecognizer implements IRecognizer {
    @NotNull()
    private final ModelUtils modelUtils;
    
    public AudioRecognizer(@NotNull()
    ModelUtils modelUtils) {
        super();
        this.modelUtils = modelUtils;
    }
    
    @java.lang.Override()
    public void onActive() {
        IRecognizer.RecognizerDefaults.onActive(this);
    }
    
    @java.lang.Override()
    public void onUnActive() {
        AudioRecorder.getInstance().release();
    }
    
    @java.lang.Override()
    public void startRecognize() {
        // Each recorded buffer is handed to the model.
        AudioRecorder.getInstance().startRecording((recordData, length) -> modelUtils.processData(recordData, length));
    }
    
    @java.lang.Override()
    public void stopRecognize() {
        AudioRecorder.getInstance().stopRecording();
    }
}
