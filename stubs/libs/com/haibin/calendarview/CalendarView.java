// Stand-in for com.haibin:calendarview (CalendarView; not served by any registry): the platform month calendar.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

public class CalendarView extends android.widget.CalendarView {
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
