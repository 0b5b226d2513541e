/*
 * Bound service that hands out a plain Binder with no extra methods, so a client gets only the
 * binding itself.
 */
package com.milalin.client.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/** 下载服务 */
public class DownloadService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
