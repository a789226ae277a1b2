/*
 * Completion handler for stopping a remote display: it logs the result, reports a failure to the
 * service's callbacks, and then clears the service's display.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class DisplayStopListener implements OnCompleteListener<Void> {
    private final CastRemoteDisplayLocalService service;

    DisplayStopListener(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {
        this.service = castRemoteDisplayLocalService;
    }

    public final void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            CastRemoteDisplayLocalService.log(this.service, "Unable to stop the remote display, result unsuccessful");
            // The callbacks holder may be empty, so the error status is only delivered when a
            // callback is present.
            if (this.service.callbacks.get() != null) {
                this.service.callbacks.get().onRemoteDisplaySessionError(new Status(2202));
            }
        } else {
            CastRemoteDisplayLocalService.log(this.service, "remote display stopped");
        }
        // Runs after both branches, so the display is cleared even when stopping failed.
        CastRemoteDisplayLocalService.setDisplay(this.service, null);
    }
}
