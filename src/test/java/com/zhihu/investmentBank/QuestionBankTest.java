/*
 * Drives the question-bank screens end to end against the backend from BackendTest: the type list,
 * a bank's home, chapter practice, the star and note buttons, and the answer sheet. Backend state
 * is set up first with call, which posts an action directly, and is read back with question, which
 * fetches a chapter again through the API. The static helpers page, find and tap work on the live
 * view tree. layout measures the decor view at a fixed size so the pager pages and list rows get
 * built, and find walks that tree for a shown TextView with exactly the given text. ErrorPathTest
 * and other tests reuse page and find.
 */
package com.zhihu.investmentBank;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhihu.investmentBank.activities.AnswerSheetActivity;
import com.zhihu.investmentBank.activities.QuestionBankActivity;
import com.zhihu.investmentBank.activities.QuestionDetailActivity;
import com.zhihu.investmentBank.activities.QuestionExamDetailActivity;
import com.zhihu.investmentBank.activities.QuestionExamListActivity;
import com.zhihu.investmentBank.activities.QuestionFavListActivity;
import com.zhihu.investmentBank.activities.QuestionNoteActivity;
import com.zhihu.investmentBank.activities.QuestionNoteListActivity;
import com.zhihu.investmentBank.activities.QuestionWrongListActivity;
import com.zhihu.investmentBank.adapter.QuestionDetailAdapter;
import com.zhihu.investmentBank.fragments.QuestionBankListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-4 of the question bank: type list, bank home, chapter practice and answer sheet. */
public class QuestionBankTest extends BackendTest {

    @Test
    public void typeListShowsTypesWithBanksAndOpensABank() throws Exception {
        final QuestionBankListActivity a = open(QuestionBankListActivity.class);
        // The first type's title appearing means the list has loaded. The groups start collapsed,
        // so both are expanded before their banks can be found.
        waitFor(() -> find(a, "证券从业资格考试") != null);
        android.widget.ExpandableListView list = a.findViewById(R.id.expand_list);
        list.expandGroup(0);
        list.expandGroup(1);
        assertNotNull(find(a, "投资银行业务"));
        assertNotNull(find(a, "金融市场基础知识"));
        // tap climbs up from the matching text to the nearest view that has a click listener.
        tap(a, "证券发行与承销");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(QuestionBankActivity.class.getName(), next.getComponent().getClassName());
        // The bank's id and name are passed on to its home screen as string extras.
        assertEquals("b2", next.getStringExtra("id"));
        assertEquals("证券发行与承销", next.getStringExtra("name"));
    }

    @Test
    public void bankHomeShowsCountsChaptersExamsAndOpensItsEntries() throws Exception {
        // Three answers and one favourite are recorded before the home opens, so its counts have
        // known values. q1 answered B is right, and q2 and q3 answered A are wrong.
        call("training", "id", "q1", "result_item", "B");
        call("training", "id", "q2", "result_item", "A");
        call("training", "id", "q3", "result_item", "A");
        call("add_favorite", "id", "q4");
        final QuestionBankActivity a = open(QuestionBankActivity.class, "id", "b1", "name", "投资银行业务");
        waitFor(() -> find(a, "投资银行业务模拟考试") != null && find(a, "第二章 尽职调查") != null);
        assertEquals("投资银行业务", text(a, R.id.tv_name));
        // One right out of three answered gives 33 as a whole number. The two wrong answers give
        // the wrong count.
        assertEquals("33", text(a, R.id.tv_score));
        assertEquals("2", text(a, R.id.tv_wrong));
        assertEquals("1", text(a, R.id.tv_fav));
        assertEquals("0", text(a, R.id.tv_note));

        int[] entries = {R.id.ll_fav, R.id.ll_wrong, R.id.ll_exam, R.id.ll_note};
        Class<?>[] screens = {QuestionFavListActivity.class, QuestionWrongListActivity.class,
                QuestionExamListActivity.class, QuestionNoteListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            a.findViewById(entries[i]).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Every entry passes the same id t1, not the b1 the home was opened with.
            assertEquals("t1", next.getStringExtra("id"));
        }
        tap(a, "第二章 尽职调查");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c2", next.getStringExtra("id"));
        assertEquals("第二章 尽职调查", next.getStringExtra("name"));
        // The total is passed as a string, here the chapter's three questions.
        assertEquals("3", next.getStringExtra("total"));
        tap(a, "投资银行业务模拟考试");
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(QuestionExamDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("total"));
    }

