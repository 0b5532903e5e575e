/*
 * Handles a click inside a category row: reads the CategoryItem stored as the clicked view's tag
 * and asks the adapter's owning fragment to open it under this category id with type "m".
 */
package com.cynovia.reader.ui;

import android.view.View;

import com.cynovia.reader.data.CategoryItem;

class CategoryClickListener implements View.OnClickListener {
  final int categoryId;
  final CategoryListAdapter adapter;
  
  CategoryClickListener(CategoryListAdapter adapter, int categoryId) {
    this.adapter = adapter;
    this.categoryId = categoryId;
  }

  @Override
  public void onClick(View view) {
    // The clicked view's tag must hold a CategoryItem, or this cast fails.
    CategoryItem item = (CategoryItem) view.getTag();
    adapter.owner.openCategory(categoryId, "m", item);
  }

}
