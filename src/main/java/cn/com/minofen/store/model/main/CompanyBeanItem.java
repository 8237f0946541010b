package cn.com.minofen.store.model.main;

/**
 * A company the member belongs to. Field names are the server's keys; CompanyInfoActivity reads the same
 * names from the preferences.
 */
public class CompanyBeanItem {
    private String comId;//公司ID
    private String comName;//公司名称
    private String comType;//公司类型
    private String comScale;//公司规模
    private String comLogoUrl;//公司Logo
    /**
     * Despite its name, comAreaAddress holds a code, not text. comCityAddress carries the joined
     * names that provinceName, cityName and areaName also hold separately.
     */
    private String comAreaAddress;//地区编码
    private String comCityAddress;//省市区名称
    private String comDetailAddress;//详细地址
    private String provinceName;//省份
    private String cityName;//城市
    private String areaName;//区县
    private String qualificationStats;//认证状态
    /**
     * isManage is a String. Test it with "1".equals(isManage) rather than ==, so that a null value
     * counts as not a manager.
     */
    private String isManage;//是否管理员，"1"为管理员

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComType() {
        return comType;
    }

    public void setComType(String comType) {
        this.comType = comType;
    }

    public String getComScale() {
        return comScale;
    }

    public void setComScale(String comScale) {
        this.comScale = comScale;
    }

    public String getComLogoUrl() {
        return comLogoUrl;
    }

    public void setComLogoUrl(String comLogoUrl) {
        this.comLogoUrl = comLogoUrl;
    }

    public String getComAreaAddress() {
        return comAreaAddress;
    }

    public void setComAreaAddress(String comAreaAddress) {
        this.comAreaAddress = comAreaAddress;
    }

    public String getComCityAddress() {
        return comCityAddress;
    }

    public void setComCityAddress(String comCityAddress) {
        this.comCityAddress = comCityAddress;
    }

    public String getComDetailAddress() {
        return comDetailAddress;
    }

    public void setComDetailAddress(String comDetailAddress) {
        this.comDetailAddress = comDetailAddress;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getQualificationStats() {
        return qualificationStats;
    }

    public void setQualificationStats(String qualificationStats) {
        this.qualificationStats = qualificationStats;
    }

    public String getIsManage() {
        return isManage;
    }

    public void setIsManage(String isManage) {
        this.isManage = isManage;
    }
}
