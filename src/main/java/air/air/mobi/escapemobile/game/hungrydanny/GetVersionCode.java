/*
 * Prints the dotted version string 1.0.4 to standard output.
 */
package air.air.mobi.escapemobile.game.hungrydanny;

public class GetVersionCode {

	public static void main(String[] args) {
		System.out.println("1." + 0 + "." + 4);
	}

}
