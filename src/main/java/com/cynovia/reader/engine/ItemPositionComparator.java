/*
 * Orders ItemInfo entries by ascending position; e.g. positions 3 and 5 compare as -2, so 3 sorts
 * first.
 */
package com.cynovia.reader.engine;

import java.util.Comparator;

final class ItemPositionComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return comparePositions((ItemInfo) lhs, (ItemInfo) rhs);
    }

    public int comparePositions(ItemInfo lhs, ItemInfo rhs) {
        return lhs.position - rhs.position;
    }
}
