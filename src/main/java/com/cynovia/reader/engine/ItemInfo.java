/*
 * Holds one pager item's object, position, scroll flag, width factor and offset.
 */
package com.cynovia.reader.engine;

class ItemInfo {
    Object object;
    int position;
    boolean scrolling;
    float widthFactor;
    float offset;
}
