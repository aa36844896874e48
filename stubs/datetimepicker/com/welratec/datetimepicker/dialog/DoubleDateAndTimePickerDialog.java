// Stand-in for the maker's own date-range picker library (not served by any registry here): a
// dialog built in code with a "from" and a "to" DatePicker (each with an optional TimePicker), or
// a single one in single-date mode. OK hands both dates to the Listener and leaves the dialog open;
// the caller closes it with c() once it accepts them.
package com.welratec.datetimepicker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DoubleDateAndTimePickerDialog {

    /** m(MODE_RANGE): the second date cannot be picked before the first date's day. */
    public static final int MODE_FREE = 0;
    public static final int MODE_RANGE = 1;

    public interface Listener {
        /** The picked dates: [from, to]; in single-date mode both are the one picked date. */
        void a(List<Date> dates);
    }

    private final Builder builder;
    private final AlertDialog dialog;
    private final DatePicker firstDate;
    private final TimePicker firstTime;
    private final DatePicker secondDate;
    private final TimePicker secondTime;

    private DoubleDateAndTimePickerDialog(Builder b) {
        builder = b;
        Context context = b.context;
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);

        if (!b.singleDate) addTitle(content, b.firstTitle);
        firstDate = addDatePicker(content, b.firstDefault);
        firstTime = b.firstShowsTime ? addTimePicker(content, b.firstDefault) : null;
        if (b.singleDate) {
            secondDate = null;
            secondTime = null;
        } else {
            addTitle(content, b.secondTitle);
            secondDate = addDatePicker(content, b.secondDefault);
            secondTime = b.secondShowsTime ? addTimePicker(content, b.secondDefault) : null;
            if (b.mode == MODE_RANGE) {
                followFirstDate();
                firstDate.setOnDateChangedListener((view, y, m, d) -> followFirstDate());
            }
        }

        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        AlertDialog.Builder ad = new AlertDialog.Builder(context)
                .setView(scroll)
                .setPositiveButton(b.okText != null ? b.okText : context.getString(android.R.string.ok), null)
                .setOnCancelListener(d -> b.e());
        if (b.singleDate && b.firstTitle != null) ad.setTitle(b.firstTitle);
        if (b.showCancel) ad.setNegativeButton(android.R.string.cancel, (d, w) -> b.e());
        dialog = ad.create();
        dialog.setCanceledOnTouchOutside(b.cancelOnTouchOutside);
        dialog.setOnDismissListener(d -> b.dismissed(this));
    }

    private void show() {
        dialog.show();
        // Set after show so OK does not close the dialog on its own.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> deliver());
    }

    private void addTitle(LinearLayout content, String title) {
        if (title == null) return;
        TextView view = new TextView(builder.context);
        view.setText(title);
        content.addView(view);
    }

    private DatePicker addDatePicker(LinearLayout content, Date initial) {
        DatePicker picker = new DatePicker(builder.context);
        Date min = builder.minDate, max = builder.maxDate;
        if (max != null) picker.setMaxDate(max.getTime());
        if (min != null && (max == null || !min.after(max))) picker.setMinDate(min.getTime());
        Calendar c = calendarOf(initial);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        content.addView(picker);
        return picker;
    }

    private TimePicker addTimePicker(LinearLayout content, Date initial) {
        TimePicker picker = new TimePicker(builder.context);
        picker.setIs24HourView(!builder.twelveHour);
        Calendar c = calendarOf(initial);
        picker.setHour(c.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(c.get(Calendar.MINUTE));
        content.addView(picker);
        return picker;
    }

    // In range mode the second picker's earliest day is the first picker's day.
    private void followFirstDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(firstDate.getYear(), firstDate.getMonth(), firstDate.getDayOfMonth());
        long floor = c.getTimeInMillis();
        if (builder.minDate != null) floor = Math.max(floor, builder.minDate.getTime());
        if (builder.maxDate == null || floor <= builder.maxDate.getTime()) secondDate.setMinDate(floor);
    }

    private void deliver() {
        Date from = read(firstDate, firstTime, builder.firstDefault);
        Date to = builder.singleDate ? from : read(secondDate, secondTime, builder.secondDefault);
        List<Date> dates = new ArrayList<>();
        dates.add(from);
        dates.add(builder.singleDate ? new Date(from.getTime()) : to);
        if (builder.listener != null) builder.listener.a(dates);
    }

    // The picked day and time (the default date's time when no time picker is shown), kept within
    // the min and max dates.
    private Date read(DatePicker datePicker, TimePicker timePicker, Date fallback) {
        Calendar c = calendarOf(fallback);
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            c.set(Calendar.MINUTE, timePicker.getMinute());
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        long t = c.getTimeInMillis();
        if (builder.maxDate != null) t = Math.min(t, builder.maxDate.getTime());
        if (builder.minDate != null) t = Math.max(t, builder.minDate.getTime());
        return new Date(t);
    }

    private static Calendar calendarOf(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) c.setTime(date);
        return c;
    }

    /**
     * The settings of the dialog and its handle: f() shows it, c() closes it after a pick, e()
     * cancels it; onClose() runs whenever it goes away.
     */
    public static class Builder {
        private final Context context;
        private Date minDate, maxDate;
        private Date firstDefault, secondDefault;
        private String firstTitle, secondTitle, okText;
        private boolean twelveHour;
        private boolean showCancel;
        private boolean cancelOnTouchOutside = true;
        private int mode = MODE_FREE;
        private boolean singleDate;
        private boolean firstShowsTime = true, secondShowsTime = true;
        private Listener listener;
        private DoubleDateAndTimePickerDialog current;

        public Builder(Context context) {
            this.context = context;
        }

        /** Latest date that can be picked; null for none. */
        public Builder k(Date max) {
            maxDate = copy(max);
            return this;
        }

        /** Earliest date that can be picked; null for none. */
        public Builder l(Date min) {
            minDate = copy(min);
            return this;
        }

        /** Date the first picker starts at. */
        public Builder r(Date date) {
            firstDefault = copy(date);
            return this;
        }

        /** Date the second picker starts at. */
        public Builder t(Date date) {
            secondDefault = copy(date);
            return this;
        }

        /** Title over the first picker (the dialog title in single-date mode). */
        public Builder s(String title) {
            firstTitle = title;
            return this;
        }

        /** Title over the second picker. */
        public Builder u(String title) {
            secondTitle = title;
            return this;
        }

        /** Text of the OK button. */
        public Builder h(String text) {
            okText = text;
            return this;
        }

        /** True for 12-hour time pickers, false for 24-hour ones. */
        public Builder g(boolean twelveHourFormat) {
            twelveHour = twelveHourFormat;
            return this;
        }

        /** Whether a Cancel button is shown. */
        public Builder n(boolean show) {
            showCancel = show;
            return this;
        }

        /** Keeps the dialog open when touched outside it. */
        public Builder d() {
            cancelOnTouchOutside = false;
            return this;
        }

        /** MODE_FREE or MODE_RANGE. */
        public Builder m(int pickMode) {
            mode = pickMode;
            return this;
        }

        /** Single-date mode: one picker, whose date is handed out as both dates. */
        public Builder q(boolean single) {
            singleDate = single;
            return this;
        }

        public boolean i() {
            return singleDate;
        }

        /** Whether the first picker also asks for a time. */
        public Builder o(boolean showTime) {
            firstShowsTime = showTime;
            return this;
        }

        /** Whether the second picker also asks for a time. */
        public Builder p(boolean showTime) {
            secondShowsTime = showTime;
            return this;
        }

        public Builder j(Listener l) {
            listener = l;
            return this;
        }

        /** Shows the dialog with the current settings (does nothing while it is already shown). */
        public void f() {
            if (current != null) return;
            current = new DoubleDateAndTimePickerDialog(this);
            current.show();
        }

        /** Closes the dialog, e.g. once the picked dates have been taken. */
        public void c() {
            if (current != null) current.dialog.dismiss();
        }

        /** Cancels the dialog (Cancel button, back, touch outside). */
        public void e() {
            c();
        }

        public void showPicker() {
            f();
        }

        public void dismissPicker() {
            c();
        }

        /** Called each time the dialog goes away, however it was closed. */
        public void onClose() {
        }

        private void dismissed(DoubleDateAndTimePickerDialog dialog) {
            if (current != dialog) return;
            current = null;
            onClose();
        }

        private static Date copy(Date date) {
            return date == null ? null : new Date(date.getTime());
        }
    }
}
