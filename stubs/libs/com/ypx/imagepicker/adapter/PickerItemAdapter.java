// Stand-in for YPX ImagePicker 3.x (com.ypx.imagepicker, not served by any registry): the picker's list adapter type, named by IPickerPresenter only.
package com.ypx.imagepicker.adapter;

public class PickerItemAdapter {
}
