package com.zalriria.android.fun4kids.kidscolorslite;

import android.content.res.Resources;

/**
 * Holds resource ids for a word, image and sound, plus an optional array of object image ids.
 */
public class ConceptObject {

	private int imageId;
	private int wordId;
	private int soundId;
	
	private int[] imgObjectIds;

	/**
	 * constructor
	 * 
	 * @param wordId
	 * @param imageId
	 * @param soundId
	 */
	public ConceptObject(int wordId, int imageId, int soundId) {
		this.soundId = soundId;
		this.imageId = imageId;
		this.wordId = wordId;
	}

	/**
	 * constructor
	 * 
	 * @param wordId
	 * @param imageId
	 * @param soundId
	 * @param objectImgIds
	 */
	public ConceptObject(int wordId, int imageId, int soundId, int[] objectImgIds) {
		// The array is stored as given, so later changes by the caller show through here.
		this.soundId = soundId;
		this.imageId = imageId;
		this.wordId = wordId;
		this.imgObjectIds = objectImgIds;
	}

	/**
	 * getImageId
	 * @return the imageId
	 */
	public int getImageId() {
		return imageId;
	}

	/**
	 * getImgObjectIds
	 * 
	 * @return the objectIds
	 */
	public int[] getImgObjectIds() {
		// Returns the stored array itself, not a copy. It is null when the three-argument
		// constructor was used and no setter has been called.
		return imgObjectIds;
	}
	
	/**
	 * getObjectCount
	 * @return the number of associated objectIds
	 */
	public int getObjectCount() {
		// Only valid once an object id array has been set; with a null array this throws
		// NullPointerException.
		return imgObjectIds.length;
	}

	/**
	 * getSoundId
	 * @return the soundId
	 */
	public int getSoundId() {
		return soundId;
	}
	
	public String getWord(Resources resources) {
		// Resolved through the Resources passed in, so the text follows that context's locale.
		return resources.getString(wordId);
	}
	
	/**
	 * getWordId
	 * @return the wordId
	 */
	public int getWordId() {
		return wordId;
	}

	/**
	 * setImageId
	 * @param imageId the imageId to set
	 */
	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	/**
	 * setImgObjectIds
	 * @param imgObjectIds the imgObjectIds to set
	 */
	public void setImgObjectIds(int[] imgObjectIds) {
		this.imgObjectIds = imgObjectIds;
	}

	/**
	 * setSoundId
	 * @param soundId the soundId to set
	 */
	public void setSoundId(int soundId) {
		this.soundId = soundId;
	}

	/**
	 * setWordId
	 * @param wordId the wordId to set
	 */
	public void setWordId(int wordId) {
		this.wordId = wordId;
	}

}
