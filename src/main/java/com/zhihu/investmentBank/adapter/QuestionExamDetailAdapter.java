/*
 * Pages through a list of choice questions, one page per QuestionDetailItem, and writes the user's
 * answers back into each item. Page views are inflated into mCache and recycled: instantiateItem
 * takes one out, clears its highlighting and binds a question, and destroyItem puts it back. Every
 * option row and the confirm button send clicks to onClick, which finds the page's ViewHolder
 * through the root view's tag, updates result_item and colours the options, partly through
 * setState. checkResult decides whether a pick is graded or only highlighted, and
 * onViewClickListener hears about each single-choice pick and each multiple-choice confirm.
 */
package com.zhihu.investmentBank.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库详情的Adapter
 */

public class QuestionExamDetailAdapter extends PagerAdapter implements View.OnClickListener {
    //缓存
    private List<View> mCache = new ArrayList<>();
    private List<QuestionDetailItem> itemList;
    /**
     * Letters at index 0 to 3 line up with resId and with ViewHolder.views, so one index links an
     * option row to its answer letter.
     */
    private String[] array = {"A", "B", "C", "D"};
    private int[] resId = {R.id.ll_a, R.id.ll_b, R.id.ll_c, R.id.ll_d};
    /**
     * When false, any pick is only highlighted with shape_tab_d; when true, picks are graded
     * against true_item. It is read at click and bind time, so set it before pages are shown.
     */
    private boolean checkResult = true;//进入详情是做题还是查看答案

    public QuestionExamDetailAdapter(List<QuestionDetailItem> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never asked to read from it.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough here.
        return view == object;
    }

    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new page is inflated only when no recycled one is free, so the pool grows to the
        // largest number of pages the pager keeps alive at once.
        if (mCache.isEmpty()) {
            ViewHolder viewHolder = new ViewHolder();
            View view = View.inflate(container.getContext(), R.layout.item_question_detail, null);
            viewHolder.aView = view.findViewById(R.id.ll_a);
            viewHolder.bView = view.findViewById(R.id.ll_b);
            viewHolder.cView = view.findViewById(R.id.ll_c);
            viewHolder.dView = view.findViewById(R.id.ll_d);

            viewHolder.answerView = view.findViewById(R.id.ll_answer);
            viewHolder.tvA = (TextView) view.findViewById(R.id.tv_a);
            viewHolder.tvB = (TextView) view.findViewById(R.id.tv_b);
            viewHolder.tvC = (TextView) view.findViewById(R.id.tv_c);
            viewHolder.tvD = (TextView) view.findViewById(R.id.tv_d);
            viewHolder.tv1 = (TextView) view.findViewById(R.id.tv_1);
            viewHolder.tv2 = (TextView) view.findViewById(R.id.tv_2);
            viewHolder.tv3 = (TextView) view.findViewById(R.id.tv_3);
            viewHolder.tv4 = (TextView) view.findViewById(R.id.tv_4);

            viewHolder.descView = view.findViewById(R.id.ll_desc);
            viewHolder.tvAnswer = (TextView) view.findViewById(R.id.tv_answer);
            viewHolder.tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            viewHolder.btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
            viewHolder.tvContent = (TextView) view.findViewById(R.id.tv_content);

            // All four option rows and the button share this adapter as listener; onClick depends
            // on each of them sitting exactly two levels below the inflated root, which carries
            // the ViewHolder tag.
            viewHolder.aView.setOnClickListener(this);
            viewHolder.bView.setOnClickListener(this);
            viewHolder.cView.setOnClickListener(this);
            viewHolder.dView.setOnClickListener(this);
            viewHolder.btnConfirm.setOnClickListener(this);

            viewHolder.views = new View[]{viewHolder.aView, viewHolder.bView, viewHolder.cView, viewHolder.dView};
            view.setTag(viewHolder);
            mCache.add(view);
        }
        // Removing rather than reading keeps a page that is in use from being handed out twice;
        // destroyItem adds it back.
        View view = mCache.remove(0);
        QuestionExamDetailAdapter.ViewHolder viewHolder = (QuestionExamDetailAdapter.ViewHolder) view.getTag();
        viewHolder.position = position;
        // A recycled page may still show another question's revealed answer or coloured options,
        // so panel visibility, text colours and option backgrounds are reset before binding.
        viewHolder.answerView.setVisibility(View.GONE);
        viewHolder.descView.setVisibility(View.GONE);
        viewHolder.btnConfirm.setVisibility(View.GONE);

