/*
 * Listener for a ViewFlow that can also be attached to one and padded.
 */
package com.cynovia.reader.view;

public interface ViewFlowContainer extends ViewFlowListener {

    void setViewFlow(ViewFlow viewFlow);

    void setPadding(int left, int top, int right, int bottom);
}
