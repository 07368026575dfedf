/*
 * Shows each AnswerSheetItem as a numbered button whose selected state and text colour follow the
 * item's answered flag. Each view holder is its own button's click listener. When an
 * OnViewClickListener has been set, the holder forwards the button with its bound position stored
 * as the view tag; without a listener, clicks do nothing.
 */
package com.zhihu.investmentBank.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.bean.AnswerSheetItem;

import java.util.List;

public class AnswerSheetAdapter extends RecyclerView.Adapter<AnswerSheetAdapter.MyViewHolder> {

    private List<AnswerSheetItem> items;
    private OnViewClickListener onViewClickListener;

    public AnswerSheetAdapter(List<AnswerSheetItem> items) {
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_answer_sheet_item,
                parent,
                false
        );
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AnswerSheetItem answerSheetItem = items.get(position);
        String answered = answerSheetItem.getAnswered();

        // Only the exact value "0" counts as unanswered; any other value, null included, gets the
        // selected style.
        if (TextUtils.equals("0", answered)) {//0：未答题
            holder.btnSelect.setSelected(false);
            holder.btnSelect.setTextColor(Color.parseColor("#4397f8"));
        } else {//1：已答题
            holder.btnSelect.setSelected(true);
            holder.btnSelect.setTextColor(Color.parseColor("#ffffff"));
        }
        // Kept on the holder so onClick can report the position this holder was last bound to.
        holder.position = position;
        // Labels are 1-based: position 0 shows "1".
        holder.btnSelect.setText(String.valueOf(position + 1));
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty sheet instead of a crash.
        return items == null ? 0 : items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public int position;
        private final Button btnSelect;

        public MyViewHolder(View itemView) {
            super(itemView);
            btnSelect = (Button) itemView.findViewById(R.id.btn_select);
            btnSelect.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onViewClickListener != null) {
                // The position goes into the tag before the callback, so the listener reads the
                // question index from view.getTag().
                v.setTag(position);
                onViewClickListener.onViewClick(v);
            }
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onViewClick(View view);
    }
}
