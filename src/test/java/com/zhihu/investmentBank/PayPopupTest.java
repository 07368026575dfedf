/*
 * Shows the two pay popups over a launched MainActivity and drives their views directly. The list
 * popup keeps one chosen row, starting with WeChat, and reports the chosen index on commit. The
 * alert popup fills in a title and a price, reports commit, and closes on cancel or on a tap on
 * its last child. chosen reads the selected state of the third child of a row.
 */
package com.zhihu.investmentBank;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhihu.investmentBank.activities.MainActivity;
import com.zhihu.investmentBank.weight.popupwindow.PayAlertPopupWindow;
import com.zhihu.investmentBank.weight.popupwindow.PayListPopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** The two pay popups shown over a screen. */
@RunWith(RobolectricTestRunner.class)
public class PayPopupTest {

    private Activity screen;

    @Before
    public void openScreen() {
        screen = Robolectric.setupActivity(MainActivity.class);
    }

    private LinearLayout show(PopupWindow popup) {
        // Showing at the bottom of the decor view needs an activity that is set up, which
        // openScreen provides.
        popup.showAtLocation(screen.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        assertTrue(popup.isShowing());
        return (LinearLayout) popup.getContentView();
    }

    private static boolean chosen(LinearLayout root, int row) {
        return ((ViewGroup) root.findViewById(row)).getChildAt(2).isSelected();
    }

    @Test
    public void payListChoosesWeChatFirstThenTheTappedRowAndReportsIt() {
        PayListPopupWindow popup = new PayListPopupWindow(screen);
        final List<Integer> reported = new ArrayList<>();
        popup.setonPayClickListener(which -> reported.add(which));
        LinearLayout root = show(popup);
        assertTrue(chosen(root, R.id.wechat_layout));
        assertFalse(chosen(root, R.id.ali_layout));
        // A commit before any tap reports 0 for the default WeChat row. After the Ali row is
        // tapped, the second commit reports 1.
        root.findViewById(R.id.commit_tv).performClick();
        root.findViewById(R.id.ali_layout).performClick();
        assertTrue(chosen(root, R.id.ali_layout));
        assertFalse(chosen(root, R.id.wechat_layout));
        root.findViewById(R.id.commit_tv).performClick();
        assertEquals("[0, 1]", reported.toString());
        // Commit reports the choice but leaves the popup open. Tapping the root's first child is
        // what dismisses it.
        assertTrue(popup.isShowing());
        root.getChildAt(0).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void payAlertShowsTitleAndPriceReportsCommitAndDismissesOnCancelOrDim() {
        PayAlertPopupWindow popup = new PayAlertPopupWindow(screen);
        final int[] commits = {0};
        popup.setOnCommitClickListener(() -> commits[0]++);
        // The popup adds a label in front of the price, so "98元" is shown as "价格：98元".
        popup.setTitle("开通会员", "98元");
        LinearLayout root = show(popup);
        assertEquals("开通会员", ((TextView) root.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("价格：98元", ((TextView) root.findViewById(R.id.subTitleTv)).getText().toString());
        root.findViewById(R.id.commitTv).performClick();
        assertEquals(1, commits[0]);
        root.findViewById(R.id.cancleTv).performClick();
        // Cancel dismisses the popup without counting a commit.
        assertFalse(popup.isShowing());
        // The popup is shown again and its root's last child is tapped. The same content view
        // comes back, so root's child count still applies. The commit count stays at 1 throughout.
        show(popup).getChildAt(root.getChildCount() - 1).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1, commits[0]);
    }
}
