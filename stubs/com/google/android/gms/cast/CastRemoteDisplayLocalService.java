package com.google.android.gms.cast;

import android.util.Log;
import android.view.Display;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for Google Play services' CastRemoteDisplayLocalService, with just the members that
 * DisplayStopListener uses and the place that stops the remote display. The Cast device's side of
 * a stop is the Task handed in.
 */
public class CastRemoteDisplayLocalService {

    private static final String TAG = "CastRemoteDisplay";

    public interface Callbacks {
        void onRemoteDisplaySessionError(Status errorReason);
    }

    final AtomicReference<Callbacks> callbacks = new AtomicReference<>();

    Display display;

    void stopRemoteDisplay(Task<Void> stop) {
        stop.addOnCompleteListener(new DisplayStopListener(this));
    }

    static void log(CastRemoteDisplayLocalService service, String message) {
        Log.d(TAG, message);
    }

    static void setDisplay(CastRemoteDisplayLocalService service, Display display) {
        service.display = display;
    }
}
