// Stand-in for the RxGalleryFinal library (not the real one), written for this app's calls only.
package cn.finalteam.rxgalleryfinal.imageloader;

/** Image loader choice (ignored by the stand-in picker). */
public enum ImageLoaderType {
    GLIDE
}
