/*
 * Pairs a name string with an int icon value, set only by the constructor and read through two
 * getters.
 */
package com.selravik.layout_frame;

public class WorldPopulation {

	private String appName;
	private int appIcon;

	public WorldPopulation(String appName, int appIcon) {

		this.appName = appName;
		this.appIcon = appIcon;
	}

	public String getappName() {
		return appName;
	}

	public int getappIcon() {
		return appIcon;
	}
}
