/*
 * Binds two logistics steps through LookLogisticsAdapter in a RecyclerView on a bare Robolectric
 * activity, then checks each row's state, operator, time and connecting-line views.
 */
package com.dorvolor.rider.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.data.LookLogisticsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The logistics track as LookLogisticsActivity shows it: one row per step, operator only where known. */
@RunWith(RobolectricTestRunner.class)
public class LookLogisticsAdapterTest {

    /**
     * Fills only the state, operator and time that the assertions below read.
     */
    private static LookLogisticsBean step(String state, String user, String time) {
        LookLogisticsBean bean = new LookLogisticsBean();
        bean.setAbbreviation(state);
        bean.setUserName(user);
        bean.setCreateTime(time);
        return bean;
    }

    @Test
    public void bindsEachStepIntoItsRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        List<LookLogisticsBean> steps = new ArrayList<>();
        steps.add(step("已送达", "张骑手", "2026-12-15 10:30"));
        // An empty operator name is the case in which the row's operator view should be hidden, as
        // the last row's check expects.
        steps.add(step("已下单", "", "2026-12-15 09:00"));
        recycler.setAdapter(new LookLogisticsAdapter(steps));
        activity.setContentView(recycler);
        // A fixed 480 by 800 measure and layout makes the RecyclerView create and bind its rows;
        // without it there would be no children and getChildAt would return null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);

        // The list starts unscrolled, so the children follow adapter order: child 0 is the
        // delivered step, child 1 the ordered one.
        View first = recycler.getChildAt(0);
        View last = recycler.getChildAt(1);
        assertEquals("已送达", ((TextView) first.findViewById(R.id.tv_state)).getText().toString());
        // The row prefixes the operator name with a label, so the whole shown text is compared.
        assertEquals("操作人: 张骑手", ((TextView) first.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(View.GONE, last.findViewById(R.id.tv_user_name).getVisibility());
        assertEquals("2026-12-15 09:00", ((TextView) last.findViewById(R.id.tv_time)).getText().toString());
        // the line below a step is hidden on the last one only
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_look_line).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.iv_look_line).getVisibility());
    }
}
