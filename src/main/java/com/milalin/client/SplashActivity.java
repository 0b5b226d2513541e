/*
 * Launch screen. onCreate binds a service, sets up the database and image cache, reads the app key
 * and adds a shortcut on first launch. When offline it shows a network dialog, then loads the ad
 * image and calls checkNetwork. When online, showAd posts SplashTimeoutRunnable 3000 ms later.
 * When offline, SplashNetworkRunnable re-checks every 3000 ms. startMain launches the ad, title
 * and cache tasks, opens MainActivity and finishes this screen.
 */
package com.milalin.client;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.milalin.client.db.DownloadDatabase;
import com.milalin.client.download.ServiceBinder;
import com.milalin.client.net.task.AdImageTask;
import com.milalin.client.net.task.CacheTask;
import com.milalin.client.net.task.TitleTask;
import com.milalin.client.service.ConfigService;
import com.milalin.client.util.AppUtil;
import com.milalin.client.util.ConfigUtil;
import com.milalin.client.util.ImageUtil;
import com.milalin.client.util.Logger;
import com.milalin.client.widget.DialogBackListener;
import com.milalin.client.widget.TipDialog;

import image.cache.core.ImageCache;

/**
 * 开机画面处理类
 */
public class SplashActivity extends Activity {
    /** 是否首次启动 */
    boolean firstLaunch;
    /** 广告图画面 */
    private ImageView adImageView;
    /** activity引用 */
    SplashActivity context = this;
    /** 广告图片是否启用 */
    private boolean adEnabled = false;
    /** 数据库处理类 */
    DownloadDatabase cacheManager;
    /** 画像管理 */
    ImageCache imageCache;
    /** handler */
    Handler handler = new Handler();
    /** 网络错误对话框 */
    TipDialog dialog;
    
    /** 点击事件 */
    private OnClickListener clickListener = new SplashClickListener(this);
    Runnable finishRunnable = new SplashFinishRunnable(this);
    private DialogBackListener dialogListener = new SplashDialogListener(this); 
    
    boolean splashDone = false;

    /**
     * 启动后台加载任务并跳转到主画面
     */
    static void startMain(SplashActivity activity) {
        // The three background tasks are started before switching screens, each with the context
        // and the app key.
        new AdImageTask(activity.context, ConfigUtil.appKey, activity.imageCache).execute();

        new TitleTask(activity.context, ConfigUtil.appKey).execute();

        new CacheTask(activity.context, ConfigUtil.appKey, activity.cacheManager).execute();
        // 跳转
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing right after startActivity keeps the splash off the back stack, and the
        // transition override follows both calls.
        activity.finish();
        activity.overridePendingTransition(R.anim.right_in,R.anim.left_out);
    }

    /**
     * 显示广告画面
     */
    final void showAd() {
        // The offline dialog may still be open when the network comes back during polling, so it
        // is closed before the ad phase.
        if(dialog != null) {
            dialog.dismiss();
        }
        
        //是否启用广告图
        if(adEnabled) {
            // Only when ads are enabled does the ad image react to clicks.
            adImageView.setClickable(true);
            adImageView.setOnClickListener(new SplashAdClickListener(this));
        }
        // The timeout is scheduled whether or not ads are enabled.
        new Handler().postDelayed(new SplashTimeoutRunnable(this), 3000);
    }

    /**
     * 打开系统设置画面
     */
    static void openSettings(SplashActivity activity) {
        // Above API level 10, the general settings screen opens and SplashDelayRunnable sets
        // splashDone 1000 ms later. On older levels the wireless settings component is opened with
        // request code 2, and splashDone is not set.
        if (Build.VERSION.SDK_INT > 10) {
            new Handler().postDelayed(new SplashDelayRunnable(activity), 1000);
            activity.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
        } else {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(
                    "com.android.settings",
                    "com.android.settings.WirelessSettings"));
            intent.setAction("android.intent.action.VIEW");
            activity.startActivityForResult(intent, 2);
        }
    }

    /** 
     * 检查网络是否正常
     */
    public final void checkNetwork() {
        //判断网络是否正常
        if (AppUtil.isOnline(context)) {
            //判断网络正常，显示广告页
            showAd();
            Logger.log("--------isOnline:true-------");
        }
        else {
            // SplashNetworkRunnable calls checkNetwork again while offline, so checks repeat every
            // 3000 ms until the network is up.
            new Handler().postDelayed(new SplashNetworkRunnable(this), 3000);
        }
    }
    
    /**
     * 画面生成时处理事件
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);
        //初始化绑定service
        ServiceBinder.bind(context);
        //初始化数据库操作类
        cacheManager = new DownloadDatabase(context);
        //初始化图片管理类
        imageCache = ImageCache.getInstance(this);
        
        // The app key is stored before the config, ad and task calls below use it.
        ConfigUtil.appKey = AppUtil.getAppKey(context);

        //首次启动
        if(ConfigUtil.isFirstLaunch(context)) {
            ConfigUtil.setFirstLaunch(context,false);
            if(!AppUtil.hasShortcut(context)) {
                AppUtil.removeShortcut(context);
                AppUtil.addShortcut(context, R.drawable.icon);
            }
            firstLaunch = true;
        }
        else {
            firstLaunch = false;
        }
       
        // The negative button reads exit on first launch and skip otherwise, matching
        // SplashClickListener's two outcomes. Disabling cancel leaves only the buttons and the
        // back listener to close the dialog.
        if (!AppUtil.isOnline(context)) {
            dialog = new TipDialog(context);
            dialog.setTitleText("温馨提示");
            dialog.setMessageText("网络不给力哦，请检查一下您的网络连接是否打开");
            dialog.setPositiveText("设置");
            dialog.setPositiveListener(clickListener);
            if (firstLaunch) {
                dialog.setNegativeText("退出");
            }
            else {
                dialog.setNegativeText("跳过");
            }
            dialog.setNegativeListener(clickListener);
            dialog.setBackListener(dialogListener);
            dialog.setCancelEnabled(false);
            dialog.show();
        }

        ConfigService config = new ConfigService();
        adImageView = this.findViewById(R.id.ad_image);
        adEnabled = config.isEnabled(context, ConfigUtil.appKey, "1");
        ImageUtil.loadAdImage(context, imageCache, ConfigUtil.appKey);
        Bitmap adImage  = imageCache.getBitmap("firstadimage");
        
        // The cached "firstadimage" bitmap is shown only if it exists and ads are enabled.
        if (adImage != null && adEnabled) {
            adImageView.setImageBitmap(adImage);
            adImageView.setClickable(true);
        }
        else {
            adImageView.setClickable(false);
        }
        
        //验证网络是否通畅
        checkNetwork();
        
        // Removes the "APPLIST" entry from the image cache on every launch.
        imageCache.remove("APPLIST");
      
        //判断程序版本号
		PackageInfo info = null;
		try{
		    info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
		} catch (NameNotFoundException e) {
		    e.printStackTrace();
		}
		
		// Installs whose versionCode is below 600 have their config reset on each launch.
		if(info.versionCode < 600) {
		    ConfigUtil.resetConfig(context);
		}
        
    }

    /**
     * Destroy事件处理
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the service bound in onCreate.
        ServiceBinder.unbind(context);
    }
   
}