    @Test
    public void singleChoiceIsJudgedAtOnceUploadedAndReplacedWithTheStandInsCopy() throws Exception {
        final QuestionDetailActivity a = practice().get();
        assertEquals("第一章 保荐制度", text(a, R.id.tv_title));
        assertEquals("1", text(a, R.id.tv_current));
        assertEquals("/3", text(a, R.id.tv_total));
        // One second of looper time advances the practice timer shown in tv_time by one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:00:01", text(a, R.id.tv_time));

        // A single-choice tap is judged at once, showing the answer panel without a confirm.
        page(a, 0).findViewById(R.id.ll_a).performClick(); // wrong: q1 is B
        assertEquals(View.VISIBLE, page(a, 0).findViewById(R.id.ll_answer).getVisibility());
        // The upload shows a dialog. Once the dialog has closed, the backend holds the answer.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("A", question("c1", 0, "result_item"));
        assertEquals("1", question("c1", 0, "study"));
        // Paged away and back, the page is built from the stand-in's copy: answered and locked.
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        assertEquals(View.VISIBLE, page(a, 0).findViewById(R.id.ll_answer).getVisibility());
        page(a, 0).findViewById(R.id.ll_b).performClick();
        // Tapping another option on an answered question only shows a toast.
        assertEquals("该题您已作答", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void multipleChoiceIsCollectedAndJudgedByConfirm() throws Exception {
        final QuestionDetailActivity a = practice().get();
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        final View q3 = page(a, 2);
        // B is tapped before A, yet "AB" is uploaded, so the choices are sent in option order.
        q3.findViewById(R.id.ll_b).performClick();
        q3.findViewById(R.id.ll_a).performClick();
        assertEquals(View.GONE, q3.findViewById(R.id.ll_answer).getVisibility());
        // Nothing is judged or uploaded until confirm: the panel stays hidden and study stays 0.
        assertEquals("0", question("c1", 2, "study"));
        q3.findViewById(R.id.btn_confirm).performClick();
        assertEquals(View.VISIBLE, q3.findViewById(R.id.ll_answer).getVisibility());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("AB", question("c1", 2, "result_item"));
    }

    @Test
    public void questionWithoutACategoryIsCollectedAsMultipleChoiceOnEachScreen() throws Exception {
        // restartBackend reseeds the backend with edited data. cate is removed from the third
        // question of chapter c1 and from the second question of the first exam.
        restartBackend(data -> {
            JSONObject bank = data.getJSONArray("types").getJSONObject(0).getJSONArray("banks").getJSONObject(0);
            bank.getJSONArray("chapters").getJSONObject(0).getJSONArray("questions").getJSONObject(2).remove("cate");
            bank.getJSONArray("exams").getJSONObject(0).getJSONArray("questions").getJSONObject(1).remove("cate");
        });
        call("add_note", "id", "q3", "content", "两项原则");
        QuestionDetailActivity a = practice().get();
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // Without a category, a single tap does not judge the question, just as for multiple
        // choice.
        page(a, 2).findViewById(R.id.ll_a).performClick();
        assertEquals(View.GONE, page(a, 2).findViewById(R.id.ll_answer).getVisibility());

        QuestionExamDetailActivity exam = open(QuestionExamDetailActivity.class, "id", "e1", "name", "投资银行业务模拟考试", "total", "3");
        final ViewPager pager = exam.findViewById(R.id.view_pager);
        waitFor(() -> pager.getChildCount() > 0);
        pager.setCurrentItem(1, false);
        // QuestionExamTest.Q8 names the question shown on the exam's page 1.
        QuestionExamTest.page(pager, QuestionExamTest.Q8).findViewById(R.id.ll_a).performClick();
        // tv_current stays at 2, for page index 1, because the tap neither judges the question nor
        // moves on.
        assertEquals("2", text(exam, R.id.tv_current)); // kept on the page until confirmed

        // The note added above puts q3 in the note list, so its first page is that question
        // without a category.
        QuestionNoteListActivity notes = open(QuestionNoteListActivity.class, "id", "t1");
        final ViewPager notePager = notes.findViewById(R.id.view_pager);
        waitFor(() -> notePager.getChildCount() > 0);
        notePager.getChildAt(0).findViewById(R.id.ll_a).performClick();
        assertEquals(View.GONE, notePager.getChildAt(0).findViewById(R.id.ll_answer).getVisibility());
    }

    @Test
    public void starAddsAndRemovesAFavourite() throws Exception {
        final QuestionDetailActivity a = practice().get();
        final View star = a.findViewById(R.id.iv_fav);
        // assertStarToggles from QuestionExamTest clicks the star and checks its new state. The
        // first question's favorite field follows as 1, then 0.
        QuestionExamTest.assertStarToggles(star, true);
        assertEquals("1", question("c1", 0, "favorite"));
        QuestionExamTest.assertStarToggles(star, false);
        assertEquals("0", question("c1", 0, "favorite"));
    }

    @Test
    public void noteButtonOpensTheNoteScreenWithTheSavedNote() throws Exception {
        call("add_note", "id", "q1", "content", "保荐机构的责任");
        QuestionDetailActivity a = practice().get();
        a.findViewById(R.id.iv_note).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("q1", next.getStringExtra("id"));
        // The intent the note button started is fed to the note screen as it is, so its id extra
        // alone is what loads the saved note.
        QuestionNoteActivity note = Robolectric.buildActivity(QuestionNoteActivity.class, next).setup().get();
        assertEquals("保荐机构的责任", text(note, R.id.edit_text));
    }

    @Test
    public void answerSheetMarksAnsweredCellsAndACellBringsThePracticeBack() throws Exception {
        // Only q2 is answered, so only cell 2 should be selected on the sheet.
        call("training", "id", "q2", "result_item", "B");
        ActivityController<QuestionDetailActivity> practice = practice();
        QuestionDetailActivity a = practice.get();
        a.findViewById(R.id.iv_list).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(AnswerSheetActivity.class.getName(), intent.getComponent().getClassName());
        final AnswerSheetActivity sheet = Robolectric.buildActivity(AnswerSheetActivity.class, intent).setup().get();
        waitFor(() -> find(sheet, "3") != null);
        assertEquals("共3题", text(sheet, R.id.tv_total));
        // Each question gets one child cell in the recycler view.
        assertEquals(3, ((ViewGroup) sheet.findViewById(R.id.recylerView)).getChildCount());
        assertFalse(find(sheet, "1").isSelected());
        assertTrue(find(sheet, "2").isSelected());
        assertFalse(find(sheet, "3").isSelected());

        find(sheet, "3").performClick();
        Intent back = shadowOf(sheet).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), back.getComponent().getClassName());
        // The sheet's intent is delivered to the practice already open as a new intent. Cell 3
        // moves its pager to index 2 and its counter to 3.
        practice.newIntent(back);
        assertEquals(2, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("3", text(a, R.id.tv_current));
    }

    /** Chapter c1's practice, opened as the bank home opens it and loaded. */
    private ActivityController<QuestionDetailActivity> practice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class)
                .putExtra("id", "c1").putExtra("name", "第一章 保荐制度").putExtra("total", "3");
        final ActivityController<QuestionDetailActivity> c = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup();
        // page returns null until the adapter has built the first page, so this waits for the
        // chapter to load.
        waitFor(() -> page(c.get(), 0) != null);
        return c;
    }

    /** The pager's page currently showing the question at that index, or null. */
    static View page(Activity a, int index) {
        ViewGroup pager = a.findViewById(R.id.view_pager);
        // The pager gets its page children from a layout pass, so layout runs before they are
        // searched.
        layout(a);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page's tag holds its adapter's ViewHolder. The item's number is one-based, so
            // index 0 matches "1".
            QuestionDetailAdapter.ViewHolder h = (QuestionDetailAdapter.ViewHolder) pager.getChildAt(i).getTag();
            if (h.item.getNo().equals(String.valueOf(index + 1))) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** The shown TextView with exactly this text, or null. */
    static TextView find(Activity a, String text) {
        layout(a);
        return find(a.getWindow().getDecorView(), text);
    }

    private static TextView find(View v, String text) {
        // isShown is false for a view that is hidden or sits under a hidden parent, so collapsed
        // or gone rows never match.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                // The first match in depth-first order is returned.
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row that shows the text. */
    static void tap(Activity a, String text) {
        View v = find(a, text);
        // If the text is not on screen, find returns null and this loop throws.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        // A fixed, exact size of 720 by 4000 forces a full measure and layout pass, so pagers and
        // lists create their child views even in a test window.
        d.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 720, 4000);
    }

    /** A field of the guest's copy of question index of a chapter, as the stand-in holds it. */
    private String question(String chapter, int index, String key) throws Exception {
        // The chapter is fetched again through the API, so the value reflects what the backend
        // stored rather than what a screen holds.
        return JSON.parseObject(call("open_chapter", "id", chapter)).getJSONObject("data")
                .getJSONArray("question_list").getJSONObject(index).getString(key);
    }
}
