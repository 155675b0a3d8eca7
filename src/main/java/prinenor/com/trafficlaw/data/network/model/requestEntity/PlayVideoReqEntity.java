/*
 * Holds the parameters of a video push request as a plain mutable bean: an address string, two
 * ports, three integer selectors and a phone number. Each value is read and written through its
 * own getter and setter, with no checks or conversion.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 视频推送请求参数entity
 */

public class PlayVideoReqEntity {

    /**
     * IP :
     * TcpPort : 0
     * UdpPort : 0
     * Chanel : 0
     * MediaType : 0
     * CodeType : 0
     * PhoneNum :
     */

    private String IP;
    /**
     * The two ports and the Chanel, MediaType and CodeType selectors are primitives, so any that
     * are never set read back as 0 rather than null. IP and PhoneNum stay null until set.
     */
    private int TcpPort;
    private int UdpPort;
    private int Chanel;
    private int MediaType;
    private int CodeType;
    private String PhoneNum;

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public int getTcpPort() {
        return TcpPort;
    }

    public void setTcpPort(int TcpPort) {
        this.TcpPort = TcpPort;
    }

    public int getUdpPort() {
        return UdpPort;
    }

    public void setUdpPort(int UdpPort) {
        this.UdpPort = UdpPort;
    }

    public int getChanel() {
        return Chanel;
    }

    public void setChanel(int Chanel) {
        this.Chanel = Chanel;
    }

    public int getMediaType() {
        return MediaType;
    }

    public void setMediaType(int MediaType) {
        this.MediaType = MediaType;
    }

    public int getCodeType() {
        return CodeType;
    }

    public void setCodeType(int CodeType) {
        this.CodeType = CodeType;
    }

    public String getPhoneNum() {
        return PhoneNum;
    }

    public void setPhoneNum(String PhoneNum) {
        this.PhoneNum = PhoneNum;
    }

}
