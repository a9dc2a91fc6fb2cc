/*
 * Plain holder for an image's source string, its source-type string and a UnitySrcData, extending
 * BaseViewData with getters and setters that do no checks, so any field may be null until it is
 * set.
 */
package com.solvevex.assemblyview.baseData;

public class ImageData extends BaseViewData{

    private String src;
    private String srcType;
    private UnitySrcData unitySrcData;

    public String getSrc() {
        return src;
    }

    public String getSrcType() {
        return srcType;
    }

    public UnitySrcData getUnitySrcData() {
        return unitySrcData;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }

    public void setUnitySrcData(UnitySrcData unitySrcData) {
        this.unitySrcData = unitySrcData;
    }

    /**
     * Prints all three fields, passing unitySrcData to its own toString or printing null.
     */
    @Override
    public String toString() {
        return "ImageData{" +
                "src='" + src + '\'' +
                ", srcType='" + srcType + '\'' +
                ", unitySrcData=" + unitySrcData +
                '}';
    }
}
