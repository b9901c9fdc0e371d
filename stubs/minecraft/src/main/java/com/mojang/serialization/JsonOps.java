// Stand-in for Mojang's JsonOps: the data format is Gson's JSON tree.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

public final class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();

	@Override
	public JsonElement create(Object value) {
		if (value instanceof Map<?, ?> map) {
			JsonObject object = new JsonObject();
			map.forEach((key, element) -> object.add((String) key, (JsonElement) element));
			return object;
		}
		if (value instanceof List<?> list) {
			JsonArray array = new JsonArray();
			list.forEach(element -> array.add((JsonElement) element));
			return array;
		}
		return value instanceof Number number ? new JsonPrimitive(number) : new JsonPrimitive((String) value);
	}

	@Override
	public Object read(JsonElement input) {
		if (input.isJsonObject()) return input.getAsJsonObject().asMap();
		if (input.isJsonArray()) return input.getAsJsonArray().asList();
		// A JsonNull throws IllegalStateException here, while Mojang's JsonOps uses JsonNull as
		// its empty value and reports mismatches as DataResult errors.
		JsonPrimitive primitive = input.getAsJsonPrimitive();
		return primitive.isNumber() ? primitive.getAsNumber() : primitive.getAsString();
	}
}
