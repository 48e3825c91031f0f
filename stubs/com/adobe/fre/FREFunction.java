// Stand-in for the Adobe AIR runtime's Java API: the runtime itself is not rebuilt.
package com.adobe.fre;

public interface FREFunction {

	FREObject call(FREContext context, FREObject[] args);
}
