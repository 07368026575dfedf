/*
 * Shows exam sets in a RecyclerView, each row giving the set's name and a "共N题" question count.
 * Each holder records the position it was last bound to. A row tap puts that position into the row
 * view's tag before handing the view to onViewClickListener, so the listener learns which set was
 * chosen from getTag().
 */
package com.zhihu.investmentBank.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.bean.ExamListItem;

import java.util.List;

/**
 * 题库列表的Adapter
 */

public class QuestionExamListAdapter extends RecyclerView.Adapter<QuestionExamListAdapter.MyViewHolder> {
    private List<ExamListItem> items;

    public QuestionExamListAdapter(List<ExamListItem> items) {
        this.items = items;
    }

    @Override
    public QuestionExamListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.list_question_exam_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionExamListAdapter.MyViewHolder holder, int position) {
        // The click handler uses this value; it changes only on rebind, so it is the position from
        // the most recent bind.
        holder.position = position;
        final ExamListItem item = items.get(position);
        holder.tvName.setText(item.getName());
        holder.tvNum.setText("共" + item.getTotal() + "题");
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView tvNum;
        public int position;
        private final TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onViewClickListener != null) {
                // The tag is set only when a listener is registered, and the listener reads it
                // back as an Integer position.
                v.setTag(this.position);
                onViewClickListener.onViewClick(v);
            }
        }
    }

    public interface OnViewClickListener {
        void onViewClick(View v);
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
}
