/*
 * Sets up a type's server-side state through chapter c1's practice screen and then checks the
 * favourite, wrong-answer and note list screens of type t1. Each test stars questions, answers one
 * wrongly or saves notes, opens the list, and then toggles or deletes there. Reopening a list
 * after a change shows that the change held beyond the open screen: two starred questions become
 * one, and one wrong question becomes none. practice() is the shared starting point, and the
 * QuestionExamTest helpers find pages and wait out requests.
 */
package com.zhihu.investmentBank;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhihu.investmentBank.activities.QuestionDetailActivity;
import com.zhihu.investmentBank.activities.QuestionFavListActivity;
import com.zhihu.investmentBank.activities.QuestionNoteActivity;
import com.zhihu.investmentBank.activities.QuestionNoteListActivity;
import com.zhihu.investmentBank.activities.QuestionWrongListActivity;

import org.junit.Test;

import static com.zhihu.investmentBank.QuestionExamTest.assertStarToggles;
import static com.zhihu.investmentBank.QuestionExamTest.page;
import static com.zhihu.investmentBank.QuestionExamTest.settle;
import static com.zhihu.investmentBank.QuestionExamTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The favourite, wrong and note lists of a type, with their state set up through chapter practice. */
public class QuestionListsTest extends BackendTest {

    /**
     * Text fragments of c1's first and second questions.
     */
    static final String Q1 = "持续督导期间", Q2 = "为每家发行人指定几名";

    /** Chapter c1's practice, its first question shown. */
    private static QuestionDetailActivity practice() throws Exception {
        QuestionDetailActivity practice = open(QuestionDetailActivity.class, "id", "c1", "name", "第一章 保荐制度", "total", "3");
        final ViewPager pager = practice.findViewById(R.id.view_pager);
        // Returns only once the first question's page is loaded, so iv_fav acts on Q1.
        waitFor(() -> page(pager, Q1) != null);
        return practice;
    }

    @Test
    public void favouritesShowAndTheStarRemovesOne() throws Exception {
        QuestionDetailActivity practice = practice();
        practice.findViewById(R.id.iv_fav).performClick();
        // Settling before paging keeps the first star request from overlapping the second, which
        // acts on Q2 once the pager is on item 1.
        settle();
        ((ViewPager) practice.findViewById(R.id.view_pager)).setCurrentItem(1);
        practice.findViewById(R.id.iv_fav).performClick();
        settle();

        QuestionFavListActivity favs = open(QuestionFavListActivity.class, "id", "t1");
        final ViewPager pager = favs.findViewById(R.id.view_pager);
        // Both starred questions must be loaded before the total is read: 2.
        waitFor(() -> page(pager, Q1) != null && page(pager, Q2) != null);
        assertEquals("/2", text(favs, R.id.tv_total));
        assertTrue(favs.findViewById(R.id.iv_fav).isSelected());
        // Unstar, star, unstar leaves Q1 unstarred, so the reopened list below holds only Q2 and
        // its total is 1.
        assertStarToggles(favs.findViewById(R.id.iv_fav), false, true, false);

        final QuestionFavListActivity again = open(QuestionFavListActivity.class, "id", "t1");
        final ViewPager left = again.findViewById(R.id.view_pager);
        waitFor(() -> page(left, Q2) != null);
        assertEquals("/1", text(again, R.id.tv_total));
    }

    @Test
    public void wrongAnswerShowsAndDeleteAsksThenRemovesIt() throws Exception {
        QuestionDetailActivity practice = practice();
        // Choosing A on a question whose right answer is B records it as wrong.
        page((ViewPager) practice.findViewById(R.id.view_pager), Q1).findViewById(R.id.ll_a).performClick(); // B is right
        settle();

        QuestionWrongListActivity wrong = open(QuestionWrongListActivity.class, "id", "t1");
        final ViewPager pager = wrong.findViewById(R.id.view_pager);
        waitFor(() -> page(pager, Q1) != null);
        assertEquals("/1", text(wrong, R.id.tv_total));
        assertStarToggles(wrong.findViewById(R.id.iv_fav), true, false);
        // Delete asks first; only the positive button removes the question.
        wrong.findViewById(R.id.iv_delete).performClick();
        MaterialDialog ask = shown(false);
        assertEquals("确认删除该错题吗？", ask.getContentView().getText().toString());
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        waitForToast("删除记录成功");

        QuestionWrongListActivity again = open(QuestionWrongListActivity.class, "id", "t1");
        // With no wrong question left there is no request to wait on, and the total reads 0.
        settle();
        assertEquals("/0", text(again, R.id.tv_total));
        again.findViewById(R.id.iv_delete).performClick(); // no current question: nothing to act on
        assertNull(shown(false));
    }

    @Test
    public void emptyNoteIsRefusedAndSavedNoteShowsInTheList() throws Exception {
        QuestionNoteActivity note = open(QuestionNoteActivity.class, "id", "q1");
        EditText edit = note.findViewById(R.id.edit_text);
        // A note of only spaces is refused like an empty one.
        edit.setText("   ");
        note.findViewById(R.id.btn_submit).performClick();
        waitForToast("笔记不能为空");
        edit.setText("持续督导：上市当年剩余时间加2个完整会计年度");
        note.findViewById(R.id.btn_submit).performClick();
        waitForToast("笔记添加成功");

        // A second note for q3 goes straight to the backend, so the note list has two questions.
        call("add_note", "id", "q3", "content", "两项原则");
        // Starring Q1 lets the note list show its star already selected.
        practice().findViewById(R.id.iv_fav).performClick();
        settle();
        QuestionNoteListActivity notes = open(QuestionNoteListActivity.class, "id", "t1");
        final ViewPager pager = notes.findViewById(R.id.view_pager);
        waitFor(() -> page(pager, Q1) != null);
        assertEquals("/2", text(notes, R.id.tv_total));
        assertTrue(notes.findViewById(R.id.iv_fav).isSelected());
        assertEquals("持续督导：上市当年剩余时间加2个完整会计年度", text(page(pager, Q1), R.id.tv_note));
        // Unstar then star leaves Q1 starred again.
        assertStarToggles(notes.findViewById(R.id.iv_fav), false, true);

        // The unanswered multiple choice: letters are chosen and taken back, then confirm judges them.
        View q3 = page(pager, "推荐发行人证券发行上市");
        // Choosing B, then A, then A again leaves only B: tv_2 turns white and tv_1 stays blue,
        // and one letter is enough to enable confirm.
        q3.findViewById(R.id.ll_b).performClick();
        q3.findViewById(R.id.ll_a).performClick();
        q3.findViewById(R.id.ll_a).performClick();
        assertEquals(Color.WHITE, ((TextView) q3.findViewById(R.id.tv_2)).getCurrentTextColor());
        assertEquals(Color.parseColor("#0F87E6"), ((TextView) q3.findViewById(R.id.tv_1)).getCurrentTextColor());
        assertTrue(q3.findViewById(R.id.btn_confirm).isEnabled());
        q3.findViewById(R.id.btn_confirm).performClick();
        assertEquals(View.VISIBLE, q3.findViewById(R.id.ll_answer).getVisibility());
    }
}
