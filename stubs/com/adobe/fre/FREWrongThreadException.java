// Stand-in for the Adobe AIR runtime's Java API: the runtime itself is not rebuilt.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
}
