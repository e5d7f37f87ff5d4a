// Stand-in for com.gapps.library.api.models.video.VideoPreviewModel (not served by the registry).
// Only the error model is ever made, so every field reads null.
package com.gapps.library.api.models.video;

public class VideoPreviewModel {
    private String url;
    private String thumbnailUrl;
    private String videoTitle;
    private String videoHosting;
    private String linkToPlay;

    public static VideoPreviewModel error() {
        return new VideoPreviewModel();
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoHosting() {
        return videoHosting;
    }

    public String getLinkToPlay() {
        return linkToPlay;
    }
}
