// Stand-in for Play Core's AppUpdateManager (shrunk name). No app store is reachable here: the update
// info it reports says no update is available, unless a test sets availability itself.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import tasks.TaskResult;

public final class e {

    /** UPDATE_NOT_AVAILABLE; 2 is UPDATE_AVAILABLE, 3 DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS. */
    public static int availability = 1;

    /** The action of the update flow's intent, started for result with request code 1. */
    public static final String ACTION_UPDATE = "com.google.android.play.core.appupdate.IMMEDIATE_UPDATE";

    public final Context context;

    e(Context context) {
        this.context = context;
    }

    /** getAppUpdateInfo(). */
    public TaskResult a() {
        return new TaskResult(new a_2(availability, context.getPackageName()));
    }

    /** startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 1). */
    public static void b(a_2 info, Activity activity) throws IntentSender.SendIntentException {
        activity.startActivityForResult(new Intent(ACTION_UPDATE).putExtra("package", info.packageName), 1);
    }
}
