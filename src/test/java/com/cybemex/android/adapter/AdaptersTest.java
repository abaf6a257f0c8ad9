/*
 * Robolectric tests of three adapters: a RecyclerView CommonAdapter that binds one layout per
 * item, a ListView MultiTypeAdapter that picks a delegate per view type, and a ViewPager
 * TabCommonAdapter that builds fragment pages from tab descriptions. Each test attaches its
 * adapter to a real view set as the content of a shared FragmentActivity. It then idles the main
 * looper so layout and fragment transactions run, and checks bound text, click callbacks, view
 * reuse and the fragments created.
 */
package com.cybemex.android.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cybemex.android.adapter.multitype.MultiTypeAdapter;
import com.cybemex.android.adapter.recyclerview.CommonAdapter;
import com.cybemex.android.adapter.viewpager.TabCommonAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * JUnit creates a new test instance for each test method, so every test gets a freshly set-up
     * activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /** View types handed out like the app's TimeUnitIds. */
    static class RowTypes extends IdAllocator {
        /**
         * Each constant takes nextId as it stands when RowTypes is initialized, then advances it,
         * so TITLE and ROW are distinct and ROW is one more than TITLE.
         */
        static final int TITLE = nextId++;
        static final int ROW = nextId++;
    }

    /**
     * A fragment must be public with a public no-argument constructor for the fragment manager to
     * instantiate it, and the tab adapter is given only this class.
     */
    public static class PageFragment extends Fragment {
    }

    @Test
    public void recyclerAdapterBindsRowsAndClicksGiveTheCurrentItem() {
        List<String> clicks = new ArrayList<>();
        CommonAdapter<String> adapter = new CommonAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList("闹钟", "秒表", "计时"))) {
            @Override
            protected void convert(ViewHolder holder, String item) {
                holder.setText(android.R.id.text1, item);
            }
        };
        // The listener receives the bound data and a position; it records them as "data@position"
        // so the test can check both.
        adapter.setOnItemClickListener((parent, view, data, position) -> clicks.add(data + "@" + position));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        // The list has not scrolled, so child 1 is the row for adapter position 1.
        TextView second = (TextView) list.getChildAt(1);
        assertEquals("秒表", second.getText().toString());
        second.performClick();

        // Removing 闹钟 shifts 秒表 to position 0; after the looper idles, clicking the first row must
        // report 0, so the adapter must give the row's current position at click time.
        adapter.deleteData(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList("秒表@1", "秒表@0"), clicks);
    }

    @Test
    public void multiTypeAdapterDrawsEachTypeByItsDelegateAndReusesRows() {
        List<Integer> clicks = new ArrayList<>();
        Map<Integer, ItemDelegate> delegates = new HashMap<>();
        // The map's keys are the view types passed to addItem, and each delegate supplies that
        // type's layout and binding.
        delegates.put(RowTypes.TITLE, new ItemDelegate<String>() {
            public int getLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            public void convert(ViewHolder holder, AdapterItem<String> item, View convertView, int position) {
                holder.setText(android.R.id.text1, item.getData());
            }
        });
        delegates.put(RowTypes.ROW, new ItemDelegate<String[]>() {
            public int getLayoutId() {
                return android.R.layout.simple_list_item_2;
            }

            public void convert(ViewHolder holder, AdapterItem<String[]> item, View convertView, int position) {
                holder.setText(android.R.id.text1, item.getData()[0]).setText(android.R.id.text2, item.getData()[1]);
                // The position is read from the holder when the click happens, not captured at
                // bind time, so a rebound row reports its newest position.
                holder.setOnClickListener(android.R.id.text2, v -> clicks.add(holder.getItemPosition()));
            }
        });
        // Items are added with their view type, and a type with no delegate in the map would have
        // nothing to inflate.
        MultiTypeAdapter adapter = new MultiTypeAdapter(activity, delegates);
        adapter.addItem("白噪音", RowTypes.TITLE);
        adapter.addItem(new String[]{"雨声", "5分钟"}, RowTypes.ROW);
        adapter.addItem(new String[]{"海浪", "10分钟"}, RowTypes.ROW);
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        activity.setContentView(listView);
        shadowOf(Looper.getMainLooper()).idle();

        // ListView indexes its recycler by view type, so every type must lie below the count.
        assertTrue(RowTypes.ROW < adapter.getViewTypeCount());
        assertEquals("白噪音", ((TextView) listView.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        View row = listView.getChildAt(1);
        assertEquals("5分钟", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

        // Row 1 is passed as the convertView for position 2; both are ROW items, so the adapter
        // must rebind that same view instead of inflating a new one.
        View reused = adapter.getView(2, row, listView);
        assertSame(row, reused);
        assertEquals("海浪", ((TextView) reused.findViewById(android.R.id.text1)).getText().toString());
        reused.findViewById(android.R.id.text2).performClick();
        // The click on the reused row reports 2, not 1, because the holder was last bound for
        // position 2.
        assertEquals(Arrays.asList(2), clicks);
    }

    @Test
    public void tabAdapterMakesPagesFromTabs() {
        Bundle args = new Bundle();
        // These arguments go to the first tab only; the second TabInfo is built without a Bundle.
        args.putInt("categoryId", 3);
        TabCommonAdapter adapter = new TabCommonAdapter(activity.getSupportFragmentManager(), Arrays.asList(
                new TabCommonAdapter.TabInfo(PageFragment.class, "雨声", args),
                new TabCommonAdapter.TabInfo(PageFragment.class, "自然")));
        ViewPager pager = new ViewPager(activity);
        // Fragment pages are added to a container by its view id, so the pager needs a real id
        // before the adapter runs.
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter);
        activity.setContentView(pager);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, adapter.getCount());
        assertEquals("自然", adapter.getPageTitle(1));
        // The first fragment in the manager is the page for tab 0, and it must carry the Bundle
        // given for that tab.
        Fragment first = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(first instanceof PageFragment);
        assertEquals(3, first.getArguments().getInt("categoryId"));
        assertTrue(first.isAdded());
    }
}
