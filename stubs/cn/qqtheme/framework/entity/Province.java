// Stand-in for WheelPicker's cn.qqtheme.framework.entity.Province: a province with its cities, parsed by Gson from
// the backend's area list ({"areaId","areaName","cities":[{"areaId","areaName","counties":[...]}]}).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class Province {
    private String areaId;
    private String areaName;
    private List<City> cities = new ArrayList<>();

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }
}
