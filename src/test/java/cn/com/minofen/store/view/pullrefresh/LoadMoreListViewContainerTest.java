package cn.com.minofen.store.view.pullrefresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.minofen.store.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreListViewContainerTest {

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndTheFooterTellsTheState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.frag_contact);
        LoadMoreListViewContainer container = activity.findViewById(R.id.load_more_lv_order);
        ListView list = activity.findViewById(R.id.order_lv);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 40; i++) rows.add("row " + i);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        int[] loads = {0};
        container.initFooter();
        container.loadMoreFinish(false, true);
        container.setLoadMoreHandler(c -> loads[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        TextView footer = (TextView) list.getAdapter().getView(list.getCount() - 1, null, list);

        // a fling that stops short of the end loads nothing
        list.fling(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, loads[0]);
        assertEquals(activity.getString(R.string.cube_views_load_more_click_to_load_more), footer.getText().toString());

        list.fling(50000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, loads[0]);
        assertEquals(activity.getString(R.string.cube_views_load_more_loading), footer.getText().toString());

        // an error lets a tap on the footer retry
        container.loadMoreError(0, "");
        footer.performClick();
        assertEquals(2, loads[0]);

        container.loadMoreFinish(false, false);
        assertEquals(activity.getString(R.string.cube_views_load_more_loaded_no_more), footer.getText().toString());
        footer.performClick();
        assertEquals(2, loads[0]);
        container.loadMoreFinish(true, false);
        assertEquals(activity.getString(R.string.cube_views_load_more_loaded_empty), footer.getText().toString());
    }
}
