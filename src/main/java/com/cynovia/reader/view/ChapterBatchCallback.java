/*
 * Actions the chapter batch dialog hands back: confirm after its balance view closes, and
 * recharge.
 */
package com.cynovia.reader.view;

public interface ChapterBatchCallback {

    void onConfirm();

    void onRecharge();
}
