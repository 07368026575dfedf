/*
 * Offers a choice between two payment rows and a confirm button that reports the chosen index (0
 * or 1) to a caller-set listener. getContent, run from the base constructor, inflates the layout,
 * wires the rows to onSelect, and selects row 0 by default. onSelect keeps whichWay and each row's
 * selected indicator in step, and the confirm handler reads whichWay.
 */
package com.zhihu.investmentBank.weight.popupwindow;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhihu.investmentBank.R;

public class PayListPopupWindow extends BackgoudDimPayPopuwindow {
    private Context mContext;

    private View contentView;
    private LinearLayout wechat_layout;
    private LinearLayout ali_layout;
    private TextView titleTv, subTitleTv,commit_tv;
    /**
     * This initializer runs after the super constructor, so it runs after getContent has already
     * called onSelect(0); a different default here would override the selection getContent made.
     */
    private int whichWay = 0;
    private OnPayClickListener onPayClickListener;

    public PayListPopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    View getContent(final Context context) {
        contentView = inflater.inflate(R.layout.pay_layout, null);
        wechat_layout = (LinearLayout) contentView.findViewById(R.id.wechat_layout);
        ali_layout = (LinearLayout) contentView.findViewById(R.id.ali_layout);
        titleTv = (TextView) contentView.findViewById(R.id.titleTv);
        subTitleTv = (TextView) contentView.findViewById(R.id.subTitleTv);
        commit_tv = (TextView) contentView.findViewById(R.id.commit_tv);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        wechat_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 stands for wechat_layout and 1 for ali_layout, matching the branches in
                // onSelect.
                onSelect(0);
            }
        });
        ali_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelect(1);
            }
        });
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current index without dismissing; with no listener set, a tap does
                // nothing.
                if (onPayClickListener != null) {
                    onPayClickListener.onClick(whichWay);
                }
            }
        });
        // Starts with row 0 selected, so whichWay and the indicators agree before the user taps
        // anything.
        onSelect(0);
        return contentView;
    }

    public void setSubTitleColor(@ColorRes int color) {
        // Uses mContext, which is only set after construction, so this must not be called from
        // getContent.
        if (subTitleTv != null)
            subTitleTv.setTextColor(ContextCompat.getColor(mContext, color));
    }

    public void setonPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    /**
     * Each row's third child (index 2) serves as its selection indicator, so both rows need at
     * least three children; any value other than 0 selects ali_layout.
     */
    private void onSelect(int which) {
        whichWay = which;
        if (which == 0) {
            wechat_layout.getChildAt(2).setSelected(true);
            ali_layout.getChildAt(2).setSelected(false);
        } else {
            wechat_layout.getChildAt(2).setSelected(false);
            ali_layout.getChildAt(2).setSelected(true);
        }
    }

    public void setTitle(String title, String price) {
        titleTv.setText(title);
        subTitleTv.setText(price);
    }

    public interface OnPayClickListener {
        void onClick(int which);
    }
}
