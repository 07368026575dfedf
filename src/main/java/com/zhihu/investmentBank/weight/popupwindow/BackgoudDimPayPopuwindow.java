/*
 * Builds a full-screen popup whose content view, supplied by a subclass through getContent, sits
 * in a vertical column between two dimmed strips, and tapping either strip dismisses the popup.
 * The constructor runs the whole setup: it calls getContent first, then makes both strips and
 * stacks top strip, content and bottom strip in the root layout. Because getContent is called from
 * inside this constructor, it runs before any subclass field initializers or constructor body.
 */
package com.zhihu.investmentBank.weight.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zhihu.investmentBank.R;

public abstract class BackgoudDimPayPopuwindow extends PopupWindow {
    protected LayoutInflater inflater;
    private LinearLayout mDimLayout;
    private LinearLayout mDimLayout1;
    private LinearLayout mRootLayout;

    /**
     * Throws NullPointerException when getContent returns null, so a subclass must always return a
     * view; fields a subclass assigns after super(context) (such as a stored Context) are still
     * null while getContent runs.
     */
    public BackgoudDimPayPopuwindow(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        View contentView = getContent(context);
        if (contentView != null) {
            mRootLayout = new LinearLayout(context);
            ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mRootLayout.setOrientation(LinearLayout.VERTICAL);
            mRootLayout.setLayoutParams(rootLayoutParams);
            // Both strips must exist before the addView calls below, which add them above and
            // below the content.
            generalDimLayout(context);
            generalDimLayout1(context);
            mRootLayout.addView(mDimLayout1);
            mRootLayout.addView(contentView);
            mRootLayout.addView(mDimLayout);
        } else {
            throw new NullPointerException("The contentView is must not null");
        }
        // These size and content settings come after getContent returns, so they replace any
        // width, height or content view a subclass set inside getContent.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(mRootLayout);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        // A non-null background drawable lets PopupWindow handle touches outside its content and
        // the back key on older Android versions.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.popuwindow_style);
        update();
    }

    private void generalDimLayout(Context context) {
        mDimLayout = new LinearLayout(context);
        // WRAP_CONTENT with weight 1 on both strips makes them share the leftover height equally,
        // which centers the content; for example, with a 1000 px window and 400 px of content,
        // each strip gets 300 px.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        mDimLayout.setBackgroundColor(context.getResources().getColor(R.color.popu_dim_color));
        mDimLayout.setLayoutParams(layoutParams1);
        mDimLayout.setFitsSystemWindows(true);
        // Tapping the dimmed area closes the popup, on top of the outside-touch handling.
        mDimLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    private void generalDimLayout1(Context context) {
        mDimLayout1 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        mDimLayout1.setBackgroundColor(context.getResources().getColor(R.color.popu_dim_color));
        mDimLayout1.setLayoutParams(layoutParams1);
        mDimLayout1.setFitsSystemWindows(true);
        mDimLayout1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * 获取弹出窗显示内容View
     */

    abstract View getContent(Context context);
}
