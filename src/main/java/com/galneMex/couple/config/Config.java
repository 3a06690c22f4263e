/*
 * Process-wide mutable static settings; duration and count start at 12, mode at 1.
 */
package com.galneMex.couple.config;

public class Config {

	public static int duration = 12;
	public static int mode = 1;
	public static int count = 12;
	public static String secretKey = "YOUR_APP_KEY";
	public static String signKey = "YOUR_APP_KEY";

	public Config() {
	}
}
