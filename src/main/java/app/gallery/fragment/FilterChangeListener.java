/*
 * Copies the text of the checked filter radio button into a one-element array read by
 * FilterApplyListener, so the label itself becomes the saved "Filter" value.
 */
package app.gallery.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class FilterChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final String[] selectedFilter;

    public FilterChangeListener(AlbumFragment fragment, String[] selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View radioButton = group.findViewById(checkedId);
        int index = group.indexOfChild(radioButton);
        // indexOfChild gives -1 unless checkedId is a direct child, which would make button null.
        RadioButton button = (RadioButton) group.getChildAt(index);
        button.setChecked(true);
        // The label is stored as is. AlbumFragment restores the Name choice only when this text is
        // exactly "Name".
        selectedFilter[0] = button.getText().toString();
    }
}
