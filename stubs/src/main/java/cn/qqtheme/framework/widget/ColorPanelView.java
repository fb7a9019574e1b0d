// Stand-in for AndroidPicker's ColorPanelView (cn.qqtheme.framework:ColorPicker), a view showing one
// colour. The app inflates and binds it and sets its colour, which the stand-in shows as its background.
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

    public void setColor(int color) {
        setBackgroundColor(color);
    }
}
