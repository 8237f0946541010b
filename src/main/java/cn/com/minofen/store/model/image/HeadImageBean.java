package cn.com.minofen.store.model.image;

/**
 * 单张图片上传后的地址
 */
public class HeadImageBean {
    /**
     * Same single field as ImageListBean, which is used for batch uploads.
     */
    private String imgUrl;//图片地址

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
