// Stand-in for WheelPicker's cn.qqtheme.framework.picker.AddressPicker: three linked wheels (province, city,
// district) over the backend's area list; submit reports the chosen three.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

/**
 * Shows three linked wheels over the given province list; changing the province resets the city
 * and district to their first entries, and changing the city resets the district. Submit passes
 * the chosen province, city and county to the listener, giving null where the city or county list
 * is empty.
 */
public class AddressPicker extends WheelPicker {
    private final ArrayList<Province> provinces;
    private int p, c, k;
    private WheelView pw, cw, kw;
    private OnAddressPickListener listener;

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    /** Starts the wheels on these names (those not found start on the first item). */
    public void setSelectedItem(String province, String city, String county) {
        p = Math.max(0, indexOf(provinces, province));
        c = Math.max(0, indexOf(cities(), city));
        k = Math.max(0, indexOf(counties(), county));
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        pw = createWheel();
        cw = createWheel();
        kw = createWheel();
        for (WheelView w : new WheelView[]{pw, cw, kw}) row.addView(w, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        pw.setItems(names(provinces), p);
        cw.setItems(names(cities()), c);
        kw.setItems(names(counties()), k);
        pw.setOnValueChangedListener((v, o, n) -> {
            p = n;
            c = 0;
            k = 0;
            cw.setItems(names(cities()), 0);
            kw.setItems(names(counties()), 0);
        });
        cw.setOnValueChangedListener((v, o, n) -> {
            c = n;
            k = 0;
            kw.setItems(names(counties()), 0);
        });
        kw.setOnValueChangedListener((v, o, n) -> k = n);
        return row;
    }

    @Override
    protected void onSubmit() {
        if (listener == null || provinces.isEmpty()) return;
        List<City> cs = cities();
        List<County> ks = counties();
        listener.onAddressPicked(provinces.get(p), cs.isEmpty() ? null : cs.get(c), ks.isEmpty() ? null : ks.get(k));
    }

    private List<City> cities() {
        return p < provinces.size() ? provinces.get(p).getCities() : new ArrayList<>();
    }

    private List<County> counties() {
        List<City> cs = cities();
        return c < cs.size() ? cs.get(c).getCounties() : new ArrayList<>();
    }

    private static int indexOf(List<?> items, String name) {
        List<String> n = names(items);
        return n.indexOf(name);
    }

    private static List<String> names(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object o : items)
            out.add(o instanceof Province ? ((Province) o).getAreaName() : o instanceof City ? ((City) o).getAreaName() : ((County) o).getAreaName());
        return out;
    }
}
