package com.norrovan;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norrovan.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends ApiTestBase {
    @Test
    public void startShowsFiveTabsThatLoadTheirFeeds() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager2 pager = activity.findViewById(R.id.pager);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Categories", tabs.getTabAt(0).getText());
        int[] expected = {6, 28, 11, 28, 28};
        for (int i = 0; i < 5; i++) {
            pager.setCurrentItem(i, false);
            int page = i;
            waitFor("tab " + i, () -> {
                RecyclerView list = currentList(activity, page);
                return list != null && count(list) == expected[page];
            });
        }
    }

    static RecyclerView currentList(MainActivity activity, int page) {
        androidx.fragment.app.Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + page);
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
    }
}
