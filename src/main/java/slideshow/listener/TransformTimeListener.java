/*
 * Stores the slide interval chosen in a radio group under "slide_transform_time", in milliseconds,
 * which SlideShowAdvancer reads with a default of 1000.
 */
package slideshow.listener;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralvolia.dengeplay.gallery.activitys.SlideShowActivity;

import common.util.AppUtils;

public class TransformTimeListener implements RadioGroup.OnCheckedChangeListener {
    public final SlideShowActivity activity;

    public TransformTimeListener(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button is found by id and then by index, and is checked again before its
        // label is read.
        View radioButton = group.findViewById(checkedId);
        int index = group.indexOfChild(radioButton);
        RadioButton button = (RadioButton) group.getChildAt(index);
        button.setChecked(true);
        String selection = button.getText().toString();

        // Labels must match "1 Second" through "5 Second" exactly and map to N × 1000. Example: "3
        // Second" stores 3000. Any other label leaves the stored value unchanged.
        if (selection.equals("1 Second")) {
            AppUtils.putInt(activity, "slide_transform_time", 1000);
        } else if (selection.equals("2 Second")) {
            AppUtils.putInt(activity, "slide_transform_time", 2000);
        } else if (selection.equals("3 Second")) {
            AppUtils.putInt(activity, "slide_transform_time", 3000);
        } else if (selection.equals("4 Second")) {
            AppUtils.putInt(activity, "slide_transform_time", 4000);
        } else if (selection.equals("5 Second")) {
            AppUtils.putInt(activity, "slide_transform_time", 5000);
        }
    }
}
