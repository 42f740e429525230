// Stand-in for com.bumptech.glide.RequestManager (Glide): load by real name, j/k by obfuscated names.
package com.bumptech.glide;

import java.io.File;

import e.g.a.h_2;

public class RequestManager {
    public h_2 load(String path) {
        return new h_2(path);
    }

    /** load(File) */
    public h_2 j(File file) {
        return new h_2(file == null ? null : file.getPath());
    }

    /** load(String) */
    public h_2 k(String path) {
        return new h_2(path);
    }
}
