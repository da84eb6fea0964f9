/*
 * Holds the fields of a live recording callback as plain getters and setters, with no conversion
 * or defaults. The accessor names keep the snake_case, so bean-based binding sees properties such
 * as stream_id and video_url. start_time and end_time stay raw epoch seconds here, while
 * LiveReplayPO stores Dates. Because java.util.Date takes milliseconds, filling those Dates needs
 * seconds times 1000.
 */
package com.calvatro.live.model.dto.api;

/**
 * 直播录制回调 DTO; start_time and end_time are epoch seconds.
 */
public class LiveRecordCallbackDTO {

    private String stream_id;
    private String video_url;
    private String file_format;
    private Long file_size;
    private Long duration;
    private Long start_time;
    private Long end_time;

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setFile_format(String file_format) {
        this.file_format = file_format;
    }

    public String getFile_format() {
        return file_format;
    }

    public void setFile_size(Long file_size) {
        this.file_size = file_size;
    }

    public Long getFile_size() {
        return file_size;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public Long getDuration() {
        return duration;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public Long getStart_time() {
        return start_time;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public Long getEnd_time() {
        return end_time;
    }
}
