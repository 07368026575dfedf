/*
 * Business tab. It inflates its layout, binds the views with ButterKnife, hides the back arrow and
 * titles the bar. It then fills a ViewPager with three child fragments and links the TabLayout to
 * the pager. The pager uses the child fragment manager, so its pages belong to this fragment and
 * are restored with it. The binding is released in onDestroyView, because the views end there
 * while the fragment itself may live on.
 */
package com.zhihu.investmentBank.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.fragments.business.BusinessInner1ragment;
import com.zhihu.investmentBank.fragments.business.BusinessInner2ragment;
import com.zhihu.investmentBank.fragments.business.BusinessInner3ragment;

/**
 * Business tab: demand, supply and equity transfer lists as pages under a tab row.
 */
public class BusinessOpportunitiesFragment extends Fragment {

    @BindView(R.id.businessviewPager)
    ViewPager businessviewPager;
    @BindView(R.id.select_tv)
    TextView select_tv;
    @BindView(R.id.search_image)
    ImageView search_image;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.parentView)
    LinearLayout parentView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayouts;
    @BindView(R.id.rl_title)
    RelativeLayout titleLayout;
    @BindView(R.id.back_image)
    ImageView mIvBack;
    @BindView(R.id.title_tv)
    TextView mTvTitle;
    @BindView(R.id.right_tv)
    TextView mSubTitle;

    /**
     * Kept from bind so onDestroyView can release the view references.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_opportunities, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This screen is a top-level tab, so there is nothing to go back to.
        mIvBack.setVisibility(View.GONE);
        mTvTitle.setText("商机");
        businessviewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            // The array length sets the page count, and titles[i] labels page i. Adding a page
            // needs a title here and a case in getItem.
            private final String[] titles = {"需求", "供给", "股转"};

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when no fragment exists yet for a position,
                // so swiping back reuses the page. Position 0 gives demand, 1 gives supply, and
                // any other position gives the equity page.
                if (position == 0) {
                    return new BusinessInner1ragment();
                }
                return position == 1 ? new BusinessInner2ragment() : new BusinessInner3ragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Builds one tab per page from getPageTitle and keeps the tab selection and the swipe
        // position in step.
        tabLayouts.setupWithViewPager(businessviewPager);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
