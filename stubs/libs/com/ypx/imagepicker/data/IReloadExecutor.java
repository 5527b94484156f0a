// Stand-in for YPX ImagePicker 3.x (com.ypx.imagepicker, not served by any registry): reload hook type, named by IPickerPresenter only.
package com.ypx.imagepicker.data;

public interface IReloadExecutor {
}
