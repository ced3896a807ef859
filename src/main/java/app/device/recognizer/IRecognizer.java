package app.device.recognizer;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016J\b\u0010\u0004\u001a\u00020\u0003H&J\b\u0010\u0005\u001a\u00020\u0003H&J\b\u0010\u0006\u001a\u00020\u0003H&\u00a8\u0006\u0007"}, d2 = {"Lcom/draveria/android/utils/recognizer/IRecognizer;", "", "onActive", "", "onUnActive", "startRecognize", "stopRecognize", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public abstract interface IRecognizer {
    
    public abstract void onActive();
    
    public abstract void onUnActive();
    
    public abstract void startRecognize();
    
    public abstract void stopRecognize();
    
    @Metadata(k = 3, mv = {1, 6, 0}, xi = 48)
    public static final class RecognizerDefaults {
        
        // Default onActive: nothing to do.
        public static void onActive(@NotNull()
        IRecognizer $this) {
        }
    }
}
