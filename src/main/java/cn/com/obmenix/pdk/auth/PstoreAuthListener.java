package cn.com.obmenix.pdk.auth;

import cn.com.obmenix.pdk.exception.PstoreException;

/**
 * 平台授权结果回调.
 */
public interface PstoreAuthListener {
    /** 授权成功 */
    void onComplete(Oauth2AccessToken accessToken);
    /** 授权失败：平台未安装、未登录或拒绝授权 */
    void onPstoreException(PstoreException e);
    /** 用户取消 */
    void onCancel();
}
