package cn.com.minofen.store.model.address;

/**
 * 区县：名称和地区编码
 */
public class DistrictModel {
    /**
     * Leaf of the area tree. Unlike the two levels above, it has no children list.
     */
    private String areaCode;//地区编码
    private String areaName;//名称

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
