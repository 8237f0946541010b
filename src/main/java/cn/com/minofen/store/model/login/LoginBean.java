package cn.com.minofen.store.model.login;

/**
 * 登录成功后返回的会员信息
 */
public class LoginBean {
    /**
     * Field names are the reply's keys. Gson matches them by name, so a renamed field is left null
     * without any error.
     */
    private String userId;//会员ID
    private String loginToken;//登录令牌
    private String nickName;//昵称
    private String mobileNumber;//手机号
    private String sex;//性别
    private String faceUrl;//头像
    private String comId;//当前公司ID，未选择时为空

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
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

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }
}
