/*
 * Holds one piece of a matching game: resource ids for a normal and a transparent image and a
 * sound, a current position, a lock position and a located flag. Both bitmaps are decoded and
 * scaled to a square of blockSize on first request, then cached until recycleImages releases them.
 * Positions are stored by reference, so setX and setY change the same Point object the caller
 * passed to setPosition.
 */
package com.zalriria.android.fun4kids.kidscolorslite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

public class Pattern {
	private int id;
	private int index;

	private int imageId;

	private int transparentImageId;
	private int soundId;
	private Bitmap image;
	private Bitmap transparentImage;
	private Point point;
	private Point lockPoint;

	private boolean located = false;

	public Pattern(int index, int imageId, int transparentImageId, int soundId) {
		this.index = index;
		this.soundId = soundId;
		this.imageId = imageId;
		this.transparentImageId = transparentImageId;
	}

	private Bitmap getBitmap(Resources res, int resourceId, int width,
			int height) {
		Bitmap contentPattern = BitmapFactory.decodeResource(res, resourceId);
		// The filter flag smooths the scaling; the result is width by height pixels, which is
		// square for both callers here.
		return Bitmap.createScaledBitmap(contentPattern, width, height, true);
	}

	public int getId() {
		return id;
	}

	public Bitmap getImage(Resources res, int blockSize) {
		// The cache ignores blockSize: after a first call with 64, a later call with 96 still
		// returns the 64-pixel bitmap until recycleImages clears it.
		if (image != null) {
			return image;
		} else {
			image = getBitmap(res, imageId, blockSize, blockSize);
			return image;
		}
	}

	public int getImageId() {
		return imageId;
	}

	public int getIndex() {
		return index;
	}

	public Point getLockPosition() {
		return lockPoint;
	}

	public int getLockX() {
		// Throws a NullPointerException until setLockPosition has been given a Point; getX and
		// getY likewise need setPosition first.
		return lockPoint.x;
	}

	public int getLockY() {
		return lockPoint.y;
	}

	public int getSoundId() {
		return soundId;
	}

	public Bitmap getTransparentImage(Resources res, int blockSize) {
		if (transparentImage != null) {
			return transparentImage;
		} else {
			transparentImage = getBitmap(res, transparentImageId, blockSize,
					blockSize);
			return transparentImage;
		}
	}

	public int getTransparentImageId() {
		return transparentImageId;
	}

	public int getX() {
		return point.x;
	}

	public int getY() {
		return point.y;
	}

	public boolean isLocated() {
		return located;
	}

	public void recycleImages() {
		// Each bitmap is nulled after recycle so the next getter decodes a fresh one instead of
		// returning a recycled bitmap.
		if (transparentImage != null) {
			transparentImage.recycle();
			transparentImage = null;
		}
		if (image != null) {
			image.recycle();
			image = null;
		}
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setLocated(boolean located) {
		this.located = located;
	}

	public void setLockPosition(Point point) {
		this.lockPoint = point;
	}

	public void setPosition(Point point) {
		this.point = point;
	}

	public void setSoundId(int soundId) {
		this.soundId = soundId;
	}

	public void setTransparentImageId(int transparentImageId) {
		this.transparentImageId = transparentImageId;
	}

	void setX(int newValue) {
		point.x = newValue;
	}

	void setY(int newValue) {
		point.y = newValue;
	}
}
