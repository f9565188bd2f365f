/*
 * Sets up app-wide services when the process starts and lazily hands out shared objects. onCreate
 * first initialises the network RequestManager and a memory-type image cache through init(), then
 * Universal Image Loader with its default configuration. getContext, getSetting and
 * getNotificationCenter each create their object on the first call and return that same object
 * afterwards.
 */
package com.renvelor.sport.application;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.renvelor.sport.net.RequestManager;
import com.renvelor.sport.setting.Setting;
import com.renvelor.sport.util.ImageCacheManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApplication extends Application
{
	private static Context mContext = null;
	
	/**
	 * 10 × 1024 × 1024 = 10,485,760 bytes, passed to ImageCacheManager as the cache size.
	 */
	private static int DISK_IMAGECACHE_SIZE = 1024*1024*10;
	private static Bitmap.CompressFormat DISK_IMAGECACHE_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
	private static int DISK_IMAGECACHE_QUALITY = 100;  //PNG is lossless so quality is ignored but must be provided
	
	private Setting setting = null;

	private NotificationCenter notificationCenter = null;

	
	/**
	 * The platform calls this before any Activity's onCreate, so the managers set up here are
	 * ready by the time screens use them.
	 */
	public void onCreate(){
        super.onCreate();
        init();

		ImageLoaderConfiguration imageLoaderConfiguration = ImageLoaderConfiguration.createDefault(this);
		ImageLoader.getInstance().init(imageLoaderConfiguration);
	}
	
	private void init() {
        RequestManager.init(MyApplication.this);
        createImageCache();
	}
	
	private void createImageCache() {
		// The package code path, size, format and quality are passed in the order
		// ImageCacheManager.init expects, and CacheType.MEMORY selects the cache kind.
		ImageCacheManager.getInstance().init(this, 
                this.getPackageCodePath(),
                DISK_IMAGECACHE_SIZE,
                DISK_IMAGECACHE_COMPRESS_FORMAT,
                DISK_IMAGECACHE_QUALITY,
                ImageCacheManager.CacheType.MEMORY);
	}

	/**
	 * 返回根context
	 */
	public Context getContext(){
		// mContext is static, so once it is filled every caller shares it. It holds the
		// application context, which lives as long as the process.
		if(null == mContext){
			mContext = getApplicationContext();
		}
		return mContext;
	}
	
	public Setting getSetting(){
		// Created on the first request with this Application as its argument; later calls return
		// the same Setting.
		if(setting == null){
			setting = new Setting(this);
		}
		return setting;
	}

	public NotificationCenter getNotificationCenter() {
		// One NotificationCenter per Application, so every caller going through this getter shares
		// the same observer registrations.
		if(notificationCenter == null) {
			notificationCenter = new NotificationCenter();
		}
		return notificationCenter;
	}
}
