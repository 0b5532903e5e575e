/*
 * Applies a visual change to a page from its scroll position.
 */
package com.cynovia.reader.engine;

import android.view.View;

public interface PageTransformer {
	
    void transformPage(View page, float position);
    
}
