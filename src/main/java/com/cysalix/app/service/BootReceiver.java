/*
 * After a device boot, including the direct-boot LOCKED_BOOT_COMPLETED that arrives before unlock,
 * starts a BootSync coroutine on the IO dispatcher. goAsync keeps the broadcast alive, and its
 * PendingResult is passed to BootSync. Any other action is ignored.
 */
package com.cysalix.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.BootSync;
import unnamed.CompatUtils;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Either action starts the same work, so a device that sends both broadcasts runs BootSync
        // twice.
        if (CompatUtils.stringEquals(intent.getAction(), "android.intent.action.BOOT_COMPLETED") || CompatUtils.stringEquals(intent.getAction(), "android.intent.action.LOCKED_BOOT_COMPLETED")) {
            BroadcastReceiver.PendingResult pendingResult = goAsync();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BootSync(context, pendingResult, null, 6));
        }
    }
}
