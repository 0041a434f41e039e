package com.jalrera.pack.wechatshot.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.views.wheelview.WheelView;
import com.jalrera.pack.wechatshot.views.wheelview.adapters.NumericWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PickerViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private String picked;

    private Dialog show(String start, String end, String pattern, boolean precise, String shown) {
        CustomDatePicker picker = new CustomDatePicker(activity, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                picked = time;
            }
        }, start, end, pattern, precise);
        picker.show(shown);
        return ShadowDialog.getLatestDialog();
    }

    private NumberPicker wheel(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void datePickerWidensItsRangeToTheShownTimeAndAnswersInThePattern() {
        Dialog dialog = show("2010-01-01 00:00", "2020-12-30 23:59", "yyyy-MM-dd HH:mm", true, "2026-12-17 09:05");
        assertEquals(2026, wheel(dialog, R.id.np_year).getMaxValue());
        assertEquals(View.GONE, wheel(dialog, R.id.np_second).getVisibility());
        wheel(dialog, R.id.np_year).setValue(2019);
        wheel(dialog, R.id.np_hour).setValue(23);
        dialog.findViewById(R.id.tv_select).performClick();
        assertEquals("2019-12-17 23:05", picked);
    }

    @Test
    public void datePickerWithoutPreciseTimeKeepsTheClockAndStaysInRange() {
        Dialog dialog = show("2010-06-01 00:00:00", "2020-12-30 23:59:59", "yyyy-MM-dd HH:mm:ss", false, "2010-06-01 08:30:15");
        assertEquals(View.GONE, wheel(dialog, R.id.np_hour).getVisibility());
        wheel(dialog, R.id.np_day).setValue(20);
        dialog.findViewById(R.id.tv_select).performClick();
        assertEquals("2010-06-20 08:30:15", picked);
        // A time before the start is answered as the start.
        dialog = show("2010-06-01 00:00:00", "2020-12-30 23:59:59", "yyyy-MM-dd HH:mm:ss", true, "2010-06-01 08:30:15");
        wheel(dialog, R.id.np_month).setValue(0);
        dialog.findViewById(R.id.tv_select).performClick();
        assertEquals("2010-06-01 00:00:00", picked);
    }

    @Test
    public void wheelWrapsWhenCyclicAndTurnsOneItemPerDrag() {
        WheelView wheel = new WheelView(activity, null);
        NumericWheelAdapter hours = new NumericWheelAdapter(activity, 1, 23, "%02d");
        wheel.setViewAdapter(hours);
        wheel.setCurrentItem(-1);
        assertEquals("01", hours.getItemText(wheel.getCurrentItem()));
        wheel.setCyclic(true);
        wheel.setCurrentItem(-1);
        assertEquals("23", hours.getItemText(wheel.getCurrentItem()));
        wheel.setCurrentItem(4);
        long now = SystemClock.uptimeMillis();
        // Dragging up by a little more than one item height (two text heights) shows the next item.
        float item = 2 * 18 * activity.getResources().getDisplayMetrics().scaledDensity;
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 200 - item - 2, 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 200 - item - 2, 0));
        assertEquals("06", hours.getItemText(wheel.getCurrentItem()));
        // A drag of exactly half an item height leaves the wheel still instead of turning it back and forth forever.
        final int[] turns = {0};
        WheelView still = new WheelView(activity, null) {
            @Override
            public void setCurrentItem(int index) {
                if (++turns[0] > 10) throw new IllegalStateException("the wheel keeps turning");
                super.setCurrentItem(index);
            }
        };
        still.setViewAdapter(hours);
        still.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
        still.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 200 - item / 2, 0));
        assertEquals(0, still.getCurrentItem());
    }
}
