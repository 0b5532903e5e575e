/*
 * Supplies the rows of CategoryFragment's expandable list. Each registry category is one group,
 * with a single child row that lays out all of that category's items. Titles, icons and the
 * position-to-id mapping are read from the owning fragment, and child clicks go back to it through
 * CategoryClickListener.
 */
package com.cynovia.reader.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.data.CategoryRegistry;
import com.cynovia.reader.data.CategoryItem;
import com.cynovia.reader.view.ExpandableItemView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class CategoryListAdapter extends BaseExpandableListAdapter {
  final CategoryFragment owner;
  
  public CategoryListAdapter(CategoryFragment owner) {
    this.owner = owner;
  }

  @Override
  public int getGroupCount() {
    // Group positions run from 0 to this size minus one, and getGroupView indexes groupTitles and
    // groupIcons with them, so each position needs an entry in both.
    return CategoryRegistry.categoryLists.size();
  }

  @Override
  public int getChildrenCount(int groupId) {
    // Each group has exactly one child, an ExpandableItemView that holds all of the group's items.
    return 1;
  }

  @Override
  public Object getGroup(int groupId) {
    return null;
  }

  @Override
  public Object getChild(int groupId, int childId) {
    return null;
  }

  @Override
  public long getGroupId(int groupId) {
    return groupId;
  }

  @Override
  public long getChildId(int groupId, int childId) {
    return childId;
  }

  @Override
  public boolean hasStableIds() {
    // Ids are plain positions, so they are not stable.
    return false;
  }

  @Override
  public View getGroupView(int groupId, boolean isExpanded, View convertView,
      ViewGroup parent) {
    // Inflates only when there is no recycled view. A recycled view is reused as is and then
    // refilled below.
    if (convertView == null) {
      convertView = LayoutInflater.from(owner.context).inflate(
          R.layout.listitem_dd_category, null);
    }
    TextView title = (TextView) convertView.findViewById(R.id.expand_group_title);
    title.setText((CharSequence) owner.groupTitles.get(groupId));
    title.setBackgroundResource(owner.groupIcons[groupId]);
    // Selected state follows expansion, so the title's selector drawables can show whether the
    // group is open.
    title.setSelected(isExpanded);
    return convertView;
  }

  @Override
  public View getChildView(int groupId, int childId, boolean isLast,
      View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = LayoutInflater.from(owner.context).inflate(
          R.layout.listitem_dd_category_2, null);
    }
    ExpandableItemView categoryView = (ExpandableItemView) convertView
        .findViewById(R.id.expand_child_item);
    
    // Turns the group position into a registry id. For example, group 1 becomes 44, whose list
    // fills the row.
    int categoryId = owner.mapIndexToCategoryId(groupId);
    // Copied so that dropping the leading item leaves the shared CategoryRegistry list intact. The
    // list must hold at least one item.
    List ch = new ArrayList((Collection) CategoryRegistry.categoryLists.get(categoryId));
    // a leading item with id 0 is not shown among the children
    if (((CategoryItem) ch.get(0)).getId() == 0) ch.remove(0);
    categoryView.setCategorys(ch, categoryId);
    // A new listener is set on each bind so that it carries this group's category id, even when
    // the view is recycled from another group.
    categoryView.setOpenBookListFragmentListener(
        new CategoryClickListener(this, categoryId));
    return convertView;
  }

  @Override
  public boolean isChildSelectable(int arg0, int arg1) {
    // Children cannot be selected. Clicks are handled inside ExpandableItemView through the
    // listener.
    return false;
  }

}
