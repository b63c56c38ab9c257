/*
 * Shared Gson instance behind a static helper that parses JSON arrays into typed collections.
 */
package com.mellario.fkgamesdk.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class JsonUtil {
	private static final Gson GSON = new Gson();

	private JsonUtil() {
	}

	/**
	 * Parses a JSON array into a collection of the given class holding elements of the given
	 * class, e.g. fromJson("[...]", ArrayList.class, LocalPayPointInfo.class).
	 */
	public static Object fromJson(String json, Class<?> collection, Class<?> element) {
		// A parameterized type makes Gson build real element objects, not maps; callers still cast
		// the returned Object.
		return GSON.fromJson(json, TypeToken.getParameterized(collection, element).getType());
	}
}
