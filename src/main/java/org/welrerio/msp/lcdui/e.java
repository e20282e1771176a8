package org.welrerio.msp.lcdui;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * An image that a PaintContext can draw. A new one holds no image and has no size until a loaded
 * one replaces it.
 */
public class e
{
    Image image;

    /**
     * Loads the image resource at path.
     */
    public static e a(String path) throws IOException
    {
        e img = new e();
        img.image = Image.createImage(path);
        return img;
    }

    /** The width, 0 while no image is held. */
    public final int a()
    {
        return image == null ? 0 : image.getWidth();
    }

    /** The height, 0 while no image is held. */
    public final int b()
    {
        return image == null ? 0 : image.getHeight();
    }
}
