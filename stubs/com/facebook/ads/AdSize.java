// Stand-in for the ad service's AdSize: the ad service is not rebuilt here; only the size the
// settings page asks for is given.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