        QuestionDetailItem item = itemList.get(position);
        viewHolder.item = item;
        viewHolder.tvA.setText(item.getItem_a());
        viewHolder.tvA.setTextColor(Color.parseColor("#0F87E6"));
        viewHolder.tvB.setText(item.getItem_b());
        viewHolder.tvB.setTextColor(Color.parseColor("#0F87E6"));
        viewHolder.tvC.setText(item.getItem_c());
        viewHolder.tvC.setTextColor(Color.parseColor("#0F87E6"));
        viewHolder.tvD.setText(item.getItem_d());
        viewHolder.tvD.setTextColor(Color.parseColor("#0F87E6"));

        viewHolder.tv1.setBackgroundResource(R.drawable.shape_tab_a);
        viewHolder.tv2.setBackgroundResource(R.drawable.shape_tab_a);
        viewHolder.tv3.setBackgroundResource(R.drawable.shape_tab_a);
        viewHolder.tv4.setBackgroundResource(R.drawable.shape_tab_a);

        viewHolder.tvDesc.setText(item.getKnowledge());

        viewHolder.tvAnswer.setText(item.getTrue_item());


        viewHolder.position = position;

        String content = "";
        // cate "1" is single choice, answered by one tap, so the confirm button is hidden; any
        // other value is treated as multiple choice, which needs confirm.
        if (TextUtils.equals("1", item.getCate())) {
            viewHolder.btnConfirm.setVisibility(View.GONE);
            content = "<font color='#4397f8'>（单选题）</font>" + item.getName();
        } else {
            viewHolder.btnConfirm.setVisibility(View.VISIBLE);
            content = "<font color='#4397f8'>（多选题）</font>" + item.getName();
        }
        viewHolder.tvContent.setText(Html.fromHtml(content));

        //如果cate为单选
        if (TextUtils.equals("1", item.getCate())) {
            viewHolder.btnConfirm.setVisibility(View.GONE);
        } else {
            viewHolder.btnConfirm.setVisibility(View.VISIBLE);
        }

        // An unanswered question (study "0") starts with no selection, so letters left in
        // result_item from taps on an earlier page binding are cleared.
        if (TextUtils.equals("0", item.getStudy()) && !TextUtils.isEmpty(item.getResult_item())) {
            item.setResult_item("");
        }

