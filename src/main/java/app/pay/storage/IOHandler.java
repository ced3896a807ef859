package app.pay.storage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0007\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\t\n\u0002\b\b\bf\u0018\u00002\u00020\u0001J\u0012\u0010\u0002\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005H&J\u001a\u0010\u0006\u001a\u00020\u00072\b\u0010\u0004\u001a\u0004\u0018\u00010\u00052\u0006\u0010\b\u001a\u00020\u0007H&J\u001a\u0010\t\u001a\u00020\n2\b\u0010\u0004\u001a\u0004\u0018\u00010\u00052\u0006\u0010\b\u001a\u00020\nH&J\u001a\u0010\u000b\u001a\u00020\f2\b\u0010\u0004\u001a\u0004\u0018\u00010\u00052\u0006\u0010\b\u001a\u00020\fH&J\u001a\u0010\r\u001a\u00020\u000e2\b\u0010\u0004\u001a\u0004\u0018\u00010\u00052\u0006\u0010\b\u001a\u00020\u000eH&J\u0014\u0010\u000f\u001a\u0004\u0018\u00010\u00052\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005H&J\u001c\u0010\u000f\u001a\u0004\u0018\u00010\u00052\b\u0010\u0004\u001a\u0004\u0018\u00010\u00052\u0006\u0010\b\u001a\u00020\u0005H&J\u001a\u0010\u0010\u001a\u00020\u00002\b\u0010\u0004\u001a\u0004\u0018\u00010\u00052\u0006\u0010\u0011\u001a\u00020\u0007H&J\u001a\u0010\u0012\u001a\u00020\u00002\b\u0010\u0004\u001a\u0004\u0018\u00010\u00052\u0006\u0010\u0011\u001a\u00020\nH&J\u001a\u0010\u0013\u001a\u00020\u00002\b\u0010\u0004\u001a\u0004\u0018\u00010\u00052\u0006\u0010\u0011\u001a\u00020\fH&J\u001a\u0010\u0014\u001a\u00020\u00002\b\u0010\u0004\u001a\u0004\u0018\u00010\u00052\u0006\u0010\u0011\u001a\u00020\u000eH&J\u001c\u0010\u0015\u001a\u00020\u00002\b\u0010\u0004\u001a\u0004\u0018\u00010\u00052\b\u0010\u0011\u001a\u0004\u0018\u00010\u0005H&\u00a8\u0006\u0016"}, d2 = {"Lcom/draveria/android/utils/inter/IOHandler;", "", "delete", "", "key", "", "getBoolean", "", "defaultValue", "getFloat", "", "getInt", "", "getLong", "", "getString", "saveBoolean", "value", "saveFloat", "saveInt", "saveLong", "saveString", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public abstract interface IOHandler {
    
    @Nullable()
    public abstract java.lang.String getString(@Nullable()
    java.lang.String key);
    
    public abstract float getFloat(@Nullable()
    java.lang.String key, float defaultValue);
    
    public abstract int getInt(@Nullable()
    java.lang.String key, int defaultValue);
    
    public abstract long getLong(@Nullable()
    java.lang.String key, long defaultValue);
    
    public abstract boolean getBoolean(@Nullable()
    java.lang.String key, boolean defaultValue);
    
    @Nullable()
    public abstract java.lang.String getString(@Nullable()
    java.lang.String key, @NotNull()
    java.lang.String defaultValue);
    
    @NotNull()
    public abstract IOHandler saveString(@Nullable()
    java.lang.String key, @Nullable()
    java.lang.String value);
    
    @NotNull()
    public abstract IOHandler saveFloat(@Nullable()
    java.lang.String key, float value);
    
    @NotNull()
    public abstract IOHandler saveInt(@Nullable()
    java.lang.String key, int value);
    
    @NotNull()
    public abstract IOHandler saveLong(@Nullable()
    java.lang.String key, long value);
    
    @NotNull()
    public abstract IOHandler saveBoolean(@Nullable()
    java.lang.String key, boolean value);
    
    public abstract void delete(@Nullable()
    java.lang.String key);
}
