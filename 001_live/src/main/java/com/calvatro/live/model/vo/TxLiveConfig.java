/*
 * Holds live-streaming settings as plain mutable strings: the domains for pushing and for playing
 * streams, a separate anti-leech key for each side, and protocol and extension strings for each
 * playback format. No address is built or checked here. Each field is only stored and read through
 * its getter and setter, and starts as null until set.
 */
package com.calvatro.live.model.vo;

/**
 * 直播配置
 *
 */
public class TxLiveConfig {
    /**
     * 播放地址域名
     */
    private String playDomain;

    /**
     * 推流地址域名
     */
    private String pushDomain;


    /**
     * 推流地址防盗链秘钥
     */
    private String pushValidKey;


    /**
     * 播放地址防盗链秘钥
     */
    private String playValidKey;

    /**
     * flv播放地址协议
     */
    private String flvProtocol;


    /**
     * m3u8播放地址域名协议
     */
    private String m3u8Protocol;


    /**
     * rtmp播放地址协议
     */
    private String rtmpProtocol;


    /**
     * flv播放地址扩展名
     */
    private String flvExtension;


    /**
     * m3u8地址扩展名
     */
    private String m3u8Extension;

    public String getPlayDomain() {
        return playDomain;
    }

    public void setPlayDomain(String playDomain) {
        this.playDomain = playDomain;
    }

    public String getPushDomain() {
        return pushDomain;
    }

    public void setPushDomain(String pushDomain) {
        this.pushDomain = pushDomain;
    }

    public String getPushValidKey() {
        return pushValidKey;
    }

    public void setPushValidKey(String pushValidKey) {
        this.pushValidKey = pushValidKey;
    }

    /**
     * Play and push keys are kept in separate fields, so code that signs a playback address reads
     * this key and not the push key; setting one never changes the other.
     */
    public String getPlayValidKey() {
        return playValidKey;
    }

    public void setPlayValidKey(String playValidKey) {
        this.playValidKey = playValidKey;
    }

    public String getFlvProtocol() {
        return flvProtocol;
    }

    public void setFlvProtocol(String flvProtocol) {
        this.flvProtocol = flvProtocol;
    }

    public String getM3u8Protocol() {
        return m3u8Protocol;
    }

    public void setM3u8Protocol(String m3u8Protocol) {
        this.m3u8Protocol = m3u8Protocol;
    }

    public String getRtmpProtocol() {
        return rtmpProtocol;
    }

    public void setRtmpProtocol(String rtmpProtocol) {
        this.rtmpProtocol = rtmpProtocol;
    }

    /**
     * Extensions are held only for FLV and M3U8; RTMP has a protocol field but no extension field.
     */
    public String getFlvExtension() {
        return flvExtension;
    }

    public void setFlvExtension(String flvExtension) {
        this.flvExtension = flvExtension;
    }

    public String getM3u8Extension() {
        return m3u8Extension;
    }

    public void setM3u8Extension(String m3u8Extension) {
        this.m3u8Extension = m3u8Extension;
    }

}
