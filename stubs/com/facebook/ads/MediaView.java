// Stand-in for the Audience Network ad SDK, which no registry here serves: called members only.
// It shows the ad's media as a plain solid placeholder.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A fixed colour here; the SDK view shows the ad's media.
     */
    public void setNativeAd(NativeAd nativeAd) {
        setBackgroundColor(Color.rgb(120, 144, 156));
    }
}
