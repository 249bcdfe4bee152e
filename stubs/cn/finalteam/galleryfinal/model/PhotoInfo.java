// Stand-in for GalleryFinal 1.4.x (cn.finalteam:galleryfinal), the fork the project used:
// PhotoInfo, one picked picture. getSrcPath (fork-only) is the file picked; getPhotoPath the file
// handed back, which is the same file here since the stand-in does not edit.
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {
    private final String photoPath;
    private final String srcPath;
    private final int width;
    private final int height;

    public PhotoInfo(String photoPath, String srcPath, int width, int height) {
        this.photoPath = photoPath;
        this.srcPath = srcPath;
        this.width = width;
        this.height = height;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
