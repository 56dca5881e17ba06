// Stand-in for WheelPicker's cn.qqtheme.framework.entity.County: a district, as the backend's area list sends it.
package cn.qqtheme.framework.entity;

public class County {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
