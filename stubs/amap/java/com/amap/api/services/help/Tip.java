// Stand-in for AMap's com.amap.api.services.help.Tip: one suggested place, its name and district.
package com.amap.api.services.help;

public class Tip {
    private final String name;
    private final String district;

    Tip(String name, String district) {
        this.name = name;
        this.district = district;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }
}
