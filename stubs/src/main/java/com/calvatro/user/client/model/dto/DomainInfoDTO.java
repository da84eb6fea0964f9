// Stand-in for the user client's domain info.
package com.calvatro.user.client.model.dto;

public class DomainInfoDTO {

    private String channelCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
