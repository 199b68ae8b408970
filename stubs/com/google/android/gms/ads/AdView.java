/*
 * Stand-in for the Google Mobile Ads banner (com.google.android.gms.ads.AdView), which is not
 * rebuilt here: a plain empty view that takes the banner's place in content_main, shows no ad and
 * takes no height.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }
}
