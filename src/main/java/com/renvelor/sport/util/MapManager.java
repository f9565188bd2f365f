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

	public static void setMap(String[] Key,String[] value) {
		map.clear();
		if (Key.length != value.length) {
			System.err.println("the map key != value");
		} else {
		for (int i = 0; i < Key.length; i++) {
			map.put(Key[i], value[i]);
		}
		}
	}

	
}
