// Stand-in for com.bumptech.glide.RequestManager (Glide).
package com.bumptech.glide;

import java.io.File;

public class RequestManager {
    public RequestBuilder load(File file) {
        return new RequestBuilder(file == null ? null : file.getPath());
    }

    /**
     * Read only as a local file path here; Glide also loads URLs.
     */
    public RequestBuilder load(String path) {
        return new RequestBuilder(path);
    }
}
