package app.audio;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import java.util.List;

@Metadata(
    d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\u001e\u0010\u0002\u001a\u00020\u00032\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u00052\u0006\u0010\u0007\u001a\u00020\bH&\u00a8\u0006\t"},
    d2 = {"Lcom/draveria/android/record/IProcessCallback;", "", "result", "", "results", "", "", "recogType", "", "app_CNProRelease"},
    k = 1,
    mv = {1, 6, 0},
    xi = 48
)
public interface ResultCallback {
	void onResult(@NotNull List<String> results, int recogType);
}
