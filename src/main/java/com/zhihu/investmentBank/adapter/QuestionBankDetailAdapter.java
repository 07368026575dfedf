/*
 * Inflates rows with the context given to the constructor, fills each row's name and count on
 * bind, and uses MyViewHolder as every row's click handler. The holder forwards the row view to
 * onViewClickListener when one is set.
 */
package com.zhihu.investmentBank.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhihu.investmentBank.R;

import java.util.ArrayList;

/**
 * 题库章节列表的Adapter。列表由调用方持有并修改，改后调用 notifyDataSetChanged。
 * 点击一行时，该行 View 的 tag 为它的 QuestionBankSubItem。
 */
public class QuestionBankDetailAdapter extends RecyclerView.Adapter<QuestionBankDetailAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<QuestionBankSubItem> itemList;
    private OnViewClickListener onViewClickListener;

    public QuestionBankDetailAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemList(ArrayList<QuestionBankSubItem> itemList) {
        this.itemList = itemList;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_question_bank_chapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        QuestionBankSubItem item = itemList.get(position);
        holder.itemView.setTag(item);
        holder.tvName.setText(item.getName());
        // The total is joined between the two characters, so a total of "12" gives 共12题 and a null
        // total gives 共null题.
        holder.tvTotal.setText("共" + item.getTotal() + "题");
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * A non-static inner class so that each holder can reach the adapter's onViewClickListener,
     * and the click handler set once per inflated row survives recycling.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView tvName;
        private final TextView tvTotal;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_chapter_name);
            tvTotal = (TextView) itemView.findViewById(R.id.tv_chapter_total);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onViewClickListener != null) {
                onViewClickListener.onClick(v);
            }
        }
    }

    /**
     * Also serves as the click callback type for QuestionBankAdapter.
     */
    public interface OnViewClickListener {
        void onClick(View view);
    }
}
