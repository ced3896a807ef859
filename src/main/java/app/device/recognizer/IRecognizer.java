package app.device.recognizer;

import org.jetbrains.annotations.NotNull;

public abstract interface IRecognizer {
    
    public abstract void onActive();
    
    public abstract void onUnActive();
    
    public abstract void startRecognize();
    
    public abstract void stopRecognize();
    
    public static final class RecognizerDefaults {
        
        // Default onActive: nothing to do.
        public static void onActive(@NotNull()
        IRecognizer recognizer) {
        }
    }
}
