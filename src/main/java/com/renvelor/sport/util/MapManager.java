/*
 * Keeps one static map that setMap refills from parallel key and value arrays. getMap returns that
 * same instance, so a later setMap also changes maps that were already handed out.
 */
package com.renvelor.sport.util;

import java.util.HashMap;
import java.util.Map;

public class MapManager {
	private static Map<String,String> map = new HashMap<String, String>();
	
	
	public static Map<String, String> getMap() {
		return map;
	}

	public static String[] setKey(String[] key) {
		return key;
	}

	public static void setMap(String[] keys,String[] values) {
		map.clear();
		// On a length mismatch, the map stays empty after the clear.
		if (keys.length != values.length) {
			System.err.println("the map key != value");
		} else {
		for (int i = 0; i < keys.length; i++) {
			map.put(keys[i], values[i]);
		}
		}
	}

	
}
