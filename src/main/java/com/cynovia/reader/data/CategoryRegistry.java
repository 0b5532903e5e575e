package com.cynovia.reader.data;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The category groups (43 male, 44 female, 54 published, 48 comic), each with its sub-categories
 * in tab order, the first being all of the group, and the labels of their analytics events.
 */
public class CategoryRegistry {
    public static final SparseArray<List<CategoryItem>> categoryLists = new SparseArray<List<CategoryItem>>();

    static {
        add(43, "全部", 0, "武侠仙侠", 2, "科幻未来", 4, "历史传奇", 5);
        add(44, "全部", 0, "悬疑灵异", 1, "都市生活", 3, "古代言情", 7);
        add(54, "全部", 0, "文学经典", 8, "历史传奇", 5);
        add(48, "全部", 0, "热血漫画", 9, "少女漫画", 10);
    }

    private static void add(int categoryId, Object... namesAndIds) {
        List<CategoryItem> items = new ArrayList<CategoryItem>();
        for (int i = 0; i < namesAndIds.length; i += 2) {
            items.add(new CategoryItem((Integer) namesAndIds[i + 1], (String) namesAndIds[i], i / 2));
        }
        categoryLists.put(categoryId, items);
    }

    /**
     * The label of a sub-category's event, such as "43_2".
     */
    public static String trackKey(int categoryId, int itemId) {
        return categoryId + "_" + itemId;
    }

    /**
     * The label of a group's hot and latest events.
     */
    public static String categoryEventLabel(int categoryId) {
        return String.valueOf(categoryId);
    }
}
