package cn.com.minofen.store.model.main;

/**
 * 公司中的会员：个人信息和是否管理员
 */
public class CompanyUserBeanItem {
    /**
     * Unlike LoginBean, this also carries comId and isManage, which tie the member to one company.
     */
    private String userId;//会员ID
    private String comId;//公司ID
    private String nickName;//昵称
    private String mobileNumber;//手机号
    private String sex;//性别
    private String faceUrl;//头像
    /**
     * Follows the same "1" rule as CompanyBeanItem.isManage. A null value must count as not a
     * manager.
     */
    private String isManage;//是否管理员，"1"为管理员

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getIsManage() {
        return isManage;
    }

    public void setIsManage(String isManage) {
        this.isManage = isManage;
    }
}
