/*
 * Delivers a list of non-null result strings together with an integer recognition type.
 */
package app.audio;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface ResultCallback {
	void onResult(@NotNull List<String> results, int recogType);
}
