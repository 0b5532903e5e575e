/*
 * Mutable holder for a RecommendLayout's item width and height, horizontal and vertical spacing,
 * and padding. Each value is an int that starts at 0 and changes only through its setter; the
 * getters compute nothing.
 */
package com.cynovia.reader.view;

class RecommendSizes {

    /**
     * Back-reference to the layout these sizes belong to; no method here reads it.
     */
    final RecommendLayout owner;

    private int itemWidth;
    private int itemHeight;
    private int spacingX;
    private int spacingY;
    private int padding;

    RecommendSizes(RecommendLayout owner) {
        this.owner = owner;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public int getSpacingX() {
        return spacingX;
    }

    public void setSpacingX(int spacingX) {
        this.spacingX = spacingX;
    }

    public int getSpacingY() {
        return spacingY;
    }

    public void setSpacingY(int spacingY) {
        this.spacingY = spacingY;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

}
