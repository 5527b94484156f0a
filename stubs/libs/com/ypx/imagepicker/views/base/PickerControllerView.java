// Stand-in for YPX ImagePicker 3.x (com.ypx.imagepicker, not served by any registry): a part of the picker screens.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

public class PickerControllerView extends FrameLayout {
    public PickerControllerView(Context context) {
        super(context);
    }
}
