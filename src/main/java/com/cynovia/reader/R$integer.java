package com.cynovia.reader;

/**
 * Holds integer resource IDs, not the integers; read each number through Resources.getInteger(id).
 */
public final class R$integer {
    public static final int cover_height = 2131492865;
    public static final int cover_name_size = 2131492864;
    public static final int cover_width = 2131492866;
    public static final int gallery_pic_height = 2131492867;
    public static final int gallery_pic_width = 2131492868;

    public R$integer() {
    }
}
