package cn.com.minofen.store.util;

import cn.com.minofen.store.model.image.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖时选中的图片（最多9张），相册、预览和发帖界面共用
 */
public class SelectedImages {

    /**
     * This list is static, so it is shared by every screen and lasts as long as the process.
     * Callers clear it. The limit of 9 is not enforced here.
     */
    public static List<ImageItem> items = new ArrayList<ImageItem>();

    /** How many of the chosen pictures have been loaded into items; cleared with items. */
    public static int count = 0;
}
