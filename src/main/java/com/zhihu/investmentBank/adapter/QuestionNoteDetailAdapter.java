/*
 * Pages through a list of four-option questions, one inflated page per question, letting the user
 * answer and colouring each option as right or wrong. instantiateItem takes a page from the pool
 * mCache, inflating one only when the pool is empty, then resets it, binds the item and replays
 * any recorded answer; destroyItem puts pages back in the pool. onClick finds the page's
 * ViewHolder through the tag on the page root, refuses input once the item's study flag is "1",
 * and otherwise records the chosen letters in the item's result_item while setState or inline code
 * paints the options. An optional OnViewClickListener is told about confirmed or single-choice
 * answers.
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
 * Serves both as the pager adapter and as the one click listener shared by every option row and
 * confirm button on every page, so click handling must find its page from the clicked view rather
 * than from adapter state.
 */
public class QuestionNoteDetailAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * Pool of detached page views: destroyItem adds to it and instantiateItem removes index 0, so
     * a new page is inflated only when every earlier one is still attached.
     */
    private List<View> mCache;
    /**
     * Stored as the caller's reference; getCount and instantiateItem read it directly, and its
     * items are mutated as answers are recorded.
     */
    private List<QuestionDetailItem> itemList;
    /**
     * Option letters; index j pairs with resId[j] and ViewHolder.views[j], and result_item and
     * true_item are strings made of these letters.
     */
    private String[] array = {"A", "B", "C", "D"};
    /**
     * Option row ids in the same order as array, used by onClick to turn a clicked row into its
     * index.
     */
    private int[] resId = {R.id.ll_a, R.id.ll_b, R.id.ll_c, R.id.ll_d};

    /**
     * Optional; both notify sites check for null, so leaving it unset only skips notification.
     */
    private OnViewClickListener onViewClickListener;

    public QuestionNoteDetailAdapter(List<QuestionDetailItem> itemList) {
        this.mCache = new ArrayList<>();
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages instead of failing.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflate and wire a page only when none is pooled; the new view is pushed into the pool
        // and taken out again below, so both paths share one reset-and-bind sequence.
        if (mCache.isEmpty()) {
            ViewHolder viewHolder = new ViewHolder();
            // Inflated with no parent; it is attached later by container.addView with explicit
            // layout params.
            View view = View.inflate(container.getContext(), R.layout.item_question_note_detail,
                    null);
            viewHolder.aView = view.findViewById(R.id.ll_a);
            viewHolder.bView = view.findViewById(R.id.ll_b);
            viewHolder.cView = view.findViewById(R.id.ll_c);
            viewHolder.dView = view.findViewById(R.id.ll_d);

            viewHolder.answerView = view.findViewById(R.id.ll_answer);
            viewHolder.tvA = view.findViewById(R.id.tv_a);
            viewHolder.tvB = view.findViewById(R.id.tv_b);
            viewHolder.tvC = view.findViewById(R.id.tv_c);
            viewHolder.tvD = view.findViewById(R.id.tv_d);

            viewHolder.tv1 = view.findViewById(R.id.tv_1);
            viewHolder.tv2 = view.findViewById(R.id.tv_2);
            viewHolder.tv3 = view.findViewById(R.id.tv_3);
            viewHolder.tv4 = view.findViewById(R.id.tv_4);
            viewHolder.tvNote = view.findViewById(R.id.tv_note);
            viewHolder.descView = view.findViewById(R.id.ll_desc);
            viewHolder.tvAnswer = view.findViewById(R.id.tv_answer);
            viewHolder.tvDesc = view.findViewById(R.id.tv_desc);
            viewHolder.btnConfirm = view.findViewById(R.id.btn_confirm);
            viewHolder.tvContent = view.findViewById(R.id.tv_content);
            // The adapter handles all five clickable views itself; onClick tells them apart by id.
            viewHolder.aView.setOnClickListener(this);
            viewHolder.bView.setOnClickListener(this);
            viewHolder.cView.setOnClickListener(this);
            viewHolder.dView.setOnClickListener(this);
            viewHolder.btnConfirm.setOnClickListener(this);
            // Order must match array and resId so that setState with index j paints the row for
            // letter array[j].
            viewHolder.views = new View[]{viewHolder.aView, viewHolder.bView, viewHolder.cView, viewHolder.dView};

            // The holder lives on the page root; onClick climbs two parents from the clicked view
            // to read it back.
            view.setTag(viewHolder);
            mCache.add(view);
        }
        View view = mCache.remove(0);
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        viewHolder.position = position;
        // A recycled page still shows the previous question's state, so panels are hidden, option
        // text colours reset and tab backgrounds restored before this item is bound.
        viewHolder.answerView.setVisibility(View.GONE);
        viewHolder.descView.setVisibility(View.GONE);
        viewHolder.btnConfirm.setVisibility(View.GONE);
        QuestionDetailItem item = itemList.get(position);
        // Kept on the holder because onClick only has the view and needs the question behind it.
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
        viewHolder.tvNote.setText(item.getContent());
        String name;
        // Category "1" is single choice, with no confirm button and a single-choice prefix; any
        // other value, null included, is treated as multiple choice with a confirm button.
        if (TextUtils.equals("1", item.getCate())) {
            viewHolder.btnConfirm.setVisibility(View.GONE);
            name = "<font color='#4397f8'>（单选题）</font>" + item.getName();
        } else {
            viewHolder.btnConfirm.setVisibility(View.VISIBLE);
            name = "<font color='#4397f8'>（多选题）</font>" + item.getName();
        }
        // The prefix is HTML font markup, so Html.fromHtml renders it as a coloured span before
        // the question name.
        viewHolder.tvContent.setText(Html.fromHtml(name));

        // For an unanswered question any stale selection is cleared, so the multi-choice toggle in
        // onClick starts from an empty string.
        if (TextUtils.equals("0", item.getStudy())) {
            //未作答
            if (!TextUtils.isEmpty(item.getResult_item())) {
                item.setResult_item("");
            }
        }
        // An answered question replays its recorded letters: each A–D letter of result_item is
        // painted correct if true_item contains it and wrong otherwise, and setState also reveals
        // answer and explanation. With true_item "AC" and result_item "AB", A is painted correct
        // and B wrong; letters outside A–D are skipped.
        if (TextUtils.equals("1", item.getStudy())){
            //已作答
            viewHolder.btnConfirm.setEnabled(false);
            //答案
            String true_item = item.getTrue_item();
            //选择答案
            String result_item = item.getResult_item();
            char[] chars = result_item.toCharArray();

            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                String s = String.valueOf(c);
                for (int j = 0; j < array.length; j++) {
                    if (TextUtils.equals(s, array[j])) {
                        boolean flag = true_item.contains(s);
                        setState(viewHolder, j, flag);
                    }
                }
            }
        }else {
            // Any study value other than "1" leaves confirm enabled, including values other than
            // "0", for which result_item is kept as is.
            viewHolder.btnConfirm.setEnabled(true);
        }
        container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page returns to the pool before it is detached, ready for the next instantiateItem.
        View view = (View) object;
        mCache.add(view);
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        // Option rows and the confirm button must sit exactly two levels below the page root
        // holding the ViewHolder tag; changing the layout nesting breaks this lookup.
        View parent = (View) v.getParent().getParent();
        ViewHolder viewHolder = (ViewHolder) parent.getTag();
        // Once study is "1" every click is refused with a toast, so an answered question cannot
        // change here.
        if (TextUtils.equals("1", viewHolder.item.getStudy())) {
            UIHelper.toastMsg("该题您已作答");
            return;
        }
        String result;
        int i = 0;
        // Confirm repaints every selected letter the way instantiateItem does for answered items,
        // reveals answer and explanation, then passes the page root to the listener; study itself
        // is not changed in this method.
        if (v.getId() == R.id.btn_confirm) {
            result = viewHolder.item.getResult_item();
            char[] chars = viewHolder.item.getResult_item().toCharArray();
            String true_item = viewHolder.item.getTrue_item();
            for (int j = 0; j < chars.length; j++) {
                char c = chars[j];
                String r = String.valueOf(c);
                for (int k = 0; k < array.length; k++) {
                    if (TextUtils.equals(r, array[k])) {
                        boolean flag = true_item.contains(r);
                        setState(viewHolder, k, flag);
                    }
                }
            }
            viewHolder.answerView.setVisibility(View.VISIBLE);
            viewHolder.descView.setVisibility(View.VISIBLE);
            if (onViewClickListener != null) {
                onViewClickListener.onViewClick(parent);
            }
        } else {
            // Only cate "1" is single choice, as in instantiateItem.
            int type = TextUtils.equals("1", viewHolder.item.getCate()) ? 1 : 0;
            // Single choice: the clicked row's index picks a letter, which must equal the whole of
            // true_item to be correct; with true_item "B", a tap on ll_b gives i = 1 and "B",
            // painted correct.
            if (type == 1) {
                //单选
                for (int j = 0; j < resId.length; j++) {
                    if (v.getId() == resId[j]) {
                        i = j;
                    }
                }
                result = array[i];
                if (TextUtils.equals(viewHolder.item.getTrue_item(), result)) {
                    //正确
                    ViewGroup group = (ViewGroup) v;
                    TextView txt = (TextView) group.getChildAt(0);
                    txt.setBackgroundResource(R.drawable.shape_tab_c);
                    txt.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    //错误
                    ViewGroup group = (ViewGroup) v;
                    // A wrong single answer also reveals answer and explanation, while a correct
                    // one leaves them hidden.
                    TextView txt = (TextView) group.getChildAt(0);
                    txt.setTextColor(Color.parseColor("#ffffff"));
                    txt.setBackgroundResource(R.drawable.shape_tab_b);
                    viewHolder.answerView.setVisibility(View.VISIBLE);
                    viewHolder.descView.setVisibility(View.VISIBLE);
                }
                // The choice is saved and the listener told at once, with no confirm step.
                viewHolder.item.setResult_item(result);
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(parent);
                }
            } else {
                //多选
                for (int j = 0; j < resId.length; j++) {
                    if (v.getId() == resId[j]) {
                        i = j;
                    }
                }
                // Multiple choice toggles the tapped letter in result_item: a present letter is
                // removed and its row shown unselected, an absent one is appended and shown
                // selected. "AC" then a tap on C gives "A", then a tap on B gives "AB"; letters
                // stay in tap order and nothing is reported until confirm.
                result = array[i];
                String item_result = viewHolder.item.getResult_item();
                if (item_result.contains(result)) {
                    viewHolder.item.setResult_item(item_result.replace(result, ""));
                    ViewGroup group = (ViewGroup) v;
                    TextView txt = (TextView) group.getChildAt(0);
                    txt.setBackgroundResource(R.drawable.shape_tab_a);
                    txt.setTextColor(Color.parseColor("#0F87E6"));
                } else {
                    viewHolder.item.setResult_item(item_result + result);
                    ViewGroup group = (ViewGroup) v;
                    TextView txt = (TextView) group.getChildAt(0);
                    txt.setBackgroundResource(R.drawable.shape_tab_d);
                    txt.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        }
    }

    /**
     * Paints option j correct (shape_tab_c) or wrong (shape_tab_b) through the row's first child,
     * which must be a TextView, and in both cases reveals the answer and explanation panels.
     */
    private void setState(ViewHolder viewHolder, int j, boolean flag) {
        View view = viewHolder.views[j];
        if (flag) {
            //正确
            TextView txt = (TextView) ((ViewGroup) view).getChildAt(0);
            txt.setBackgroundResource(R.drawable.shape_tab_c);
            txt.setTextColor(Color.parseColor("#ffffff"));
        } else {
            //错误
            TextView txt = (TextView) ((ViewGroup) view).getChildAt(0);
            txt.setTextColor(Color.parseColor("#ffffff"));
            txt.setBackgroundResource(R.drawable.shape_tab_b);
        }
        viewHolder.answerView.setVisibility(View.VISIBLE);
        viewHolder.descView.setVisibility(View.VISIBLE);
    }

    // 点击回调
    public interface OnViewClickListener {
        /**
         * Receives the page root, whose tag is the ViewHolder, so the listener can reach the item
         * just answered.
         */
        void onViewClick(View view);
    }

    public void setOnViewClickListener(OnViewClickListener l) {
        onViewClickListener = l;
    }

    /**
     * Per-page view references plus the bound item; views is indexed like array and resId.
     */
    public static class ViewHolder {
        public View aView, bView, cView, dView;
        public View descView, answerView;
        public TextView tvA, tvB, tvC, tvD;
        public TextView tv1, tv2, tv3, tv4;
        public TextView tvNote, tvDesc, tvAnswer;
        public TextView tvContent;
        private Button btnConfirm;
        View[] views;

        private int position;

        private String result;
        public QuestionDetailItem item;
    }
}
