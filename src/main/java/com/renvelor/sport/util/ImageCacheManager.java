/*
 * Lazily creates one shared manager whose Volley ImageLoader keeps decoded bitmaps in an in-memory
 * LRU cache measured in bytes. RequestManager.init must run before init here, because the queue is
 * read at that moment. init must also run before getImageLoader, which returns null until then.
 */
package com.renvelor.sport.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.renvelor.sport.net.RequestManager;

/**
 * 图片缓存：volley 的 ImageLoader 加内存缓存
 */
public class ImageCacheManager {

	public enum CacheType {
		MEMORY
	}

	private static ImageCacheManager mInstance;

	private ImageLoader mImageLoader;

	public static ImageCacheManager getInstance() {
		if (mInstance == null) {
			mInstance = new ImageCacheManager();
		}
		return mInstance;
	}

	/**
	 * 内存缓存最多 cacheSize 字节
	 */
	public void init(Context context, String uniqueName, int cacheSize,
			Bitmap.CompressFormat compressFormat, int quality, CacheType type) {
		// Each call builds a new loader with an empty cache, replacing the previous one.
		mImageLoader = new ImageLoader(RequestManager.getRequestQueue(),
				new BitmapLruImageCache(cacheSize));
	}

	public ImageLoader getImageLoader() {
		return mImageLoader;
	}

	private static class BitmapLruImageCache extends LruCache<String, Bitmap>
			implements ImageLoader.ImageCache {

		public BitmapLruImageCache(int maxSize) {
			super(maxSize);
		}

		@Override
		protected int sizeOf(String key, Bitmap value) {
			// A bitmap counts as its bytes per row times its height, so cacheSize is a byte
			// budget. For example, a 100×100 ARGB_8888 bitmap has 400 bytes per row and counts as
			// 40,000. LruCache evicts the least recently used entries once the total passes
			// maxSize.
			return value.getRowBytes() * value.getHeight();
		}

		@Override
		public Bitmap getBitmap(String url) {
			// On a miss LruCache returns null, which makes ImageLoader fetch the image over the
			// network and then call putBitmap.
			return get(url);
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			put(url, bitmap);
		}
	}
}
