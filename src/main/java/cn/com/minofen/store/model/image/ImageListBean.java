package cn.com.minofen.store.model.image;

/**
 * 批量上传中一张图片的地址
 */
public class ImageListBean {
    /**
     * Same single field as HeadImageBean, kept separate for the batch case.
     */
    private String imgUrl;//图片地址

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
