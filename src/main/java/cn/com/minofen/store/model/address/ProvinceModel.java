package cn.com.minofen.store.model.address;

import java.util.List;

/**
 * 省份：名称、地区编码和下属城市
 */
public class ProvinceModel {
    /**
     * Top of the area tree. Each province's children are CityModel entries, and each of those has
     * its own districts.
     */
    private String areaCode;//地区编码
    private String areaName;//名称
    private List<CityModel> children;//城市列表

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

    public List<CityModel> getChildren() {
        return children;
    }

    public void setChildren(List<CityModel> children) {
        this.children = children;
    }
}
