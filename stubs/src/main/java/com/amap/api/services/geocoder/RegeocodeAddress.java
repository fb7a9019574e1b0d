// Stand-in for AMap search SDK's RegeocodeAddress (com.amap.api:search, not served): the address of a point.
package com.amap.api.services.geocoder;

/**
 * Only five fields exist here, while AMap's RegeocodeAddress also has street number, roads, nearby
 * places and area codes.
 */
public class RegeocodeAddress {
    private String formatAddress;
    private String province;
    private String city;
    private String district;
    private String township;

    public String getFormatAddress() {
        return formatAddress;
    }

    public void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }
}
