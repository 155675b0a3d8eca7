/*
 * Models a status response for a list of tracked entries: a code, a message and a list of Data
 * items. Each Data item holds connection and positioning flags, a device number, speed, mileage
 * text, a last-time string, an address and coordinates, plus two lists. The first list holds
 * SsStatus items, each pairing an option name with requirement and status flags and two image
 * paths. The second holds OtherProperty key/value pairs. All four classes implement Serializable,
 * so a whole response can be written with Java serialization if the list objects placed in it are
 * serializable too. Nothing here computes or validates any value.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.io.Serializable;
import java.util.List;

public class BaseInfoBean implements Serializable {
    /**
     * Code : 200
     * Message : 操作成功
     * Data : [{"ConectStatus":true,"DWStatus":true,"DeviceNo":"","VehicleStatusFlag":1,"DeviceStatusStr":"在线","Speed":32,"Mileage":"0公里/0公里","LastDWTime":"2017-08-30 19:07:49","SerAddress":"","Lon":0,"Lat":0,"ssStatus":[{"ConfigSmallD":36621,"OptionName":"远光灯信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"YiYiYi","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":36625,"OptionName":"近光灯信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"1FsO6","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":36628,"OptionName":"示廓灯信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"kk9kk","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":36630,"OptionName":"危险报警灯信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"w2oZ2","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":36632,"OptionName":"左转向灯信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"BJ0bJ","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":36636,"OptionName":"右转向灯信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"cMF8c","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":11444,"OptionName":"空调压缩机信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"5CT5C","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":44725,"OptionName":"观测盲区不足25米信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"58uI5","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":44645,"OptionName":"影响视线范围信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"9kuqY","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":4173,"OptionName":"空车重车状态","IsRequire":0,"IsOk":1,"OptionimgUrl":"9cAk9","AImgAddress":"/resource/images/kongc.svg","BImgAddress":"/resource/images/zhongc.svg"}],"otherProperty":[{"pKey":"12","pValue":1},{"pKey":"49","pValue":1},{"pKey":"50","pValue":0},{"pKey":"51","pValue":26270},{"pKey":"54","pValue":146},{"pKey":"55","pValue":1056},{"pKey":"56","pValue":2560},{"pKey":"51","pValue":32872},{"pKey":"54","pValue":146},{"pKey":"55","pValue":1056},{"pKey":"56","pValue":2560},{"pKey":"51","pValue":33453},{"pKey":"55","pValue":10097},{"pKey":"51","pValue":33968},{"pKey":"55","pValue":10097},{"pKey":"51","pValue":44314},{"pKey":"55","pValue":10097},{"pKey":"51","pValue":44395},{"pKey":"55","pValue":10097},{"pKey":"51","pValue":44471},{"pKey":"55","pValue":10097},{"pKey":"51","pValue":44541},{"pKey":"54","pValue":146},{"pKey":"55","pValue":10129},{"pKey":"56","pValue":2560},{"pKey":"51","pValue":44635},{"pKey":"55","pValue":10097},{"pKey":"51","pValue":4099},{"pKey":"54","pValue":146},{"pKey":"55","pValue":1056},{"pKey":"56","pValue":2560}]}]
     */

    private int Code;
    private String Message;
    /**
     * The field shares the name Data with the nested class. Java separates them by context: in
     * List<Data> the name means the class, while this.Data means the field.
     */
    private List<Data> Data;


    /**
     * The setter stores the caller's list reference, not a copy, so later changes to that list are
     * visible through getData.
     */
    public void setData(List<Data> lData) {
        this.Data = lData;
    }

    public List<Data> getData() {
        return Data;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public int getCode() {
        return Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * The explicit public no-argument constructor is identical to the one Java would supply
     * anyway, since no other constructor is declared. If another constructor is added, this one
     * keeps no-argument creation available.
     */
    public  static class Data implements Serializable {
        public Data() {
        }

        /**
         * ConectStatus : true
         * DWStatus : true
         * DeviceNo :
         * VehicleStatusFlag : 1
         * DeviceStatusStr : 在线
         * Speed : 32
         * Mileage : 0公里/0公里
         * LastDWTime : 2017-08-30 19:07:49
         * SerAddress :
         * Lon : 0
         * Lat : 0
         * ssStatus : [{"ConfigSmallD":36621,"OptionName":"远光灯信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"YiYiYi","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":36625,"OptionName":"近光灯信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"1FsO6","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":36628,"OptionName":"示廓灯信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"kk9kk","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":36630,"OptionName":"危险报警灯信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"w2oZ2","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":36632,"OptionName":"左转向灯信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"BJ0bJ","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":36636,"OptionName":"右转向灯信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"cMF8c","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":11444,"OptionName":"空调压缩机信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"5CT5C","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":44725,"OptionName":"观测盲区不足25米信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"58uI5","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":44645,"OptionName":"影响视线范围信号","IsRequire":0,"IsOk":1,"OptionimgUrl":"9kuqY","AImgAddress":"/Content/Lib/Revit/Images/greenl.png","BImgAddress":"/Content/Lib/Revit/Images/greendl.png"},{"ConfigSmallD":4173,"OptionName":"空车重车状态","IsRequire":0,"IsOk":1,"OptionimgUrl":"9cAk9","AImgAddress":"/resource/images/kongc.svg","BImgAddress":"/resource/images/zhongc.svg"}]
         * otherProperty : [{"pKey":"12","pValue":1},{"pKey":"49","pValue":1},{"pKey":"50","pValue":0},{"pKey":"51","pValue":26270},{"pKey":"54","pValue":146},{"pKey":"55","pValue":1056},{"pKey":"56","pValue":2560},{"pKey":"51","pValue":32872},{"pKey":"54","pValue":146},{"pKey":"55","pValue":1056},{"pKey":"56","pValue":2560},{"pKey":"51","pValue":33453},{"pKey":"55","pValue":10097},{"pKey":"51","pValue":33968},{"pKey":"55","pValue":10097},{"pKey":"51","pValue":44314},{"pKey":"55","pValue":10097},{"pKey":"51","pValue":44395},{"pKey":"55","pValue":10097},{"pKey":"51","pValue":44471},{"pKey":"55","pValue":10097},{"pKey":"51","pValue":44541},{"pKey":"54","pValue":146},{"pKey":"55","pValue":10129},{"pKey":"56","pValue":2560},{"pKey":"51","pValue":44635},{"pKey":"55","pValue":10097},{"pKey":"51","pValue":4099},{"pKey":"54","pValue":146},{"pKey":"55","pValue":1056},{"pKey":"56","pValue":2560}]
         */

        private boolean ConectStatus;
        /**
         * ConectStatus and DWStatus are primitive booleans, so a flag that was never set reads
         * false. Their getters use the get prefix rather than is.
         */
        private boolean DWStatus;
        private String DeviceNo;
        private int VehicleStatusFlag;
        private String DeviceStatusStr;
        /**
         * Speed is an int, so it holds whole numbers only; the sample value is 32.
         */
        private int Speed;
        /**
         * Mileage is text that combines two figures with unit text, separated by a slash, so it
         * must be split and parsed before any arithmetic.
         */
        private String Mileage;
        /**
         * The last time is kept as a plain string and is never parsed here, so sorting or
         * comparing by time requires parsing it first.
         */
        private String LastDWTime;
        private String SerAddress;
        /**
         * Lon and Lat are doubles that default to 0.0. The sample also gives 0 for both, so a
         * position of 0,0 cannot be told apart from an unset one.
         */
        private double Lon;
        private double Lat;
        /**
         * The element types SsStatus and OtherProperty are nested directly in BaseInfoBean, not
         * inside Data, which is why the setter below can name the type as
         * BaseInfoBean.OtherProperty.
         */
        private List<SsStatus> ssStatus;
        private List<OtherProperty> otherProperty;

        public void setOtherProperty(List<BaseInfoBean.OtherProperty> otherProperty) {
            this.otherProperty = otherProperty;
        }

        public List<OtherProperty> getOtherProperty() {
            return otherProperty;
        }

        public void setSsStatus(List<SsStatus> ssStatus) {
            this.ssStatus = ssStatus;
        }

        public List<SsStatus> getSsStatus() {
            return ssStatus;
        }

        public void setDeviceNo(String DeviceNo) {
            this.DeviceNo = DeviceNo;
        }

        public String getDeviceNo() {
            return DeviceNo;
        }

        public void setVehicleStatusFlag(int VehicleStatusFlag) {
            this.VehicleStatusFlag = VehicleStatusFlag;
        }

        public int getVehicleStatusFlag() {
            return VehicleStatusFlag;
        }

        public void setDeviceStatusStr(String DeviceStatusStr) {
            this.DeviceStatusStr = DeviceStatusStr;
        }

        public String getDeviceStatusStr() {
            return DeviceStatusStr;
        }

        public void setSpeed(int Speed) {
            this.Speed = Speed;
        }

        public int getSpeed() {
            return Speed;
        }

        public void setLastDWTime(String LastDWTime) {
            this.LastDWTime = LastDWTime;
        }

        public String getLastDWTime() {
            return LastDWTime;
        }

        public void setSerAddress(String SerAddress) {
            this.SerAddress = SerAddress;
        }

        public String getSerAddress() {
            return SerAddress;
        }

        public void setLon(double Lon) {
            this.Lon = Lon;
        }

        public double getLon() {
            return Lon;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public double getLat() {
            return Lat;
        }

        public void setDWStatus(boolean DWStatus) {
            this.DWStatus = DWStatus;
        }

        public boolean getDWStatus() {
            return DWStatus;
        }

        public void setConectStatus(boolean ConectStatus) {
            this.ConectStatus = ConectStatus;
        }

        public boolean getConectStatus() {
            return ConectStatus;
        }

        public void setMileage(String Mileage) {
            this.Mileage = Mileage;
        }

        public String getMileage() {
            return Mileage;
        }

    }
   /**
    * SsStatus describes one option of an entry, and its explicit no-argument constructor matches
    * Java's default. The sample lists ten options per entry, each with a ConfigSmallD number, but
    * nothing here assumes a count or an order.
    */
   public static class SsStatus implements Serializable{
        public SsStatus() {
        }

        /**
         * ConfigSmallD : 36621
         * OptionName : 远光灯信号
         * IsRequire : 0
         * IsOk : 1
         * OptionimgUrl : YiYiYi
         * AImgAddress : /Content/Lib/Revit/Images/greenl.png
         * BImgAddress : /Content/Lib/Revit/Images/greendl.png
         */

        private int ConfigSmallD;
        private String OptionName;
        private int IsRequire;
        /**
         * IsRequire and IsOk are ints rather than booleans, with 0 and 1 in the sample. Any other
         * value would be stored as given, so callers should decide how to treat values other than
         * 0 and 1.
         */
        private int IsOk;
        private String OptionimgUrl;
        /**
         * Each option carries two image paths. In the sample most options share one pair, while
         * the last option has a different pair; nothing here chooses between A and B.
         */
        private String AImgAddress;
        private String BImgAddress;

        public void setConfigSmallD(int ConfigSmallD) {
            this.ConfigSmallD = ConfigSmallD;
        }

        public int getConfigSmallD() {
            return ConfigSmallD;
        }

        public void setOptionName(String OptionName) {
            this.OptionName = OptionName;
        }

        public String getOptionName() {
            return OptionName;
        }

        public void setIsRequire(int IsRequire) {
            this.IsRequire = IsRequire;
        }

        public int getIsRequire() {
            return IsRequire;
        }

        public void setIsOk(int IsOk) {
            this.IsOk = IsOk;
        }

        public int getIsOk() {
            return IsOk;
        }

        public void setOptionimgUrl(String OptionimgUrl) {
            this.OptionimgUrl = OptionimgUrl;
        }

        public String getOptionimgUrl() {
            return OptionimgUrl;
        }

        public void setAImgAddress(String AImgAddress) {
            this.AImgAddress = AImgAddress;
        }

        public String getAImgAddress() {
            return AImgAddress;
        }

        public void setBImgAddress(String BImgAddress) {
            this.BImgAddress = BImgAddress;
        }

        public String getBImgAddress() {
            return BImgAddress;
        }
    }

   /**
    * Extra properties are kept as a list of pairs, not a map, so duplicate keys and their order
    * are preserved. In the sample, key "51" appears many times: its first occurrence carries 26270
    * and its last carries 4099, so any lookup by key must decide which occurrence wins.
    */
   public static class OtherProperty implements Serializable{
        /**
         * pKey : 12
         * pValue : 1
         */

        private String pKey;
        /**
         * pValue is declared String even though the sample shows numbers such as 1 and 26270.
         * Numeric use needs something like Integer.parseInt, which throws NumberFormatException on
         * non-numeric text.
         */
        private String pValue;

        /**
         * The accessors capitalise the P (setPKey, getPValue) while the fields are named pKey and
         * pValue.
         */
        public void setPKey(String pKey) {
            this.pKey = pKey;
        }

        public String getPKey() {
            return pKey;
        }

        public void setPValue(String pValue) {
            this.pValue = pValue;
        }

        public String getPValue() {
            return pValue;
        }
    }
}
