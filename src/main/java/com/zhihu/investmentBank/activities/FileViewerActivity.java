/*
 * Inflates the file-viewer layout and binds its single SuperFileView2 view, and onCreate passes it
 * no file or path.
 */
package com.zhihu.investmentBank.activities;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.base.BaseActivity;
import com.zhihu.investmentBank.weight.SuperFileView2;

/**
 * Shows a document.
 */
public class FileViewerActivity extends BaseActivity {

    @BindView(R.id.mSuperFileView)
    SuperFileView2 mSuperFileView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_viewer);
        // Follows setContentView so that the id lookup finds the inflated view.
        ButterKnife.bind(this);
    }
}
