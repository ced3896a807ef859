/*
 * Drives a first launch under Robolectric. It builds the splash activity from the launcher intent,
 * captures and confirms the privacy dialog, and waits until the splash screen starts its next
 * activity. It then builds that activity and waits for its recommendation list to fill. show
 * prints each screen's visible texts and renders it to a PNG, using collectTexts, which walks the
 * view tree depth first.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draveria.android.ui.activity.MainActivity;
import com.draveria.android.ui.activity.SplashActivity;
import com.zalsavo.miaoyinyue.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import support.AppTest;

/**
 * Starts the app under Robolectric, its host here, as the launcher would on a first start: the
 * splash screen, the privacy dialog (agreed), then the home screen with its data from the server
 * stand-in. Each screen is printed as its visible texts and saved as a PNG in target/start/.
 * Run with: mvn -q -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Runs before any activity is built, so the stub server is listening and the Android id is
        // set by the time the splash screen starts.
        AppTest.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // This is the most recent dialog shown; if setup showed none it is null, and the next line
        // throws.
        Dialog privacy = ShadowDialog.getLatestDialog();
        show("privacy", privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.bt_confirm).performClick();
        // The click only queues work. idleUntil runs the main looper, for at most five seconds,
        // until the splash screen has recorded an activity start.
        AppTest.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        // Unlike the peek above, get removes the intent from the shadow's queue, so MainActivity
        // is built with exactly the intent the splash screen sent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View grid = main.findViewById(R.id.rv_recommend);
        // The wait ends once the adapter holds at least one item. The cast assumes rv_recommend is
        // a RecyclerView whose adapter is already set.
        AppTest.idleUntil(() -> ((androidx.recyclerview.widget.RecyclerView) grid).getAdapter().getItemCount() > 0);
        show("main", main.getWindow().getDecorView());
    }

    private static void show(String name, View root) throws Exception {
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("[" + name + "]" + texts);
        // Measuring and laying out at exactly 1080 by 2160 makes the view fill the bitmap of the
        // same size drawn below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        // mkdirs returns false when the folder already exists, so later runs simply overwrite the
        // PNGs.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not visible is skipped along with its whole subtree, so no texts from its
        // children are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so the output has no blank " | " entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
