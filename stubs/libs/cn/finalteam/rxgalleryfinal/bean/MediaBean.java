// Stand-in for the RxGalleryFinal library (not the real one), written for this app's calls only.
package cn.finalteam.rxgalleryfinal.bean;

/** A picked image file. */
public class MediaBean {
    private final String originalPath;

    public MediaBean(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
