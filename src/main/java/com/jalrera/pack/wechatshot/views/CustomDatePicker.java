package com.jalrera.pack.wechatshot.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.jalrera.pack.wechatshot.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom dialog with a wheel per date field (year, month, day and, with precise time, hour,
 * minute and, when the pattern has seconds, second). The chosen time, kept between start and
 * end, goes to the ResultHandler written in the pattern. A shown time outside the range widens
 * it, so "now" can always be picked.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] PICKERS = {R.id.np_year, R.id.np_month, R.id.np_day, R.id.np_hour, R.id.np_minute, R.id.np_second};
    private Context context;
    private ResultHandler handler;
    private SimpleDateFormat format;
    private Date startTime;
    private Date endTime;
    private boolean canShowPreciseTime;
    private boolean scrollLoop = true;
    private boolean cancelable = true;
    private boolean canShowAnim = true;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate, String pattern, boolean canShowPreciseTime) {
        this.context = context;
        this.handler = handler;
        this.format = new SimpleDateFormat(pattern, Locale.CHINA);
        this.startTime = parse(startDate);
        this.endTime = parse(endDate);
        this.canShowPreciseTime = canShowPreciseTime;
    }

    /**
     * With false the hour, minute and second wheels are hidden and those fields keep the shown
     * time's values.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    private Date parse(String time) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return new Date();
        }
    }

    public void show(String time) {
        Date shown = parse(time);
        if (shown.before(startTime)) startTime = shown;
        if (shown.after(endTime)) endTime = shown;
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(shown);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        Calendar start = Calendar.getInstance();
        start.setTime(startTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);
        boolean hasSeconds = format.toPattern().contains("s");
        for (int i = 0; i < FIELDS.length; i++) {
            pickers[i] = view.findViewById(PICKERS[i]);
            pickers[i].setMinValue(i == 0 ? start.get(Calendar.YEAR) : calendar.getActualMinimum(FIELDS[i]));
            pickers[i].setMaxValue(i == 0 ? end.get(Calendar.YEAR) : calendar.getActualMaximum(FIELDS[i]));
            pickers[i].setValue(calendar.get(FIELDS[i]));
            pickers[i].setWrapSelectorWheel(scrollLoop);
            pickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setVisibility(i < 3 || canShowPreciseTime && (i < 5 || hasSeconds) ? View.VISIBLE : View.GONE);
        }
        // Months are 0-based in Calendar and shown from 1.
        pickers[1].setFormatter(new NumberPicker.Formatter() {
            public String format(int value) {
                return String.valueOf(value + 1);
            }
        });
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(pickers[0].getValue(), pickers[1].getValue(), 1);
                pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        pickers[0].setOnValueChangedListener(dayRange);
        pickers[1].setOnValueChangedListener(dayRange);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                for (int i = 0; i < FIELDS.length; i++) {
                    if (pickers[i].getVisibility() == View.VISIBLE) calendar.set(FIELDS[i], pickers[i].getValue());
                }
                Date chosen = calendar.getTime();
                if (chosen.before(startTime)) chosen = startTime;
                if (chosen.after(endTime)) chosen = endTime;
                handler.handle(format.format(chosen));
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
        dialog.show();
    }
}
