/*
 * Keeps its own list of plan maps, appended by addDatas and emptied by clearDatas, plus one
 * selectedPosition shared by binding, clicks and getVid. onBindViewHolder marks only the row at
 * selectedPosition as selected. A click moves selectedPosition, rebinds every row and hands the
 * clicked map to the listener.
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
import java.util.List;
import java.util.Map;

/**
 * VIP套餐列表的Adapter。每个套餐是一个Map(id, name, content, price, no, month)，
 * 点击一行即选中该套餐并通知监听者；未点击时选中第一个套餐。
 */
public class VipAdapter extends RecyclerView.Adapter<VipAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Created empty, so getItemCount and getVid never meet null, and getDatas hands out this same
     * list, so changes made through it bypass notifyDataSetChanged.
     */
    private List<Map<String, String>> datas = new ArrayList<>();
    private int selectedPosition = 0;
    private OnItemSelectListener onItemSelectListener;

    public VipAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Map<String, String> map = datas.get(position);
        // Stored so that the click handler knows which row it belongs to after recycling.
        holder.position = position;
        holder.tvName.setText(map.get("name"));
        // The price gets the yuan sign in front, so "99" shows as ￥99.
        holder.tvPrice.setText("￥" + map.get("price"));
        holder.tvContent.setText(map.get("content"));
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void addDatas(List<Map<String, String>> list) {
        // Appends without touching selectedPosition, so the earlier selection stays on the same
        // index.
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清空套餐，选中回到第一个。
     */
    public void clearDatas() {
        datas.clear();
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public List<Map<String, String>> getDatas() {
        return datas;
    }

    /**
     * 选中套餐的id，没有套餐时为""。
     */
    public String getVid() {
        // With no plans, 0 >= 0 holds and "" comes back instead of an index error, and the same
        // guard covers a list that shrank below the selection.
        if (selectedPosition >= datas.size()) {
            return "";
        }
        return datas.get(selectedPosition).get("id");
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public int position;
        private final TextView tvName;
        private final TextView tvPrice;
        private final TextView tvContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            selectedPosition = position;
            // Rebinds all rows, so the old selection loses its selected state and the new one
            // gains it.
            notifyDataSetChanged();
            if (onItemSelectListener != null) {
                onItemSelectListener.onSelect(datas.get(position));
            }
        }
    }

    public interface OnItemSelectListener {
        void onSelect(Map<String, String> map);
    }
}
