/*
 * Feeds an ExpandableListView from two parallel lists: groupList holds one entry per group, and
 * childList holds that group's children at the same index. The setters store the caller's
 * references and copy nothing. Child rows are inflated once with a ChildViewHolder tag and a click
 * handler, then reused, with the holder rewritten on every bind.
 */
package com.zhihu.investmentBank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.bean.QuestionBankListItem;

import java.util.List;

/**
 * 题库类型列表的Adapter：组为题库类型，子项为该类型下的题库。点击子项时把子项的 View
 * （tag 为 ChildViewHolder）交给监听者。
 */
public class QuestionBankAdapter extends BaseExpandableListAdapter {

    private List<QuestionBankListItem> groupList;
    private List<List<QuestionBankListItem.QuestionBankSubListItem>> childList;
    /**
     * The listener type is borrowed from QuestionBankDetailAdapter, so one handler can serve both
     * adapters, and it is read at click time, so setting it after rows exist still works.
     */
    private QuestionBankDetailAdapter.OnViewClickListener onViewClickListener;

    public void setGroupList(List<QuestionBankListItem> groupList) {
        this.groupList = groupList;
    }

    public void setChildList(List<List<QuestionBankListItem.QuestionBankSubListItem>> childList) {
        this.childList = childList;
    }

    public void setOnViewClickListener(QuestionBankDetailAdapter.OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public int getGroupCount() {
        return groupList == null ? 0 : groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Guards a null childList, a childList shorter than groupList and a null inner list, and
        // each gives zero children; for example, three groups with a childList of size 2 show
        // group 2 as empty.
        if (childList == null || groupPosition >= childList.size() || childList.get(groupPosition) == null) {
            return 0;
        }
        return childList.get(groupPosition).size();
    }

    @Override
    public QuestionBankListItem getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public QuestionBankListItem.QuestionBankSubListItem getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds returns false, so the widget cannot follow rows
        // across data changes by id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_question_bank_group, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_group_name);
        tvName.setText(getGroup(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_question_bank_child, parent, false);
            holder = new ChildViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_child_name);
            convertView.setTag(holder);
            // Attached only when the row is first inflated, so recycled rows keep this handler,
            // which passes the row view itself and lets the listener read its ChildViewHolder tag.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onViewClickListener != null) {
                        onViewClickListener.onClick(v);
                    }
                }
            });
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        QuestionBankListItem.QuestionBankSubListItem item = getChild(groupPosition, childPosition);
        // Rewritten on every bind, because a recycled row's holder may still carry the id and name
        // of the item it showed before.
        holder.id = item.getId();
        holder.name = item.getName();
        holder.tvName.setText(item.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 子项 View 的 tag：所显示题库的 id 和名称。
     */
    public static class ChildViewHolder {
        public String id;
        public String name;
        public TextView tvName;
    }
}
