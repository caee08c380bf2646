// Stand-in for Google's ads SDK (com.google.android.gms.ads), which no registry here serves.
// Only the members that the app calls.
package com.google.android.gms.ads;

/** A request for an ad; the stand-in fills every request, so it carries nothing. */
public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
