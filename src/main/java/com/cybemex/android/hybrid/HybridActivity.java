/*
 * Shows either a bundled asset file or a web page, chosen from Intent extras. With a filePath
 * extra, the asset text goes into a LocalTemplateWebView. Otherwise a HybridFragment is placed in
 * the container to load the url extra. The activity turns the fragment's pull-to-refresh off
 * through RefreshConfigProvider and shows page titles in the toolbar through TitleListener. It
 * also lets the fragment handle back and key events first.
 */
package com.cybemex.android.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.FileUtils;
import com.obtara.android.framework.activity.CustomToolBarActivity;

public class HybridActivity extends CustomToolBarActivity implements RefreshConfigProvider, TitleListener {

    /**
     * parseBundle overwrites this with getStringExtra, which is null when the extra is absent.
     */
    private String url = "";
    private String title;
    private String filePath;

    @BindView(R2.id.wv_rich_content)
    LocalTemplateWebView mRichContent;

    @BindView(R2.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Stays null in file mode; otherwise it is a new fragment or, after recreation, the one
     * restored under the tag.
     */
    private HybridFragment fragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hybrid;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The extras must be parsed first, because setupViews chooses the mode from filePath.
        parseBundle();
        setupViews(savedInstanceState);
    }

    @Override
    public void updateTitle(String title) {
        super.setTitle(title);
    }

    private void setupViews(Bundle savedInstanceState) {
        super.setTitle(title);
        if(hasFilePath()){
            mRichContent.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
        }else{
            mRichContent.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
            // After recreation the FragmentManager has already restored the fragment, so it is
            // found by tag instead of adding a duplicate. commitAllowingStateLoss commits even if
            // state was already saved, accepting that the transaction may be lost.
            if (savedInstanceState == null) {
                fragment = HybridFragment.newInstance(url);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                        fragment, "WebViewFragment")
                        .commitAllowingStateLoss();
            } else {
                fragment = (HybridFragment) getSupportFragmentManager().findFragmentByTag("WebViewFragment");
            }
        }
    }

    private boolean hasFilePath(){
        return !TextUtils.isEmpty(filePath);
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void loadData() {
        // Only file mode loads anything here; the whole asset is read as text. In web mode the
        // fragment loads its own page.
        if(hasFilePath()){
            String content = FileUtils.readAssetText(mContext, filePath);
            mRichContent.setRichContent(new RichContent(content));
        }
    }

    private void parseBundle() {
        Intent intent = getIntent();
        if(intent != null){
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
            filePath = intent.getStringExtra("filePath");
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }


    /**
     * Opens a web page with no title and no file.
     */
    public static void startActivity(Context context, final String url) {
        launch(context, url, null, null);
    }

    /**
     * Does nothing when ActivityStateHelper rejects the context. A context that is not an
     * Activity, such as the Application, has no task to start into and needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launch(Context context, final String url, final String title, final String filePath) {
        if (ActivityStateHelper.isContextValid(context)) {
            final Intent intent = new Intent(context, HybridActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("filePath", filePath);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back through web history first, and only closes the activity when the fragment has
        // nothing to go back to.
        if (null != fragment && fragment.handleBackPressed()){
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after destroy keeps the view from being used or destroyed again.
        if (mRichContent != null) {
            mRichContent.destroy();
            mRichContent = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to AgentWeb first and only fall through to the activity when it does not
        // consume them.
        if (null != fragment && fragment.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
