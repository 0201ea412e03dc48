package cn.belrara.hbdashi.myretrofit.bean;

public class LocationInfoBean {
    private String address;
    private String name;
    private boolean select;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
