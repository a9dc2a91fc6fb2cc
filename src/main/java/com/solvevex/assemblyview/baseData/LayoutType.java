/*
 * Groups string constants for view types, dimensions, image source types, gravity names and a
 * local file prefix as nested interfaces.
 */
package com.solvevex.assemblyview.baseData;

public interface LayoutType {

    interface ViewType{
        String image = "image";
        String layout = "layout";
        String text = "text";

    }

    interface ViewDimensions{
        String wrap_content = "wrap_content";
        String match_parent = "match_parent";
    }

    interface ImageSrcType{
        String NET = "NET";
        String LOCAL = "LOCAL";
        String UNITY = "UNITY";
    }

    interface ViewGravity{
        /**
         * Regex-escaped pipe for String.split, so "top|left".split(interval) gives ["top",
         * "left"].
         */
        String interval = "\\|";
        String h_center = "h_center";
        String v_center = "v_center";
        String top = "top";
        String left = "left";
        String center = "center";
        String bottom = "bottom";
        String right = "right";
    }

    interface ViewStrConfig{
        String LocalFilePrefix = "file://";
    }
}
