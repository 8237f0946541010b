package cn.com.minofen.store.view.imageview;

/**
 * 图片辅助类；ImageGridAdapter持有一个实例，但图片的加载由util.ImageLoader完成，不调用它的方法。
 */
public class ImageHelper {
}
