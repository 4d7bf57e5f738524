/*
 * Defines integer request codes for permission requests and for activity results, plus a version
 * string. Two static checks tell a callback whether its request code belongs to these sets.
 */
package com.pellalix.config;

/**
 * 应用开启各种权限申请时的请求码
 */
public class YYConfig {

    public static final String YY_VERSION = "23071800v-g3.1.0";

    /**
     * 申请录音权限
     */
    public static final int AUTHORITY_REQ_TAPE = 1150;
    /**
     * 申请相机权限
     */
    public static final int AUTHORITY_REQ_CAMERA = 1151;
    /**
     * 申请图片存储权限
     */
    public static final int AUTHORITY_REQ_IMG_STORAGE = 1152;
    /**
     * 申请存储权限
     */
    public static final int AUTHORITY_REQ_1_STORAGE = 1153;
    /**
     * 申请存储权限
     */
    public static final int AUTHORITY_REQ_2_STORAGE = 1154;
    /**
     * 申请获取手机信息状态
     */
    public static final int AUTHORITY_READ_PHONE_STATE  = 1155;

    /**
     * 启动图片采集
     */
    public static final int AUTHORITY_ACT_CAPTURE  = 1350;
    /**
     * 打开相册选择
     */
    public static final int AUTHORITY_ACT_ALBUM = 1351;

    /**
     * 裁剪
     */
    public static final int AUTHORITY_ACT_CROP = 1352;

    /**
     * 根据权限回调判断该 requestCode 是否是为 yy 的语音录制，还是相机调用
     */
    public static boolean isGPermissions (int requestCode) {
        // True only for 1150 through 1154; the phone-state code 1155 is not among them, so it
        // returns false here.
        return AUTHORITY_REQ_TAPE == requestCode || AUTHORITY_REQ_CAMERA == requestCode ||
                AUTHORITY_REQ_IMG_STORAGE == requestCode||AUTHORITY_REQ_1_STORAGE == requestCode ||
                AUTHORITY_REQ_2_STORAGE == requestCode;
    }


    /**
     * 判断意图是否为 YYSDK 所调用
     */
    public static boolean isGActivityResult (int requestCode) {
        // True only for 1350, 1351 or 1352; a permission code such as 1150 returns false.
        return AUTHORITY_ACT_CAPTURE == requestCode || AUTHORITY_ACT_ALBUM == requestCode ||
                AUTHORITY_ACT_CROP == requestCode;
    }
}
