/*
 * Finds every generated view binding class by listing the compiled package directory next to
 * AboutActivityBinding. It calls each class's static inflate(LayoutInflater) by reflection, using
 * an inflater themed with the app theme, and requires a non-null root. Failures are collected
 * instead of thrown, so one run reports every broken binding. A minimum count catches a listing
 * that finds too few classes.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayoutAndFindsItsViews() throws Exception {
        // The theme lets attributes that layouts refer to resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The parent of the class file is the package directory. This works only while classes sit
        // on disk as files.
        File dir = new File(getClass().getClassLoader()
                .getResource("app/ui/binding/AboutActivityBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            // Nested classes end in names such as "Binding$1.class", so only top-level binding
            // classes pass this filter.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("app.ui.binding." + name.replace(".class", ""));
            count++;
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                        .invoke(null, inflater);
                assertNotNull(binding.getRoot());
            } catch (Throwable t) {
                // Reflection wraps whatever inflate throws in InvocationTargetException, so the
                // cause holds the real inflation error.
                Throwable cause = t.getCause() != null ? t.getCause() : t;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // With no classes found, the failure check alone would pass, so at least 100 must have
        // been tried.
        assertTrue(count >= 100);
    }
}
