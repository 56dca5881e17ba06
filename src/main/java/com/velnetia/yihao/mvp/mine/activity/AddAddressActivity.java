/*
 * Adds or edits a delivery address and saves it through the presenter. On start it loads the full
 * region list and, for an existing id, the saved address, whose fields and region ids then fill
 * the form. The region picker works on that list and stores both the ids, which save() sends, and
 * the names, which are shown and used to preselect the picker. A successful save posts
 * EditAddressEvent and closes the screen.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.event.EditAddressEvent;
import com.velnetia.yihao.mvp.mine.contract.AddAddressContract;
import com.velnetia.yihao.mvp.mine.presenter.AddAddressPresenter;
import com.velnetia.yihao.mvp.model.mine.AddressDetailBean;
import com.velnetia.yihao.utils.PhoneFormatCheckUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

/**
 * Adds a delivery address, or edits one when an address id is passed. The region is picked from
 * the server's area list; its ids are what is saved.
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressContract.View {

    private EditText etName;
    private EditText etPhone;
    private TextView tvArea;
    private EditText etAddress;
    private CheckBox cbDefault;

    private String addressId;
    /**
     * Filled by getAllAddressList and null until then. The picker refuses to open while it is null
     * or empty.
     */
    private ArrayList<Province> provinces;
    /**
     * The ids go into the request; the names are only for display and for preselecting the picker.
     * Both come either from the picker or from setUserAddressDetail.
     */
    private String provinceId, cityId, districtId;
    private String provinceName, cityName, districtName;

    /**
     * addressId "" adds a new address.
     */
    public static void open(Context context, String addressId) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("addressId", addressId);
        context.startActivity(intent);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("编辑收货地址");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        tvArea = findViewById(R.id.tv_area);
        etAddress = findViewById(R.id.et_address);
        cbDefault = findViewById(R.id.cb_default);
        tvArea.setOnClickListener(v -> showAreaPicker());
        findViewById(R.id.btn_save).setOnClickListener(v -> save());

        addressId = getIntent().getStringExtra("addressId");
        // Null and empty both mean a new address, so no detail is requested and the form stays
        // blank.
        if (!TextUtils.isEmpty(addressId)) {
            mPresenter.getUserAddress(addressId);
        }
        // Requested in both cases, because the picker needs the list even when an existing address
        // is being edited.
        mPresenter.getAllAddresses();
    }

    private void showAreaPicker() {
        if (provinces == null || provinces.isEmpty()) {
            ToastUitl.showShort("地区数据加载中");
            return;
        }
        AddressPicker picker = new AddressPicker(this, provinces);
        Utils.setPickerGeneralAttr(picker);
        // provinceName is null until a region is picked or loaded, so on a fresh form the picker
        // opens at its default position.
        if (provinceName != null) picker.setSelectedItem(provinceName, cityName, districtName);
        picker.setOnAddressPickListener((province, city, county) -> {
            provinceId = province.getAreaId();
            provinceName = province.getAreaName();
            // A province without a city or district gives null here. The ids and names then become
            // empty strings, so neither the text nor the request contains "null".
            cityId = city == null ? "" : city.getAreaId();
            cityName = city == null ? "" : city.getAreaName();
            districtId = county == null ? "" : county.getAreaId();
            districtName = county == null ? "" : county.getAreaName();
            tvArea.setText(provinceName + " " + cityName + " " + districtName);
        });
        picker.show();
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUitl.showShort("请输入收货人");
            return;
        }
        // An empty phone also fails the length check, so it needs no separate test.
        if (phone.length() != 11 || !PhoneFormatCheckUtils.matchesPhoneNumber(phone)) {
            ToastUitl.showShort("请输入正确的手机号");
            return;
        }
        // Only the province id is required; the city and district may be empty when the region has
        // no such level.
        if (TextUtils.isEmpty(provinceId)) {
            ToastUitl.showShort("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUitl.showShort("请输入详细地址");
            return;
        }
        // In the order of the request: id, consignee, mobile, province, city, district,
        // is_default, address. Id 0 adds a new address.
        mPresenter.editUserAddress(TextUtils.isEmpty(addressId) ? 0 : Integer.parseInt(addressId), name, phone,
                provinceId, cityId, districtId, cbDefault.isChecked() ? 1 : 0, address);
    }

    @Override
    public void setUserAddressDetail(AddressDetailBean.DataBean result) {
        etName.setText(result.getConsignee());
        etPhone.setText(result.getMobile());
        etAddress.setText(result.getAddress());
        // is_default is 1 for the default address; any other value leaves the box unchecked.
        cbDefault.setChecked(1 == result.getIs_default());
        // The loaded ids are turned into strings, so save() sends them unchanged even if the
        // region is never picked again.
        provinceId = String.valueOf(result.getProvince());
        cityId = String.valueOf(result.getCity());
        districtId = String.valueOf(result.getDistrict());
        provinceName = result.getProvince_name();
        cityName = result.getCity_name();
        districtName = result.getDistrict_name();
        tvArea.setText(provinceName + " " + cityName + " " + districtName);
    }

    @Override
    public void setUserAddressSuccess() {
        // The address list reloads on this event.
        EventBus.getDefault().post(new EditAddressEvent());
        finish();
    }

    @Override
    public void getAllAddressList(ArrayList<Province> provinces) {
        this.provinces = provinces;
    }
}
