/*
 * Drives DialogManager directly on an AboutActivity. Dialogs added with addShow appear one at a
 * time in order, and the next appears once the showing one is dismissed and the main looper runs.
 * Destroying the activity leaves none of its dialogs on screen.
 */
package com.draveria.android.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draveria.android.manager.DialogManager;
import com.draveria.base.BaseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import support.AppTest;

/** J35 the dialog queue of a screen (DialogManager has no caller yet: driven directly). */
@RunWith(RobolectricTestRunner.class)
public class DialogQueueTest {

    @Before
    public void setUp() {
        AppTest.start();
    }

    @Test
    public void dialogsShowOneAtATimeAndGoWithTheScreen() {
        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
        // getInstance takes the activity, which ties the queue to that screen.
        DialogManager queue = DialogManager.companion.getInstance(screen.get());
        BaseDialog first = new BaseDialog(screen.get());
        BaseDialog second = new BaseDialog(screen.get());
        BaseDialog third = new BaseDialog(screen.get());
        queue.addShow(first);
        queue.addShow(second);
        queue.addShow(third);
        assertTrue(first.isShowing());
        assertFalse(second.isShowing() || third.isShowing());

        first.dismiss();
        // Idling the main looper runs the work posted by dismiss, and only then does the queue
        // show the next dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isShowing());
        assertFalse(third.isShowing());
        // Queuing the dialog that is now showing must throw IllegalStateException.
        assertThrows("a dialog on screen cannot be queued", IllegalStateException.class, () -> queue.addShow(second));

        // Destroying the screen must close the shown second dialog and keep the queued third one
        // from ever showing.
        screen.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing() || third.isShowing());
    }
}
