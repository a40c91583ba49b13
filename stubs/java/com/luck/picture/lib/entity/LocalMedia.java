// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity), which no registry
// serves here: one picked file. The platform picker compresses nothing, so the compress path is
// the picked file itself.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path) {
        this.path = path;
        this.compressPath = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
