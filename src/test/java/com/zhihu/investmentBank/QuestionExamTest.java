/*
 * Walks one mock exam end to end under Robolectric: the list screen for a type, the detail screen
 * built from the intent the list started, answers given page by page in the ViewPager, the submit
 * prompt, and the result screen built from the intent the detail started. Each screen is driven
 * only by clicks, and the next one is rebuilt from the recorded intent. page, shown, settle and
 * assertStarToggles are static so QuestionListsTest can import them; settle treats a showing
 * indeterminate-progress MaterialDialog as a request still in flight.
 */
package com.zhihu.investmentBank;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhihu.investmentBank.activities.QuestionExamDetailActivity;
import com.zhihu.investmentBank.activities.QuestionExamListActivity;
import com.zhihu.investmentBank.activities.QuestionExamResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The mock exam: list, questions answered one by one, submit prompt and the stand-in's result. */
public class QuestionExamTest extends BackendTest {

    /**
     * Fragments of the three exam questions' text; page() matches them with contains, so each only
     * needs to be unique among the loaded pages.
     */
    static final String Q7 = "收购方以自身股份作为对价", Q8 = "常见的企业估值方法", Q9 = "杠杆收购中";

    @Test
    public void examIsAnsweredSubmittedAndScored() throws Exception {
        QuestionExamListActivity list = open(QuestionExamListActivity.class, "id", "t1", "pId", "b1");
        final RecyclerView rows = list.findViewById(R.id.recylerView);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("共3题", text(rows.getChildAt(0), R.id.tv_num));
        rows.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent recorded by the row click, so the detail screen
        // gets exactly the extras the list put (id e1, total 3).
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals("e1", started.getStringExtra("id"));
        assertEquals("3", started.getStringExtra("total"));

        final QuestionExamDetailActivity exam = Robolectric.buildActivity(QuestionExamDetailActivity.class, started).setup().get();
        final ViewPager pager = exam.findViewById(R.id.view_pager);
        // A ViewPager only holds nearby pages as children, so page() can only find questions that
        // are laid out; this waits for the first question to load.
        waitFor(() -> page(pager, Q7) != null);
        assertEquals("投资银行业务模拟考试", text(exam, R.id.tv_title));
        assertEquals("/3", text(exam, R.id.tv_total));

        // First tap selects the star, second unselects it, each checked after its request settles.
        assertStarToggles(exam.findViewById(R.id.iv_fav), true, false);

        pager.setCurrentItem(1); // the user swipes past the first question
        View q8 = page(pager, Q8);
        // Taps A, B, C, D, then D again: the second D takes D back, leaving A, B and C chosen, as
        // the two colour checks below show.
        for (int row : new int[]{R.id.ll_a, R.id.ll_b, R.id.ll_c, R.id.ll_d, R.id.ll_d}) {
            q8.findViewById(row).performClick();
        }
        assertEquals(Color.WHITE, ((TextView) q8.findViewById(R.id.tv_3)).getCurrentTextColor()); // chosen
        assertEquals(Color.parseColor("#0F87E6"), ((TextView) q8.findViewById(R.id.tv_4)).getCurrentTextColor()); // taken back
        // Confirming A, B and C advances the pager, so the counter then reads 3.
        q8.findViewById(R.id.btn_confirm).performClick(); // ABC: right
        settle();
        assertEquals("3", text(exam, R.id.tv_current));
        waitFor(() -> page(pager, Q9) != null);
        // Tapping one letter on this question answers it with no confirm; as it is the last one,
        // the submit prompt follows.
        page(pager, Q9).findViewById(R.id.ll_b).performClick(); // right
        settle();

        // false skips any progress dialog and finds the prompt.
        MaterialDialog prompt = shown(false);
        assertEquals("已经是最后一题了，是否提交", prompt.getContentView().getText().toString());
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        started = shadowOf(exam).getNextStartedActivity();
        final QuestionExamResultActivity result = Robolectric.buildActivity(QuestionExamResultActivity.class, started).setup().get();
        settle();
        // Q8 and Q9 right and Q7 never answered give 2, 0 and 1; 66 matches two thirds of 100 with
        // the fraction dropped.
        assertEquals("2", text(result, R.id.tv_right));
        assertEquals("0", text(result, R.id.tv_wrong));
        assertEquals("1", text(result, R.id.tv_undo));
        assertEquals("66", text(result, R.id.tv_score));
        assertEquals("投资银行业务模拟考试", text(result, R.id.tv_name));
    }

    /** The pager's page showing the question whose text contains the words, or null. */
    static View page(ViewGroup pager, String words) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View p = pager.getChildAt(i);
            // Only current children are searched, so a page the pager has not created yet yields
            // null.
            if (text(p, R.id.tv_content).contains(words)) {
                return p;
            }
        }
        return null;
    }

    /** The first showing MaterialDialog that is (or is not) the request progress dialog, or null. */
    static MaterialDialog shown(boolean progress) {
        // The shown-dialogs list also keeps dialogs already dismissed, hence the isShowing check;
        // every dialog in it is cast to MaterialDialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && ((MaterialDialog) d).isIndeterminateProgress() == progress) {
                return (MaterialDialog) d;
            }
        }
        return null;
    }

    /** Waits until every request has been answered (no progress dialog showing). */
    static void settle() throws Exception {
        waitFor(() -> shown(true) == null);
    }

    /** Taps the star once for each state given and checks that it shows that state after the answer. */
    static void assertStarToggles(View star, boolean... states) throws Exception {
        for (boolean selected : states) {
            star.performClick();
            // Each tap sends a request, so the state is read only once no progress dialog shows.
            settle();
            assertEquals(selected, star.isSelected());
        }
    }
}
