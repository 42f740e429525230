package app.widget;

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;

/**
 * Gives the fast scroller's bubble the label of a row.
 */
public interface SectionIndexer extends SectionTitleProvider {

    String getSectionText(int position);

    @Override
    default String getSectionTitle(int position) {
        return getSectionText(position);
    }
}
