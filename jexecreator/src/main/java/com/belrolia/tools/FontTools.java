package com.belrolia.tools;

import java.awt.Component;
import java.awt.Font;

/**
 * Various methods for work with Fonts.
 */
public final class FontTools {

    /**
     * Make a specified component font as plain
     */
    public static void setPlainFont(Component cmp) {
        cmp.setFont(modifyStyle(cmp.getFont(), Font.PLAIN));
    }

    /**
     * Modifies specified font with new style
     */
    public static Font modifyStyle(Font f, int new_style) {
        // The new style replaces the old one rather than combining with it, so a bold-italic font
        // passed with PLAIN comes back plain.
        return new Font(f.getName(), new_style, f.getSize());
    }

    /**
     * Modifies specified font with new size
     */
    public static Font modifySize(Font f, int modification) {
        // The modification is added to the current size and may be negative; a 12-point font with
        // -2 becomes 10.
        return new Font(f.getName(), f.getStyle(), f.getSize() + modification);
    }

    /**
     * Modifies specified font with new name
     */
    public static Font modifyName(Font f, String new_name) {
        return new Font(new_name, f.getStyle(), f.getSize());
    }
}
