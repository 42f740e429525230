/*
 * Copies the text of the checked sort-order radio button into a one-element array, which
 * FilterApplyListener saves under "Asc".
 */
package app.gallery.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class SortChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final String[] selectedSort;

    public SortChangeListener(AlbumFragment fragment, String[] selectedSort) {
        this.selectedSort = selectedSort;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View radioButton = group.findViewById(checkedId);
        int index = group.indexOfChild(radioButton);
        // indexOfChild gives -1 unless checkedId is a direct child, which would make button null.
        RadioButton button = (RadioButton) group.getChildAt(index);
        button.setChecked(true);
        // AlbumFragment treats any saved text other than exactly "Ascending" as descending.
        selectedSort[0] = button.getText().toString();
    }
}
