// Stand-in for Google Mobile Ads' NativeExpressAdView, which no registry here serves: only a field type here.
package com.google.android.gms.ads;

/**
 * Not a View here, unlike the SDK class.
 */
public class NativeExpressAdView {
}
