/*
 * Request keyed by a phone number string alone, which stays null until setPhoneNum runs.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

public class GetVehicleSiteEnterpriseRequestEntity {
    private String PhoneNum;

    public String getPhoneNum() {
        return PhoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        PhoneNum = phoneNum;
    }
}
