/*
 * Value holder for one test item: a word string id, an image id and a sound id, all Android
 * resource ids; only getWord resolves one, turning the word id into text through the given
 * Resources.
 */
package com.zalriria.android.fun4kids.kidscolorslite;

import android.content.res.Resources;

public class Test {
	private int soundId;
	private int imageId;
	private int wordId;

	public Test(int wordId, int imageId, int soundId) {
		this.soundId = soundId;
		this.imageId = imageId;
		this.wordId = wordId;
	}

	public int getImageId() {
		return imageId;
	}

	public int getSoundId() {
		return soundId;
	}

	public String getWord(Resources res) {
		return res.getString(wordId);
	}

	public int getWordId() {
		return wordId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public void setSoundId(int soundId) {
		this.soundId = soundId;
	}

	public void setWordId(int wordId) {
		this.wordId = wordId;
	}
}
