// Stand-in for ShapeBlurView (net.center.blurview, not served by any registry): a translucent white overlay in
// place of the blurred backdrop.
package net.center.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBlurView extends View {
    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x66FFFFFF);
    }
}
