package cn.belrara.hbdashi.myretrofit.bean;

public class LocationInfoBean {
    private String address;
    private String name;
    private boolean select;

    public LocationInfoBean(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
