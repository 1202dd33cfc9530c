// Stand-in for Google Mobile Ads' NativeExpressAdView, which no registry here serves: only a field type here.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressAdView extends FrameLayout {

    public NativeExpressAdView(Context context) {
        super(context);
    }
}
