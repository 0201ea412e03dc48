/*
 * Holds a place's name and address, optional latitude and longitude strings, and a selection flag.
 * The two-argument constructor leaves both coordinates null. The four-argument one chains to it
 * and then sets them. After construction only select can change, through setSelect.
 */
package cn.belrara.hbdashi.myretrofit.bean;

public class LocationInfoBean {
    private String address;
    private String name;
    /**
     * Starts false, because no constructor sets it; setSelect is its only writer.
     */
    private boolean select;
    private String latitude;
    private String longitude;

    public LocationInfoBean(String name, String address) {
        this.name = name;
        this.address = address;
    }

    /** A place from a location fix, with its coordinates; a typed place has none. */
    public LocationInfoBean(String name, String address, String latitude, String longitude) {
        // Chaining keeps name and address assignment in the two-argument constructor, so both
        // constructors set them the same way.
        this(name, address);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null for any instance built with the two-argument constructor.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
