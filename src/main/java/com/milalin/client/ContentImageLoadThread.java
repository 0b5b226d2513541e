/*
 * Loads the article's top image in the background. When showImage is set, it reads image config
 * type "1" and downloads the bitmap from its imgUrl. It then posts imageRunnable whether or not a
 * bitmap was fetched, so the UI step always follows.
 */
package com.milalin.client;

import com.milalin.client.service.ConfigService;
import com.milalin.client.util.ConfigUtil;
import com.milalin.client.util.ImageUtil;

import org.json.JSONException;

/**
 * 图片加载线程
 */	
final class ContentImageLoadThread extends Thread{
	
	/** 文章内容PA引用 */
     private ContentActivity activity;
	
	/**
	 * 线程构造方法
	 * @param activity
	 */
	ContentImageLoadThread(ContentActivity activity) {
		this.activity = activity;
	}
   
	/**
	 * 线程运行方法
	 */
	@Override
	public final void run() {
		if(activity.showImage){
			activity.imageConfig = new ConfigService().getConfig(activity.context, ConfigUtil.appKey,"1");
			try {
				if(activity.imageConfig != null) {
					String imgUrl = String.valueOf(activity.imageConfig.get("imgUrl"));
					activity.imageBitmap = ImageUtil.downloadBitmap(imgUrl);
				}
				else {
				    // Without config the activity is marked as having no image, and imageBitmap
				    // keeps whatever value it held before.
				    ContentActivity.setHasImage(activity, false);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		activity.handler.post(activity.imageRunnable);
	}
 }
