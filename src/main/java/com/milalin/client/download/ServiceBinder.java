/*
 * Binds and unbinds DownloadService through one shared connection object whose callbacks do
 * nothing.
 */
package com.milalin.client.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/** 绑定下载服务 */
public class ServiceBinder implements ServiceConnection {
    private static final ServiceBinder CONNECTION = new ServiceBinder();

    public static void bind(Context context) {
        // BIND_AUTO_CREATE creates the service if it is not running.
        context.bindService(new Intent(context, DownloadService.class), CONNECTION, Context.BIND_AUTO_CREATE);
    }

    public static void unbind(Context context) {
        // unbindService throws if this connection is not bound for that context, so each unbind
        // needs an earlier bind.
        context.unbindService(CONNECTION);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
