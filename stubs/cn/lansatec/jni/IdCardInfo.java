// Stand-in for the Lansatec ID-card OCR SDK (cn.lansatec.jni): the result of one detection.
package cn.lansatec.jni;

public class IdCardInfo {
    /** 0 when a card was found. */
    public int detCode;
    /** 1 front side, 0 back side. */
    public int direction;
    /** The card cut out of the picture, as JPEG. */
    public byte[] outputJpegArray;
}
