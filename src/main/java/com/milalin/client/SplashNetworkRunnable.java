/*
 * Runs one delayed network check for the splash screen. If online it shows the ad; otherwise it
 * calls checkNetwork, which schedules another run 3000 ms later. The checks repeat this way until
 * the network is up.
 */
package com.milalin.client;

import com.milalin.client.util.AppUtil;
import com.milalin.client.util.Logger;

/**
 * 开机启动网络状态检查
 */
final class SplashNetworkRunnable implements Runnable {
    
    /** PA引用 */
    private SplashActivity activity;
    
    /**
     * 构造函数
     * @param activity
     */
    SplashNetworkRunnable(SplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
    	if (AppUtil.isOnline(activity.context)) {
			//判断网络正常，显示广告页
			activity.showAd();
		    Logger.log("--------isOnline:true-------");
		}
		else {
		    Logger.log("--------isOnline:false-------");
		    //网络不通时继续检查
		    activity.checkNetwork();
		}
    }
    
}
