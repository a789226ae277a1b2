/*
 * Checks what DisplayStopListener does when the Task handed to stopRemoteDisplay completes. The
 * display is cleared on both failure and success. On failure, a registered callback receives
 * exactly one Status with code 2202; with no callback, nothing is reported.
 */
package com.google.android.gms.cast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DisplayStopListenerTest {

    private final CastRemoteDisplayLocalService service = new CastRemoteDisplayLocalService();
    private final List<Status> errors = new ArrayList<>();

    @Before
    public void showDisplay() {
        // The display starts set, so each test can see it cleared.
        service.display = ShadowDisplay.getDefaultDisplay();
    }

    private void stop(Task<Void> stop) {
        service.stopRemoteDisplay(stop);
        // Task completion listeners added without an executor run on the main thread, so the
        // looper must be idled before the assertions can see their effects.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void failedStopTellsTheCallback() {
        // errors::add fits the one-method Callbacks interface, so each reported Status lands in
        // the list.
        service.callbacks.set(errors::add);
        stop(Tasks.forException(new Exception("device gone")));
        assertEquals(1, errors.size());
        assertEquals(2202, errors.get(0).getStatusCode());
        assertNull(service.display);
    }

    @Test
    public void failedStopWithoutCallbackOnlyClearsTheDisplay() {
        stop(Tasks.forException(new Exception("device gone")));
        assertNull(service.display);
    }

    @Test
    public void successfulStopClearsTheDisplay() {
        service.callbacks.set(errors::add);
        stop(Tasks.forResult(null));
        assertTrue(errors.isEmpty());
        assertNull(service.display);
    }
}
