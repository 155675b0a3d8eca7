/*
 * Carries a phone number together with a light type, a light time and a flash flag for one
 * request.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

public class CheckFakeSendOrderRequestEntity {
    public String PhoneNum;
    public int LightType;
    public int LightTime;
    public boolean IsFlashed;

    public String getPhoneNum() {
        return PhoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        PhoneNum = phoneNum;
    }

    public int getLightType() {
        return LightType;
    }

    public void setLightType(int lightType) {
        LightType = lightType;
    }

    public int getLightTime() {
        return LightTime;
    }

    public void setLightTime(int lightTime) {
        LightTime = lightTime;
    }

    /**
     * The boolean accessors are named isFlashed and setFlashed, while the field is the public
     * IsFlashed, which callers can also set directly.
     */
    public boolean isFlashed() {
        return IsFlashed;
    }

    public void setFlashed(boolean flashed) {
        IsFlashed = flashed;
    }

}
