package cn.com.minofen.store.model.image;

/**
 * 批量上传的一个文件，以Base64内容发送
 */
public class ImageUploadItem {
    /**
     * There are no getters: the fields are set before sending and are never read back through this
     * class.
     */
    private String fileId;//文件序号
    private String fileName;//文件名
    private String fileType;//扩展名
    private String fileContent;//Base64内容

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }
}
