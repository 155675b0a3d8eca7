/*
 * Groups plain event classes carrying a selection made in one screen to whatever receives it
 * through EventBus: an address, a position, a case type, a case object and a picture set. Each
 * nested class only holds values. `Address` and `CaseEntity` are filled through setters.
 * `CaseLatlng`, `CaseType` and `Pic` are set once in their constructors and have getters only, so
 * they cannot change after posting.
 */
package prinenor.com.trafficlaw.data.eventbus;

import java.util.List;

/**
 * EventBus 传递的事件。
 */
public class EventBusObject {

    /**
     * 选中的案件地址
     */
    public static class Address {

        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * 选中的案件位置
     */
    public static class CaseLatlng {

        /**
         * Stored exactly as passed; no range check is made.
         */
        private double lat;
        private double lng;

        public CaseLatlng(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    /**
     * 选中的案件类型：pos 为分类页，index 为页内的条目
     */
    public static class CaseType {

        private int pos;
        private int index;

        /**
         * Both values are stored as passed, with no bounds check against the pages or their
         * entries.
         */
        public CaseType(int pos, int index) {
            this.pos = pos;
            this.index = index;
        }

        public int getPos() {
            return pos;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * 选中的案件对象：type 1 工地、2 消纳点、3 车辆、4 企业
     */
    public static class CaseEntity {

        private int id;
        private String name;
        /**
         * Expected to be one of the codes 1 to 4 listed above; nothing here checks it, and it
         * stays 0 until `setType` is called.
         */
        private int type;
        private String vehicleNo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }
    }

    /**
     * 查看大图：图片地址列表和先显示的那一张
     */
    public static class Pic {

        private List<String> urls;
        private int index;

        /**
         * `urls` is stored as given, not copied, so later changes to the caller's list show
         * through `getUrls`. `index` names the picture shown first; for example, 0 opens
         * `urls.get(0)`.
         */
        public Pic(List<String> urls, int index) {
            this.urls = urls;
            this.index = index;
        }

        public List<String> getUrls() {
            return urls;
        }

        public int getIndex() {
            return index;
        }
    }
}
