// Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeAddress: the address found for a
// point, null when no known place is near.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
