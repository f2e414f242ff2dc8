/*
 * Holds DEFAULT_MODE, which the static initializer fixes to 0 before it also calls StringDecoder.
 */
package app.util2;

import app.util.StringDecoder;

public class Constants {

	public static final int DEFAULT_MODE;

	static {
		DEFAULT_MODE = 0;
		StringDecoder.decode("");
	}
}
