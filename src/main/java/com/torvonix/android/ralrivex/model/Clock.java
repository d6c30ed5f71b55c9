package com.torvonix.android.ralrivex.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One clock: when it rings next, how it repeats and how long a snooze lasts. It travels between
 * components as an Intent extra.
 */
public class Clock implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Given when first saved; 0 until then. */
	private int id;
	private long alarmTime;
	private boolean enabled;
	private int loopType;
	private int templateType;
	private long delayTime;
	private List<Long> loopGapValueList = new ArrayList<Long>();
	/** Snoozes in a row since the last finish or daily ring. */
	private int delayCount;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public long getAlarmTime() {
		return alarmTime;
	}

	public void setAlarmTime(long alarmTime) {
		this.alarmTime = alarmTime;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getLoopType() {
		return loopType;
	}

	public void setLoopType(int loopType) {
		this.loopType = loopType;
	}

	public int getTemplateType() {
		return templateType;
	}

	public void setTemplateType(int templateType) {
		this.templateType = templateType;
	}

	public long getDelayTime() {
		return delayTime;
	}

	public void setDelayTime(long delayTime) {
		this.delayTime = delayTime;
	}

	public List<Long> getLoopGapValueList() {
		return loopGapValueList;
	}

	public void setLoopGapValueList(List<Long> loopGapValueList) {
		this.loopGapValueList = loopGapValueList;
	}

	public int getDelayCount() {
		return delayCount;
	}

	public void setDelayCount(int delayCount) {
		this.delayCount = delayCount;
	}
}
