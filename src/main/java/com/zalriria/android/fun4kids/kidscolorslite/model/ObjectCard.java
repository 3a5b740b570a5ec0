/*
 * Holds the Android resource IDs for one picture card: its image, its word text and its sounds.
 * The word is looked up through the passed Resources when asked for. The writing sound falls back
 * to the object sound unless a separate one is set.
 */
package com.zalriria.android.fun4kids.kidscolorslite.model;

import android.content.res.Resources;

public class ObjectCard {
	
	private int objectImageId;
	
	private int objectSoundId;
	// -1 means no separate writing sound; the object sound is used instead
	private int objectWritingSoundId = -1;
	
	private int writingTextId;

	/**
	 * Leaves the writing sound at -1, so getObjectWritingSoundId returns objectSoundId.
	 */
	public ObjectCard(int objectImageId, int writingTextId, int objectSoundId) {
		setObjectImageId(objectImageId);
		setObjectTextId(writingTextId);
		setObjectSoundId(objectSoundId);
	}
	
	public ObjectCard(int objectImageId, int writingTextId, int objectSoundId, int objectWritingSoundId) {
		setObjectImageId(objectImageId);
		setObjectTextId(writingTextId);
		setObjectSoundId(objectSoundId);
		setObjectWritingSoundId(objectWritingSoundId);
	}
	
	public int getObjectImageId() {
		return objectImageId;
	}
	
	public int getObjectSoundId() {
		return objectSoundId;
	}

	public int getObjectTextId() {
		return writingTextId;
	}
	
	public int getObjectWritingSoundId() {
		// For example, a card built with sound 7 and no writing sound returns 7. Passing -1 to the
		// setter restores this fallback.
		return objectWritingSoundId != -1 ? objectWritingSoundId : objectSoundId;
	}
	
	public String getWord(Resources res) {
		// Looks up the text in res on each call and keeps nothing.
		return res.getString(writingTextId);
	}
	
	public void setObjectImageId(int objectImageId) {
		this.objectImageId = objectImageId;
	}
	
	public void setObjectSoundId(int objectSoundId) {
		this.objectSoundId = objectSoundId;
	}
	
	public void setObjectTextId(int textId) {
		writingTextId = textId;
	}

	public void setObjectWritingSoundId(int writingSoundId) {
		this.objectWritingSoundId = writingSoundId;
	}

}
