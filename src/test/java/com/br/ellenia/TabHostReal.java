package com.br.ellenia;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host part: replaces Robolectric's ShadowTabHost, whose getTabWidget looks the widget up in the
 * activity and so answers null for a TabHost inflated by a fragment. With these empty shadows the
 * real TabHost and TabSpec run.
 */
@Implements(TabHost.class)
public class TabHostReal extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class TabSpecReal {
    }
}
