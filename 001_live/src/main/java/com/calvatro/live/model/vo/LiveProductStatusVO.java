/*
 * Bundles what a caller needs to show a live stream beside an mpId: images, three play addresses,
 * the expected start time and whether it is on air. Unlike the other beans here it extends no base
 * class and has no API model annotations, so it holds only the fields declared below.
 */
package com.calvatro.live.model.vo;

import java.util.Date;

public class LiveProductStatusVO {
    private Long mpId;
    private Long liveId;
    /**
     * 直播头像
     */
    private String headerImg;

    /**
     * 封面图
     */
    private String coverImg;

    /**
     * 播放地址
     */
    private String playAddress;

    /**
     * 播放地址_flv
     */
    private String playAddressFlv;

    /**
     * 播放地址_m3u8
     */
    private String playAddressM3u8;

    /**
     * 预计开始时间
     */
    private Date expectStartTime;

    /**
     * 是否正在直播中
     */
    private boolean living;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getLiveId() {
        return liveId;
    }

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getPlayAddress() {
        return playAddress;
    }

    public void setPlayAddress(String playAddress) {
        this.playAddress = playAddress;
    }

    /**
     * The flag is a primitive boolean, so it starts false and can never be null; the is-prefix
     * getter follows the JavaBeans rule, so bean tools see the property as living.
     */
    public boolean isLiving() {
        return living;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    public String getPlayAddressFlv() {
        return playAddressFlv;
    }

    public void setPlayAddressFlv(String playAddressFlv) {
        this.playAddressFlv = playAddressFlv;
    }

    public String getPlayAddressM3u8() {
        return playAddressM3u8;
    }

    public void setPlayAddressM3u8(String playAddressM3u8) {
        this.playAddressM3u8 = playAddressM3u8;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it changes this object too.
     */
    public Date getExpectStartTime() {
        return expectStartTime;
    }

    public void setExpectStartTime(Date expectStartTime) {
        this.expectStartTime = expectStartTime;
    }
}
