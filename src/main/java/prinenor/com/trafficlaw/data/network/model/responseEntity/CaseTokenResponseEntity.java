/*
 * Carries a token response: an int RetCode, an untyped RetMsg and a String Data, each stored and
 * returned as is.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 功能 智慧城管对接的token
 */

public class CaseTokenResponseEntity {

    private int RetCode;
    /**
     * Object-typed, so callers must check its runtime type before treating it as text.
     */
    private Object RetMsg;
    private String Data;

    public int getRetCode() {
        return RetCode;
    }

    public void setRetCode(int RetCode) {
        this.RetCode = RetCode;
    }

    public Object getRetMsg() {
        return RetMsg;
    }

    public void setRetMsg(Object RetMsg) {
        this.RetMsg = RetMsg;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
