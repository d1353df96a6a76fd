// Stand-in for the StartApp SDK: an ad.
package com.startapp.sdk.adsbase;

public class Ad {
}
