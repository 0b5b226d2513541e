/*
 * Runs on the UI thread after ContentImageLoadThread. If images are shown, it puts imageBitmap
 * into topImage as it stands, even null if it was never set, and clears the loading state.
 */
package com.milalin.client;

/**
 * 图片显示处理
 */
final class ContentImageRunnable implements Runnable {
    /** 文章内容PA引用 */
    private ContentActivity activity;
    
    /**
     * 构造函数
     * @param activity
     */
    ContentImageRunnable(ContentActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void run() {
		if (activity.showImage) { //把加载的图片显示在上部
			activity.topImage.setImageBitmap(activity.imageBitmap);
			ContentActivity.setImageLoading(activity, false);
		}
	}

}
