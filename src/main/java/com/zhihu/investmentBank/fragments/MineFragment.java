/*
 * Mine tab. On view creation it binds views, makes itself the click listener for six rows, and
 * registers for the local login broadcast. It shows the stored user at once if a token is saved. A
 * click is routed by comparing the view with each bound field: three rows open list fragments
 * through UIHelper.showInHolder, and three start activities. The receiver is registered in
 * onCreateView and unregistered in onDestroyView, so a login while the view exists updates it, and
 * the receiver does not touch unbound fields.
 */
package com.zhihu.investmentBank.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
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

import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.activities.MyForumActivity;
import com.zhihu.investmentBank.activities.PersonalSettingsActivity;
import com.zhihu.investmentBank.activities.WorkPlaceActivity;
import com.zhihu.investmentBank.constants.Configer;
import com.zhihu.investmentBank.fragments.other.MyCommentListFragment;
import com.zhihu.investmentBank.fragments.other.MyFocusListFragment;
import com.zhihu.investmentBank.fragments.other.MyHistoryListFragment;
import com.zhihu.investmentBank.utils.SpUtils;
import com.zhihu.investmentBank.utils.UIHelper;

/**
 * Mine tab: the signed-in user (or the sign-in prompt) and the rows to the user's own lists and
 * screens. A user signing in elsewhere (the app_user_login broadcast) shows here at once.
 */
public class MineFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.parentView)
    LinearLayout parentView;
    @BindView(R.id.focusLayout)
    RelativeLayout focusLayout;
    @BindView(R.id.workPlaceLayout)
    RelativeLayout workPlaceLayout;
    @BindView(R.id.historyLayout)
    RelativeLayout historyLayout;
    @BindView(R.id.commentLayout)
    RelativeLayout commentLayout;
    @BindView(R.id.notificationLayout)
    RelativeLayout notificationLayout;
    @BindView(R.id.orderLayout)
    RelativeLayout orderLayout;
    @BindView(R.id.forumLayout)
    RelativeLayout forumLayout;
    @BindView(R.id.settingsLayout)
    ImageView settingsLayout;
    @BindView(R.id.login_none_layout)
    LinearLayout login_none_layout;
    @BindView(R.id.login_tv)
    TextView login_tv;
    @BindView(R.id.login_user_layout)
    LinearLayout login_user_layout;
    @BindView(R.id.userImage)
    ImageView userImage;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.authenFlag)
    TextView authenFlag;

    private Unbinder unbinder;

    /**
     * A final field, so the exact instance registered is the one unregistered. It ignores the
     * intent's extras and re-reads the stored name through showUser.
     */
    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showUser();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A row gets clicks only if it is in this array and has a matching branch in onClick.
        for (View row : new View[]{focusLayout, historyLayout, commentLayout, workPlaceLayout, forumLayout, settingsLayout}) {
            row.setOnClickListener(this);
        }
        // Registered after bind, because the receiver writes to the bound views.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(loginReceiver, new IntentFilter(Configer.LOCAL_USERLOGIN_ACTION));
        // An empty or missing token leaves the views as inflated. A saved token switches to the
        // user block now, since a login broadcast sent before registration is not replayed.
        if (!TextUtils.isEmpty((String) SpUtils.get(getContext(), "_user_token", ""))) {
            showUser();
        }
        return view;
    }

    /**
     * Hides the sign-in prompt, shows the user block and sets the name stored under "_name", or
     * empty text if none is stored. Nothing here switches back to the prompt.
     */
    private void showUser() {
        login_none_layout.setVisibility(View.GONE);
        login_user_layout.setVisibility(View.VISIBLE);
        userName.setText((String) SpUtils.get(getContext(), "_name", ""));
    }

    @Override
    public void onClick(View v) {
        // Reference comparison works because the listener was set on these exact bound views.
        if (v == focusLayout) {
            UIHelper.showInHolder(getFragmentManager(), new MyFocusListFragment());
        } else if (v == historyLayout) {
            UIHelper.showInHolder(getFragmentManager(), new MyHistoryListFragment());
        } else if (v == commentLayout) {
            UIHelper.showInHolder(getFragmentManager(), new MyCommentListFragment());
        } else if (v == workPlaceLayout) {
            startActivity(new Intent(getActivity(), WorkPlaceActivity.class));
        } else if (v == forumLayout) {
            startActivity(new Intent(getActivity(), MyForumActivity.class));
        } else if (v == settingsLayout) {
            startActivity(new Intent(getActivity(), PersonalSettingsActivity.class));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind keeps a late broadcast from calling showUser on fields that
        // unbind is about to clear.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(loginReceiver);
        unbinder.unbind();
    }
}
