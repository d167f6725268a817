/*
 * Switching tabs detaches fragments instead of removing them, so each tab's fragment instance
 * survives and only its view is rebuilt. setup must run before tabs are added. It records the
 * fragment manager and container and installs this host as the TabHost's own listener.
 * setOnTabChangedListener only stores the caller's listener, which onTabChanged calls after the
 * swap. mLastTab tracks the tab whose fragment is attached. doTabChanged builds the transaction
 * from it, and commit runs that transaction at once.
 */
package com.welsalia.base.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * A TabHost whose tabs are fragments shown in the container given to setup: on attach and on
 * each tab change the previous tab's fragment is detached and the current one added or attached.
 * The caller fills mTabs (one TabInfo per tab, in tab order) before addTab, and sets mIsSetup once
 * every tab is added.
 */
public class StableFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    public final ArrayList<TabInfo> mTabs = new ArrayList<>();
    public Context mContext;
    public FragmentManager mFragmentManager;
    public int mContainerId;
    public boolean mAttached;
    /**
     * Until this is true, neither attaching nor tab changes touch any fragment.
     */
    public boolean mIsSetup;
    private OnTabChangeListener mOnTabChangeListener;
    /**
     * Null before the first swap, or after switching to a tag that matches no TabInfo.
     */
    private TabInfo mLastTab;

    public static final class TabInfo {
        public final String tag;
        public final Class<?> clss;
        /**
         * Null until the tab is first shown or its fragment is found again by tag.
         */
        public Fragment fragment;

        public TabInfo(String tag, Class<?> clss) {
            this.tag = tag;
            this.clss = clss;
        }
    }

    /** Content of every tab: an empty view, the fragment lives in the container instead. */
    public static class DummyTabFactory implements TabHost.TabContentFactory {
        private final Context mContext;

        public DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public StableFragmentTabHost(Context context) {
        super(context);
    }

    public StableFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        // super.setup looks up the tab widget and content by their standard ids, so the layout
        // must contain them.
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        // super is needed because the override below only stores a listener. Calling it
        // unqualified would make onTabChanged forward to itself endlessly.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        // Before setup is complete the tab list may be partial, so nothing is reconciled yet.
        if (!mIsSetup) return;
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        // Fragments restored by the FragmentManager: keep the current one, detach the others.
        for (TabInfo tab : mTabs) {
            tab.fragment = mFragmentManager.findFragmentByTag(tab.tag);
            // Fragments that are already detached are left as they are, but their TabInfo keeps
            // the reference so a later attach reuses them.
            if (tab.fragment != null && !tab.fragment.isDetached()) {
                if (tab.tag.equals(currentTag)) {
                    // The current tab's restored fragment becomes mLastTab, so doTabChanged sees
                    // no change and adds no duplicate.
                    mLastTab = tab;
                } else {
                    if (ft == null) ft = mFragmentManager.beginTransaction();
                    ft.detach(tab.fragment);
                }
            }
        }
        // Detaching the other tabs and any first switch go into one transaction. commit skips it
        // when the transaction is null.
        commit(doTabChanged(currentTag, ft));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Changes made before attach or setup are skipped here. onAttachedToWindow later catches
        // up with the current tab.
        if (mAttached && mIsSetup) {
            commit(doTabChanged(tabId, null));
        }
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    private void commit(FragmentTransaction ft) {
        if (ft != null) {
            ft.commit();
            // Executing at once makes the new fragment exist before the caller's listener runs.
            mFragmentManager.executePendingTransactions();
        }
    }

    /**
     * Example with tabs A and B, A showing. Switching to B detaches A and adds a new B. Switching
     * back detaches B and re-attaches the same A.
     */
    private FragmentTransaction doTabChanged(String tag, FragmentTransaction ft) {
        TabInfo newTab = null;
        // There is no break, so with duplicate tags the last matching TabInfo wins.
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tag)) newTab = tab;
        }
        // When the same tab is chosen again, ft is returned untouched and may be null, so commit
        // does nothing.
        if (mLastTab != newTab) {
            if (ft == null) ft = mFragmentManager.beginTransaction();
            if (mLastTab != null && mLastTab.fragment != null) ft.detach(mLastTab.fragment);
            if (newTab != null) {
                if (newTab.fragment == null) {
                    newTab.fragment = mFragmentManager.getFragmentFactory()
                            .instantiate(mContext.getClassLoader(), newTab.clss.getName());
                    // Adding with the tab tag lets onAttachedToWindow find the fragment again by
                    // findFragmentByTag.
                    ft.add(mContainerId, newTab.fragment, newTab.tag);
                } else {
                    // Later visits re-attach the kept instance, which rebuilds its view.
                    ft.attach(newTab.fragment);
                }
            }
            // If the tag matched no tab, the old fragment has been detached and mLastTab becomes
            // null, leaving the container empty.
            mLastTab = newTab;
        }
        return ft;
    }
}
