/*
 * Captures standard output around GetVersionCode.main and checks that it printed 1.0.4.
 */
package air.air.mobi.escapemobile.game.hungrydanny;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GetVersionCodeTest {

	@Test
	public void printsTheVersion() {
		PrintStream standardOut = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			// Restoring System.out in finally means a throwing main can't leave later tests
			// writing into the buffer.
			System.setOut(standardOut);
		}
		assertEquals("1.0.4", out.toString().trim());
	}
}
