// Stand-in for YPX ImagePicker 3.x (com.ypx.imagepicker, not served by any registry): camera actions a presenter may start.
package com.ypx.imagepicker.data;

public interface ICameraExecutor {
    void takePhoto();

    void takeVideo();
}
