// Stand-in for the Audience Network ad SDK, which no registry here serves: called members only.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {

    /**
     * Arguments are ignored here, unlike the SDK's AdChoices icon view.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
