package com.zhihu.investmentBank;

import com.zhihu.investmentBank.activities.MainActivity;
import com.zhihu.investmentBank.fragments.BusinessOpportunitiesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensWithItsViewsBound() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(activity.findViewById(R.id.fragment_holder));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder)
                instanceof BusinessOpportunitiesFragment);
    }
}
