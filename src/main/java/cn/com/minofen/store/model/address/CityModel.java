package cn.com.minofen.store.model.address;

import java.util.List;

/**
 * 城市：名称、地区编码和下属区县
 */
public class CityModel {
    /**
     * Middle level of the three-level area tree: ProvinceModel holds these, and each of these
     * holds DistrictModel entries.
     */
    private String areaCode;//地区编码
    private String areaName;//名称
    private List<DistrictModel> children;//区县列表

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

    public List<DistrictModel> getChildren() {
        return children;
    }

    public void setChildren(List<DistrictModel> children) {
        this.children = children;
    }
}
