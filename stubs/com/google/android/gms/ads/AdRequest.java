/*
 * Stand-in for the ad service's request: carries nothing, since the stand-in never loads an ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** The answer every load gets here: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
