/*
 * Tracks selected photo paths in one static list that all callers share, kept in the order the
 * paths were added.
 */
package com.jalrera.pack.wechatshot.util;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelection {

    public static List<String> selectedPaths = new ArrayList<String>();

    public static boolean isSelected(String path) {
        return selectedPaths.contains(path);
    }

    public static boolean toggleSelected(String path) {
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
            return true;
        } else {
            // Adding is refused once nine paths are held, while removal always succeeds, so false
            // only ever means the cap was hit.
            if (selectedPaths.size() == 9) {
                return false;
            }
            selectedPaths.add(path);
            return true;
        }
    }

    public static void deselect(String path) {
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        }
    }
}
