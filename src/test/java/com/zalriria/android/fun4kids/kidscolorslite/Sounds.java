package com.zalriria.android.fun4kids.kidscolorslite;

import android.content.res.AssetFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Lets Robolectric's MediaPlayer play every clip for 500 ms, and records which clips were played. */
final class Sounds {
	static final List<DataSource> played = new ArrayList<DataSource>();

	static void install() {
		played.clear();
		DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(500, 0);
		});
	}

	/** The source that BaseActivity.playSound hands the player for a raw clip. */
	static DataSource of(int rawId) {
		AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(rawId);
		return DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
	}

	static boolean wasPlayed(int rawId) {
		return played.contains(of(rawId));
	}
}
