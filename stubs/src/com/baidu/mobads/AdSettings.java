package com.baidu.mobads;

/**
 * Stand-in for the Baidu ads SDK: there is no ad network here, so the caller's keys go nowhere.
 */
public class AdSettings {

	public static void setKey(String[] keys) {
	}
}
