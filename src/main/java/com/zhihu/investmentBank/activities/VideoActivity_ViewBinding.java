/*
 * Looks up the views of a VideoActivity layout by resource ID and stores them in the activity's
 * fields, and unbind later sets those same fields to null. The two-argument constructor does every
 * lookup in one pass, and the one-argument form only supplies the window's decor view as the place
 * to search. The binding holds the activity until unbind, so a second unbind call fails instead of
 * running twice.
 */
package com.zhihu.investmentBank.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.weight.EllipsizingTextView;

public class VideoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind clears it, and unbind uses that null to detect a
     * repeated call.
     */
    private VideoActivity target;

    /**
     * Searches the whole window, so it has to run after the activity has set its content view.
     */
    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a view missing from source, or one not of the named class, throws,
     * and the quoted field text names the field in that error. Fields set before a failing lookup
     * keep their values.
     */
    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        // titleBar and empty_view come back as plain View, with no class check.
        target.titleBar = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        // Looked up under R.id.video_view, not under an ID matching the field name.
        target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
        target.payLayout = Utils.findRequiredViewAsType(source, R.id.payLayout, "field 'payLayout'", LinearLayout.class);
        target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normalLayout, "field 'normalLayout'", LinearLayout.class);
        target.payCostTv = Utils.findRequiredViewAsType(source, R.id.payCostTv, "field 'payCostTv'", TextView.class);
        target.explainTv = Utils.findRequiredViewAsType(source, R.id.explainTv, "field 'explainTv'", TextView.class);
        target.videoTv = Utils.findRequiredViewAsType(source, R.id.videoTv, "field 'videoTv'", TextView.class);
        target.commitorTv = Utils.findRequiredViewAsType(source, R.id.commitorTv, "field 'commitorTv'", TextView.class);
        target.commitTime = Utils.findRequiredViewAsType(source, R.id.commitTime, "field 'commitTime'", TextView.class);
        target.readNumTv = Utils.findRequiredViewAsType(source, R.id.readNumTv, "field 'readNumTv'", TextView.class);
        // Must be an EllipsizingTextView, not just any TextView, or this typed lookup throws.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", EllipsizingTextView.class);
        target.editorTv = Utils.findRequiredViewAsType(source, R.id.editorTv, "field 'editorTv'", TextView.class);
        target.comment_RecylerView = Utils.findRequiredViewAsType(source, R.id.comment_RecylerView, "field 'comment_RecylerView'", RecyclerView.class);
        target.inputTv = Utils.findRequiredViewAsType(source, R.id.inputTv, "field 'inputTv'", TextView.class);
        target.input_layout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'input_layout'", LinearLayout.class);
        target.input_et = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'input_et'", EditText.class);
        target.et_content_length = Utils.findRequiredViewAsType(source, R.id.et_content_length, "field 'et_content_length'", TextView.class);
        target.commit_tv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'commit_tv'", TextView.class);
        target.favo_tv = Utils.findRequiredViewAsType(source, R.id.favo_tv, "field 'favo_tv'", TextView.class);
        target.share_tv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'share_tv'", TextView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoActivity target = this.target;
        // Reading and clearing target first makes unbind one-shot: a second call sees null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code in the activity that reads one of these 23 fields gets null.
        target.rootView = null;
        target.titleBar = null;
        target.mAliyunVodPlayerView = null;
        target.payLayout = null;
        target.normalLayout = null;
        target.payCostTv = null;
        target.explainTv = null;
        target.videoTv = null;
        target.commitorTv = null;
        target.commitTime = null;
        target.readNumTv = null;
        target.contentTv = null;
        target.editorTv = null;
        target.comment_RecylerView = null;
        target.inputTv = null;
        target.input_layout = null;
        target.input_et = null;
        target.et_content_length = null;
        target.commit_tv = null;
        target.favo_tv = null;
        target.share_tv = null;
        target.empty_view = null;
        target.bodyLayout = null;
    }
}
