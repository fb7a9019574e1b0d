// Stand-in for AndroidPicker's ColorPanelView (cn.qqtheme.framework:ColorPicker), a view showing one
// colour. The app only inflates and binds it, so the stand-in is a plain view.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ColorPanelView extends View {

    public ColorPanelView(Context context) {
        super(context);
    }

    public ColorPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
