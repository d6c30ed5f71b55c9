package com.torvonix.android.ralrivex.model;

import java.io.Serializable;

/**
 * How a ring sounds: volume 0-100, and whether it sounds while the ringer is silent.
 */
public class MediaSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private int volumeValue = 100;
	private boolean silentRing;

	public int getVolumeValue() {
		return volumeValue;
	}

	public void setVolumeValue(int volumeValue) {
		this.volumeValue = volumeValue;
	}

	public boolean isSilentRing() {
		return silentRing;
	}

	public void setSilentRing(boolean silentRing) {
		this.silentRing = silentRing;
	}
}
