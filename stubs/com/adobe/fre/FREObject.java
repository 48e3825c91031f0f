// Stand-in for the Adobe AIR runtime's Java API: the runtime itself is not rebuilt.
package com.adobe.fre;

public class FREObject {

	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public String getAsString() {
		return value == null ? null : value.toString();
	}

	public int getAsInt() {
		if (!(value instanceof Integer)) {
			throw new IllegalStateException("not a whole number: " + value);
		}
		return (Integer) value;
	}
}
