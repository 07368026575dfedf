/*
 * Adds nothing to FrameLayout but the three standard view constructors, so it can be built in code
 * or inflated from XML; what it shows is whatever children are added to it.
 */
package com.zhihu.investmentBank.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container that the document viewer screen shows its document in.
 */
public class SuperFileView2 extends FrameLayout {

    public SuperFileView2(Context context) {
        super(context);
    }

    public SuperFileView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperFileView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
