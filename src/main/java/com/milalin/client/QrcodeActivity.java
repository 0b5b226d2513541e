/*
 * Shows a QR code screen. onCreate puts the loading drawable in the image view and keeps it as an
 * AnimationDrawable. It registers QrcodePreDrawListener, starts QrcodeLoadThread, and wires the
 * back image and the button to their listeners. delayedRunnable and preDrawListener are field
 * initializers, so they already exist when onCreate runs.
 */
package com.milalin.client;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.widget.Button;
import android.widget.ImageView;

import image.cache.core.ImageCache;

public class QrcodeActivity extends Activity  {
	/** 按钮 */
	private Button button;
	ImageView imageView;
	String imageUrl;
	/** activity引用 */
	QrcodeActivity activity;
	/** handler实例 */
	Handler handler;
	/** 加载动画 */
	AnimationDrawable animation;



	
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qr_layout);
		this.activity = this;
		// imageCache is assigned here, before the load thread is started below.
		imageCache = ImageCache.getInstance(this);
		
		imageView = this.findViewById(R.id.qr_dialog_image);
		handler = new Handler();
		ImageView backImage = this.findViewById(R.id.qr_back);
		backImage.setOnClickListener( new QrcodeBackListener(this) );
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.loading);
        // The cast holds only while R.drawable.loading is an animation-list drawable.
        animation = (AnimationDrawable)imageView.getDrawable();
        imageView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        // handler, imageView and animation are all assigned above, so they are set before the
        // thread starts.
        new QrcodeLoadThread(this).start();
		button = this.findViewById(R.id.qr_dialog_button);
		button.setOnClickListener(new QrcodeButtonListener(this));
      
	}
	
	/**
	 * 延时处理的Runnable
	 */
	Runnable delayedRunnable = new QrcodeDelayedRunnable(this);
	
	/**
	 * 预绘制监听
	 */
    private OnPreDrawListener preDrawListener = new QrcodePreDrawListener(this);
    ImageCache imageCache;
}
