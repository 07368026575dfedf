/*
 * Pages through QuestionDetailItem questions in a PagerAdapter, one page per item, each with four
 * option rows A to D, the question text, a hidden answer and explanation area, and a confirm
 * button shown only for items that are not single-choice. Page views are pooled in mCache:
 * instantiateItem takes one (inflating when the pool is empty), resets and rebinds it, and
 * destroyItem puts it back. The adapter is the click listener for every option row and the confirm
 * button. onClick finds the page's ViewHolder through the view tag, records chosen letters in the
 * item's result_item and styles options as right or wrong. setState holds the per-option styling
 * shared by answered-page rendering and confirm, and OnViewClickListener is told after a
 * single-choice pick or a confirm.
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

public class QuestionDetailAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * Pool of detached page views, each tagged with its ViewHolder; instantiateItem adds to it
     * only when it is empty, and destroyItem refills it.
     */
    private List<View> mCache = new ArrayList<>();
    private List<QuestionDetailItem> itemList;
    /**
     * Option letters; index j here matches resId[j] and ViewHolder.views[j], and result_item and
     * true_item are read as strings of these letters.
     */
    private String[] array = {"A", "B", "C", "D"};
    /**
     * Ids of the four option rows in the same A to D order, used by onClick to turn a tapped row
     * into its letter.
     */
    private int[] resId = {R.id.ll_a, R.id.ll_b, R.id.ll_c, R.id.ll_d};
    private OnViewClickListener onViewClickListener;

    public QuestionDetailAdapter(List<QuestionDetailItem> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new page is wired once here (listeners, views array, holder tag) and then reused for
        // any position.
        if (mCache.isEmpty()) {
            ViewHolder viewHolder = new ViewHolder();
            View view = View.inflate(container.getContext(),
                    R.layout.item_question_detail, null);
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
            viewHolder.tvContent= (TextView) view.findViewById(R.id.tv_content);

            viewHolder.aView.setOnClickListener(this);
            viewHolder.bView.setOnClickListener(this);
            viewHolder.cView.setOnClickListener(this);
            viewHolder.dView.setOnClickListener(this);
            viewHolder.btnConfirm.setOnClickListener(this);
            // Fixed A to D order lets setState pick an option row by letter index.
            viewHolder.views = new View[]{viewHolder.aView, viewHolder.bView, viewHolder.cView, viewHolder.dView};
            // The tag is how onClick and every later reuse of this view find the holder.
            view.setTag(viewHolder);

            mCache.add(view);
        }

        // A pooled view may still carry another question's texts and right or wrong styling, so
        // every step below resets it before binding this position.
        View view = mCache.remove(0);
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        viewHolder.position = position;

        // 初始化UI
        viewHolder.answerView.setVisibility(View.GONE);
        viewHolder.descView.setVisibility(View.GONE);
        viewHolder.btnConfirm.setVisibility(View.GONE);

        // position must be within itemList, otherwise get throws.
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

        // Restores the neutral tab background and colour, undoing styles that setState or onClick
        // left on a reused view.
        viewHolder.tv1.setBackgroundResource(R.drawable.shape_tab_a);
        viewHolder.tv1.setText(array[0]);
        viewHolder.tv1.setTextColor(container.getResources().getColor(R.color.colorDomainAccent));

        viewHolder.tv2.setBackgroundResource(R.drawable.shape_tab_a);
        viewHolder.tv2.setText(array[1]);
        viewHolder.tv2.setTextColor(container.getResources().getColor(R.color.colorDomainAccent));

        viewHolder.tv3.setBackgroundResource(R.drawable.shape_tab_a);
        viewHolder.tv3.setText(array[2]);
        viewHolder.tv3.setTextColor(container.getResources().getColor(R.color.colorDomainAccent));

        viewHolder.tv4.setBackgroundResource(R.drawable.shape_tab_a);
        viewHolder.tv4.setText(array[3]);
        viewHolder.tv4.setTextColor(container.getResources().getColor(R.color.colorDomainAccent));

        viewHolder.tvDesc.setText(item.getKnowledge());
        viewHolder.tvAnswer.setText(item.getTrue_item());

        String content = "";
        // Only cate "1" is single-choice and hides confirm; any other value, null included, is
        // treated as multiple-choice and shows confirm.
        if (TextUtils.equals("1", item.getCate())) {
            // 单选题
            viewHolder.btnConfirm.setVisibility(View.GONE);
            content = "<font color='#4397f8'>（单选题）</font>" + item.getName();

        } else {
            // 多选题
            viewHolder.btnConfirm.setVisibility(View.VISIBLE);
            content = "<font color='#4397f8'>（多选题）</font>" + item.getName();
        }

        // The prefix is an HTML font tag, so Html.fromHtml renders the type label coloured ahead
        // of the question name.
        viewHolder.tvContent.setText(Html.fromHtml(content));

        // 清空answer
        if (TextUtils.equals("0", item.getStudy())) {
            // For study "0" any leftover result_item is cleared, so a page shown as unanswered
            // starts with no picks even if taps were recorded before.
            if (!TextUtils.isEmpty(item.getResult_item())) {
                item.setResult_item("");
            }
        }

        // 如果已作答，设置选项状态
        // 1：已作答 0：未作答
        if (TextUtils.equals("1", item.getStudy())) {
            // For an answered page, each recorded letter is graded against true_item. Example:
            // result_item "AC" and true_item "AB" give A at index 0, found in "AB", so it is
            // marked correct; C at index 2 is not found, so it is marked wrong. Each call also
            // reveals the answer and explanation.
            viewHolder.btnConfirm.setEnabled(false);

            String trueAnswer = item.getTrue_item();
            String resultAnswer = item.getResult_item();
            char[] items = resultAnswer.toCharArray();
            for (int i = 0; i < items.length; i++) {
                char c = items[i];
                String select = String.valueOf(c);


                for (int j = 0; j < array.length; j++) {
                    // Characters other than A to D match no entry and are skipped.
                    if (TextUtils.equals(select, array[j])) {

                        // 设置选项
                        boolean contains = trueAnswer.contains(select);
                        setState(viewHolder, j, contains);
                    }
                }
            }
        } else {
            // Any study value other than "1" leaves confirm usable.
            viewHolder.btnConfirm.setEnabled(true);
        }

        // Added with full width and content height.
        container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page goes back to the pool so the next instantiateItem can reuse it instead of
        // inflating.
        View view = (View) object;
        mCache.add(view);
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        // Every clicked view (option row or confirm) must sit exactly two levels below the
        // inflated page root, whose tag holds the ViewHolder; a different nesting in the layout
        // would not find the holder.
        View rootView = (View) v.getParent().getParent();
        ViewHolder viewHolder = (ViewHolder) rootView.getTag();

        // Once study is "1", every tap only shows a toast; this adapter never changes study
        // itself.
        if (TextUtils.equals("1", viewHolder.item.getStudy())) {
            UIHelper.toastMsg("该题您已作答");

        } else if (v.getId() == R.id.btn_confirm) {

            // 确定按钮，判断全部对错。
            String resultAnswer = viewHolder.item.getResult_item();
            String trueAnswer = viewHolder.item.getTrue_item();

            // Confirm grades the same way as an answered page. An empty result_item grades
            // nothing, but the answer and explanation are still revealed below.
            char[] items = resultAnswer.toCharArray();
            for (int i = 0; i < items.length; i++) {
                char c = items[i];
                String select = String.valueOf(c);

                for (int j = 0; j < array.length; j++) {
                    if (TextUtils.equals(select, array[j])) {

                        // 设置选项
                        boolean contains = trueAnswer.contains(select);
                        setState(viewHolder, j, contains);
                    }
                }
            }

            viewHolder.answerView.setVisibility(View.VISIBLE);
            viewHolder.descView.setVisibility(View.VISIBLE);

            if (onViewClickListener != null) {
                // The listener gets the page root, whose tag carries the ViewHolder and its item.
                onViewClickListener.onViewClick(rootView);
            }
        } else {

            // Turns the tapped row into its letter index via resId; index stays 0 (letter A) if
            // the id matches none.
            int index = 0;
            for (int i = 0; i < resId.length; i++) {
                if (v.getId() == resId[i]) {
                    index = i;
                }
            }
            // Example: the third row gives "C". For single-choice this letter is compared with the
            // whole true_item, so only an exact one-letter match counts as correct.
            String answer = array[index];
            // Only cate "1" is single-choice, as in instantiateItem.
            if (TextUtils.equals("1", viewHolder.item.getCate())) {
                // 单选题
                if (TextUtils.equals(viewHolder.item.getTrue_item(), answer)) {
                    // 答题正确，选中对应的选项
                    ViewGroup item = (ViewGroup) v;

                    // The tapped row's first child is the tab that gets the correct style; the
                    // explanation stays hidden on a correct pick.
                    TextView item1 = (TextView) item.getChildAt(0);
                    item1.setBackgroundResource(R.drawable.shape_tab_c);
                    item1.setTextColor(Color.parseColor("#ffffff"));

                } else {
                    // 答题错误，标注所选选项并显示答案解析
                    ViewGroup item = (ViewGroup) v;
                    TextView item1 = (TextView) item.getChildAt(0);
                    item1.setTextColor(Color.parseColor("#ffffff"));
                    // A wrong pick reveals the answer and explanation at once.
                    item1.setBackgroundResource(R.drawable.shape_tab_b);
                    viewHolder.answerView.setVisibility(View.VISIBLE);
                    viewHolder.descView.setVisibility(View.VISIBLE);
                }
                // For single-choice, result_item is replaced by this one letter, so later taps
                // overwrite it rather than accumulate.
                viewHolder.item.setResult_item(answer);
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(rootView);
                }

            } else {
                // 多选题，把选项添加到answer里。
                String oldAnswer = viewHolder.item.getResult_item();
                // Multiple-choice letters build up in tap order without duplicates; for example
                // "", then C, A, C gives "CA". There is no deselect: tapping again keeps the
                // letter and its picked style.
                if (!oldAnswer.contains(answer)) {
                    oldAnswer += answer;
                }

                viewHolder.item.setResult_item(oldAnswer);

                ViewGroup item = (ViewGroup) v;

                TextView item1 = (TextView) item.getChildAt(0);
                // The pick is only marked as chosen here; grading waits for the confirm button.
                item1.setBackgroundResource(R.drawable.shape_tab_d);
                item1.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    // 设置状态
    private void setState(ViewHolder viewHolder, int index, boolean contains) {

        // index is a letter position from 0 to 3, read through the A to D views array.
        View view = viewHolder.views[index];
        if (contains) {
            // 答题正确，选中对应的选项
            ViewGroup item = (ViewGroup) view;

            TextView item1 = (TextView) item.getChildAt(0);
            item1.setBackgroundResource(R.drawable.shape_tab_c);
            item1.setTextColor(Color.parseColor("#ffffff"));

        } else {
            // 答题错误，标注该选项
            ViewGroup item = (ViewGroup) view;
            TextView item1 = (TextView) item.getChildAt(0);
            item1.setTextColor(Color.parseColor("#ffffff"));
            item1.setBackgroundResource(R.drawable.shape_tab_b);
        }
        // Every call reveals the answer and explanation, whether the option was right or wrong.
        viewHolder.answerView.setVisibility(View.VISIBLE);
        viewHolder.descView.setVisibility(View.VISIBLE);
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onViewClick(View view);
    }

    /**
     * Holds one inflated page's views and the question currently bound to it; built once per
     * inflated page and rebound on each instantiateItem.
     */
    public static class ViewHolder {
        /**
         * 位置
         */
        private int position;
        /**
         * 问题
         */
        public QuestionDetailItem item;
        /**
         * 回答的答案
         */
        private String result;
        /**
         * Option rows in A to D order, filled once when the page is inflated.
         */
        View[] views;
        public TextView tvContent;
        public TextView tvAnswer;
        public TextView tvDesc;
        public View aView;
        public View answerView;
        public View bView;
        public View cView;
        public View dView;
        public TextView tvA;
        public TextView tvB;
        public TextView tvC;
        public TextView tvD;
        public TextView tv2;
        public TextView tv3;
        public TextView tv4;
        public TextView tv1;
        public View descView;
        private Button btnConfirm;
    }
}
