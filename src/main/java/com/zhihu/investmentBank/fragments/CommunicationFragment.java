/*
 * Communication tab. It binds its layout with ButterKnife, hides the back arrow and titles the
 * bar. It then wires two header rows: the study row passes a new StudyListFragment to
 * UIHelper.showInHolder, and the discussion row starts DiscussListActivity. The binding made in
 * onCreateView is released in onDestroyView, because the views end there while the fragment may
 * live on.
 */
package com.zhihu.investmentBank.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zhihu.investmentBank.PullRefreshLayout.PullRefreshLayout;
import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.activities.DiscussListActivity;
import com.zhihu.investmentBank.fragments.other.StudyListFragment;
import com.zhihu.investmentBank.utils.UIHelper;
import com.zhihu.investmentBank.weight.MyGridView;

/**
 * Communication tab: the study and discussion sections; each header row opens its full list.
 */
public class CommunicationFragment extends Fragment {

    @BindView(R.id.refresh_layout)
    PullRefreshLayout refresh_layout;
    @BindView(R.id.parentView)
    LinearLayout parentView;
    @BindView(R.id.toStudyListLayout)
    RelativeLayout toStudyListLayout;
    @BindView(R.id.toDiscussListLayout)
    RelativeLayout toDiscussListLayout;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.gridview2)
    MyGridView gridview2;
    @BindView(R.id.center_recylerView)
    RecyclerView center_recylerView;
    @BindView(R.id.discuss_recylerView)
    RecyclerView discuss_recylerView;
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
        View view = inflater.inflate(R.layout.fragment_communication, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This is a top-level tab, so the back arrow is hidden rather than left to finish the
        // host.
        mIvBack.setVisibility(View.GONE);
        mTvTitle.setText("交流");
        toStudyListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the manager that holds this fragment, not getChildFragmentManager,
                // together with a fresh list fragment on each click.
                UIHelper.showInHolder(getFragmentManager(), new StudyListFragment());
            }
        });
        toDiscussListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity opens on top of the host, and going back returns to this tab.
                startActivity(new Intent(getActivity(), DiscussListActivity.class));
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass call. Listeners set on the bound rows go away with the views,
        // so no click can reach a null field after this.
        unbinder.unbind();
    }
}
