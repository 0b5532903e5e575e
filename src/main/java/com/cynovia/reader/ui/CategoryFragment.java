/*
 * Builds the category browser: an ExpandableListView whose header holds four image buttons and
 * whose groups, filled by CategoryListAdapter, are all expanded at once. Header buttons and child
 * rows both lead to openCategory, which shows a CategoryTabsFragment for the chosen category. The
 * adapter reads this fragment's groupTitles, groupIcons, context and mapIndexToCategoryId, so
 * those must be ready before the adapter is set. The built view is cached and reused on later
 * onCreateView calls.
 */
package com.cynovia.reader.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.cynovia.reader.R;
import com.cynovia.reader.data.CategoryRegistry;
import com.cynovia.reader.data.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment implements View.OnClickListener {
  private View rootView;
  private View headerView;
  private ExpandableListView categoryList;
  /**
   * Read by CategoryListAdapter by group position. It holds four titles in the same order as
   * groupIcons and mapIndexToCategoryId.
   */
  List groupTitles;
  Context context;
  private ImageView categoryButton43;
  private ImageView categoryButton44;
  private ImageView categoryButton54;
  private ImageView categoryButton48;
  
  public static CategoryFragment newInstance() {
    CategoryFragment fragment = new CategoryFragment();
    return fragment;
  }

  /**
   * Background drawable for each group header, indexed by group position.
   */
  int[] groupIcons = { R.drawable.dd_cell2_head1, 
      R.drawable.dd_cell2_head2, 
      R.drawable.dd_cell2_head3, 
      R.drawable.dd_cell2_head4 };
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    context = getAppContext();
    // The header and list are built only on the first call. Later calls return the cached view.
    if (rootView == null) {
      rootView = inflater
          .inflate(R.layout.fragment_category, container, false);
      // Inflated with no parent because ListView adds it as a header itself.
      headerView = inflater.inflate(R.layout.fragment_category_header, null);
      categoryButton43 = (ImageView)headerView.findViewById(R.id.category_btn_1);
      categoryButton43.setOnClickListener(this);
      categoryButton44 = (ImageView)headerView.findViewById(R.id.category_btn_2);
      categoryButton44.setOnClickListener(this);
      categoryButton54 = (ImageView)headerView.findViewById(R.id.category_btn_3);
      categoryButton54.setOnClickListener(this);
      categoryButton48 = (ImageView)headerView.findViewById(R.id.category_btn_4);
      categoryButton48.setOnClickListener(this);
      groupTitles = new ArrayList();
      // When getActivity() returns null, groupTitles stays empty.
      if (getActivity() != null) {
        //TODO: String array
        groupTitles.add(context.getString(R.string.male_read));
        groupTitles.add(context.getString(R.string.female_read));
        groupTitles.add(context.getString(R.string.jungle_read));
        groupTitles.add(context.getString(R.string.comic_read));
      }
      categoryList = (ExpandableListView) rootView
          .findViewById(R.id.category_list);
      // The header is added before setAdapter, which older Android list views require.
      categoryList.addHeaderView(headerView);
      categoryList.setAdapter(new CategoryListAdapter(this));
      // Expands every group up front. The count comes from CategoryRegistry, not from the titles.
      for (int i = 0; i < CategoryRegistry.categoryLists.size(); i++) {
        categoryList.expandGroup(i);
      }
    }
    if (rootView.getParent() != null) {
      ((ViewGroup) rootView.getParent()).removeAllViews();
    }
    return rootView;
  }

  @Override
  public void onClick(View view) {
    // Each header button opens the first item in the registry list of its category id, using the
    // same ids, in the same order, as mapIndexToCategoryId. Each of those lists must be non-empty,
    // or get(0) fails.
    switch(view.getId()) {
    case R.id.category_btn_1:
      openCategory(43, "m", (CategoryItem) ((List) CategoryRegistry.categoryLists.get(43)).get(0));
      break;
    case R.id.category_btn_2:
      openCategory(44, "m", (CategoryItem) ((List) CategoryRegistry.categoryLists.get(44)).get(0));
      break;
    case R.id.category_btn_3:
      openCategory(54, "m", (CategoryItem) ((List) CategoryRegistry.categoryLists.get(54)).get(0));
      break;
    case R.id.category_btn_4:
      openCategory(48, "m", (CategoryItem) ((List) CategoryRegistry.categoryLists.get(48)).get(0));
      break;
    }
  }
  
  /**
   * Single exit point for both the header buttons and the child rows. It creates the tab fragment
   * for the category and hands it to MainActivity to display.
   */
  void openCategory(int categoryId, String categoryType, CategoryItem rootCategory) {
    CategoryTabsFragment categoryBookList = CategoryTabsFragment.newInstance(categoryId,
        categoryType, rootCategory);
    MainActivity.showFragment(categoryBookList);
  }

  // Maps a list group position to its category id.
  int mapIndexToCategoryId(int index) {
    // Group positions 0 to 3 give 43, 44, 54 and 48. For example, group 2 gives 54. Any other
    // position leaves id at 0.
    int id = 0;
    switch (index) {
    case 0:
      id = 43;
      break;
    case 1:
      id = 44;
      break;
    case 2:
      id = 54;
      break;
    case 3:
      id = 48;
      break;
    }
    return id;
  }
}
