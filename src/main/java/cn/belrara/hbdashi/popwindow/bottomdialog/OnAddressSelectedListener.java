/*
 * Callback for the final choice in the address picker, passing the chosen province and its city.
 */
package cn.belrara.hbdashi.popwindow.bottomdialog;

import cn.belrara.hbdashi.myretrofit.bean.ProvicecitylistBean;

/**
 * 选好地区后回调；所选省份没有下级城市时 city 为 null
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(ProvicecitylistBean.Data province, ProvicecitylistBean.CityBean city);
}
