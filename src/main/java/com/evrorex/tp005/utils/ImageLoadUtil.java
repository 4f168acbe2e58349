/*
 * Both display methods build their options from one helper: memory and disk caching, and the
 * default image while loading, for an empty address and on failure. displayYuan only adds a round
 * displayer on top.
 */
package com.evrorex.tp005.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * Shows a URL's image in an ImageView through the shared ImageLoader, with a default image while
 * it loads or when it has none.
 */
public class ImageLoadUtil {

	public void display(String url, ImageView imageView, int defaultRes) {
		// Needs the shared loader set up first, which MyApplication does at start-up.
		ImageLoader.getInstance().displayImage(url, imageView, options(defaultRes).build());
	}

	/** The same, cut round. */
	public void displayYuan(String url, ImageView imageView, int defaultRes) {
		ImageLoader.getInstance().displayImage(url, imageView,
				options(defaultRes).displayer(new CircleBitmapDisplayer()).build());
	}

	/** Options for a round image, such as an avatar. */
	public static DisplayImageOptions DisplayYuan() {
		// Unlike the display helpers, these options set no default image.
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.displayer(new CircleBitmapDisplayer()).build();
	}

	private static DisplayImageOptions.Builder options(int defaultRes) {
		return new DisplayImageOptions.Builder().showImageOnLoading(defaultRes)
				.showImageForEmptyUri(defaultRes).showImageOnFail(defaultRes).cacheInMemory(true)
				.cacheOnDisk(true);
	}
}
