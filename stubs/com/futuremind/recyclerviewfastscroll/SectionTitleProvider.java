// Stand-in for com.futuremind.recyclerviewfastscroll.SectionTitleProvider (FastScroller).
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
