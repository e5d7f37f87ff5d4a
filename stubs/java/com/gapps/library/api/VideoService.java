// Stand-in for com.gapps.library.api.VideoService (a JitPack-only library, not served by the
// registry). It fetches nothing, so every preview is the error model.
package com.gapps.library.api;

import com.gapps.library.api.models.video.VideoPreviewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VideoService {
    public void loadVideoPreview(String url, Function1<VideoPreviewModel, Unit> callback) {
        callback.invoke(VideoPreviewModel.error());
    }
}
