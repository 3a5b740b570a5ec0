/*
 * Replacement for the maker's sound-match game library, which no registry serves: one item of the
 * game, a picture and the sound that goes with it. Written from its callers.
 */
package com.telrelor.games.soundmatch;

public class SoundMatchGameData {
	private final int imageId;
	private final int soundId;

	public SoundMatchGameData(int imageId, int soundId) {
		this.imageId = imageId;
		this.soundId = soundId;
	}

	public int getImageId() {
		return imageId;
	}

	public int getSoundId() {
		return soundId;
	}
}
