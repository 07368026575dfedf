/*
 * Shows a confirm dialog with a title, a price line, a cancel button that dismisses, and a confirm
 * button that forwards to a caller-set listener.
 */
package com.zhihu.investmentBank.weight.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhihu.investmentBank.R;

public class PayAlertPopupWindow extends BackgoudDimPayPopuwindow {
    private Context mContext;

    private View contentView;
    private TextView cancleTv, commitTv, titleTv, subTitleTv;
    private OnCommitClickListener onCommitClickListener;

    /**
     * mContext is assigned only after super returns, so it is still null while getContent builds
     * the view.
     */
    public PayAlertPopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    View getContent(final Context context) {
        contentView = inflater.inflate(R.layout.pay_alert_layout, null);
        cancleTv = (TextView) contentView.findViewById(R.id.cancleTv);
        commitTv = (TextView) contentView.findViewById(R.id.commitTv);
        titleTv = (TextView) contentView.findViewById(R.id.titleTv);
        subTitleTv = (TextView) contentView.findViewById(R.id.subTitleTv);
        // The base constructor later replaces this content view and these sizes with its
        // full-screen root layout.
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm does not dismiss the popup, so the listener must do that if needed; with no
        // listener set, a tap does nothing.
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommitClickListener != null) {
                    onCommitClickListener.onClick();
                }
            }
        });
        return contentView;
    }

    public void setOnCommitClickListener(OnCommitClickListener onCommitClickListener) {
        this.onCommitClickListener = onCommitClickListener;
    }

    /**
     * Must be called after construction because the views come from getContent; for example,
     * ("Plan", "99") shows "价格：99", and a null subTitle shows "价格：null".
     */
    public void setTitle(String title, String subTitle) {
        titleTv.setText(title);
        subTitleTv.setText("价格：" + subTitle);
    }

    public interface OnCommitClickListener {
        void onClick();
    }
}