        //study为1表示该题已作答
        if (TextUtils.equals("1", item.getStudy())) {
            // For an answered question, each stored letter is replayed and marked right when
            // true_item contains it. For example, true_item "AC" with result_item "AB" paints A as
            // right and B as wrong; characters other than A to D are skipped. result_item must not
            // be null here.
            viewHolder.btnConfirm.setEnabled(false);
            String answer = item.getTrue_item();
            String result = item.getResult_item();
            char[] chars = result.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                String s = String.valueOf(c);
                for (int j = 0; j < array.length; j++) {
                    if (TextUtils.equals(s, array[j])) {
                        boolean isRight = answer.contains(s);
                        setState(viewHolder, j, isRight);
                    }
                }
            }

        } else {
            viewHolder.btnConfirm.setEnabled(true);
        }
        container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page goes back into the pool so the next instantiateItem can rebind it.
        View view = (View) object;
        mCache.add(view);
        container.removeView((View) object);
    }


    @Override
    public void onClick(View v) {
        // The grandparent of the tapped row or button is the page root holding the ViewHolder, so
        // the layout nesting must stay as it is.
        View parent = (View) v.getParent().getParent();
        QuestionExamDetailAdapter.ViewHolder viewHolder = (QuestionExamDetailAdapter.ViewHolder) parent.getTag();
        // Answered questions ignore further taps and only show a toast; nothing in this class sets
        // study, so that is up to the listener or data source.
        if (TextUtils.equals("1", viewHolder.item.getStudy())) {
            UIHelper.toastMsg("该题您已作答");
            return;
        } else if (v.getId() == R.id.btn_confirm) {

            // Confirm grades the multiple-choice letters collected so far with the same per-letter
            // rule used when binding an answered page, then passes the page root to the listener.
            // It does not lock the page by itself.
            String select = viewHolder.item.getResult_item();
            String answer = viewHolder.item.getTrue_item();
            char[] chars = select.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                String s = String.valueOf(c);
                for (int j = 0; j < array.length; j++) {
                    if (TextUtils.equals(s, array[j])) {
                        boolean isRight = answer.contains(s);
                        setState(viewHolder, j, isRight);
                    }
                }
            }
            if (onViewClickListener != null) {
                onViewClickListener.onViewClick(parent);
            }
            return;
        }
        //如果是单选题,则直接判断结果
        if (TextUtils.equals("1", viewHolder.item.getCate())) {
            String result = "";
            int position = 0;
            // The tapped row's id is mapped to its index in resId; an id that is not found leaves
            // index 0, which means "A".
            for (int i = 0; i < resId.length; i++) {
                if (v.getId() == (resId[i])) {
                    position = i;
                }
            }
            result = array[position];
            //判断对错
            if (checkResult) {
                if (TextUtils.equals(viewHolder.item.getTrue_item(), result)) {
                    ViewGroup rightParent = (ViewGroup) v;
                    TextView viewChildAt = (TextView) rightParent.getChildAt(0);
                    viewChildAt.setBackgroundResource(R.drawable.shape_tab_c);
                    viewChildAt.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    ViewGroup errorParent = (ViewGroup) v;
                    TextView viewChildAt = (TextView) errorParent.getChildAt(0);
                    viewChildAt.setTextColor(Color.parseColor("#ffffff"));
                    viewChildAt.setBackgroundResource(R.drawable.shape_tab_b);
                    viewHolder.answerView.setVisibility(View.VISIBLE);
                    viewHolder.descView.setVisibility(View.VISIBLE);
                }
            } else {
                ViewGroup unCheckParent = (ViewGroup) v;
                TextView viewChildAt = (TextView) unCheckParent.getChildAt(0);
                viewChildAt.setBackgroundResource(R.drawable.shape_tab_d);
                viewChildAt.setTextColor(Color.parseColor("#ffffff"));

            }

            // The new letter replaces any earlier single pick, and the listener is notified on
            // every tap.
            viewHolder.item.setResult_item(result);

            if (onViewClickListener != null) {
                onViewClickListener.onViewClick(parent);
            }

        } else {

            // Each tap toggles its letter in result_item in tap order: tapping C then A gives
            // "CA", and tapping C again gives "A". Selected rows get shape_tab_d and are not
            // graded until confirm.
            String result = "";
            int position = 0;
            for (int i = 0; i < resId.length; i++) {
                if (v.getId() == (resId[i])) {
                    position = i;
                }
            }
            result = array[position];
            String select = viewHolder.item.getResult_item();
            // select must not be null. Since each letter appears at most once, contains and
            // replace add or remove exactly that one letter.
            if (select.contains(result)) {
                viewHolder.item.setResult_item(select.replace(result, ""));
                ViewGroup unCheckParent = (ViewGroup) v;
                TextView childViewAt = (TextView) unCheckParent.getChildAt(0);
                childViewAt.setBackgroundResource(R.drawable.shape_tab_a);
                childViewAt.setTextColor(Color.parseColor("#0F87E6"));
            } else {
                viewHolder.item.setResult_item(select + result);
                ViewGroup parent2 = (ViewGroup) v;
                TextView childViewAt = (TextView) parent2.getChildAt(0);
                childViewAt.setBackgroundResource(R.drawable.shape_tab_d);
                childViewAt.setTextColor(Color.parseColor("#ffffff"));
            }

        }

    }

    /**
     * 根据答案改变选项颜色
     */
    private void setState(QuestionExamDetailAdapter.ViewHolder viewHolder, int position, boolean isRight) {
        // position is a letter index from 0 to 3 into views. The row's first child gets
        // shape_tab_d when not grading, shape_tab_c when right and shape_tab_b when wrong, each
        // with white text.
        View view = viewHolder.views[position];

        //判断是否是查看答案
        if (checkResult == false) {
            TextView resultView = (TextView) ((ViewGroup) view).getChildAt(0);
            resultView.setBackgroundResource(R.drawable.shape_tab_d);
            resultView.setTextColor(Color.parseColor("#ffffff"));
        } else if (isRight) {
            TextView rightView = (TextView) ((ViewGroup) view).getChildAt(0);
            rightView.setBackgroundResource(R.drawable.shape_tab_c);
            rightView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            TextView errorView = (TextView) ((ViewGroup) view).getChildAt(0);
            errorView.setTextColor(Color.parseColor("#ffffff"));
            errorView.setBackgroundResource(R.drawable.shape_tab_b);
        }


    }

    /**
     * Holds the widget references of one page plus the item and position currently bound to it. It
     * is stored as the page root's tag so onClick can reach it from a tapped child.
     */
    public static class ViewHolder {
        public QuestionDetailItem item;
        public int position;
        private String result;
        public View aView;
        public View bView;
        public View cView;
        public View dView;
        public TextView tv1;
        public TextView tv2;
        public TextView tv3;
        public TextView tv4;
        public View descView;
        public View answerView;
        public TextView tvAnswer;
        public TextView tvA;
        public TextView tvB;
        public TextView tvC;
        public TextView tvD;
        public TextView tvDesc;
        public TextView tvContent;
        private Button btnConfirm;
        View[] views;
    }


    /**
     * Receives the page root view, whose tag holds the ViewHolder and therefore the bound item.
     */
    public interface OnViewClickListener {
        void onViewClick(View v);

    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

}
