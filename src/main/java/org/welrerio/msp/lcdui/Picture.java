package org.welrerio.msp.lcdui;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * An image that a PaintContext can draw. A new one holds no image and has no size until a loaded
 * one replaces it.
 */
public class Picture
{
    /**
     * Package-private so that PaintContext can draw it directly.
     */
    Image image;

    /**
     * Loads the image resource at path.
     */
    public static Picture load(String path) throws IOException
    {
        Picture img = new Picture();
        // createImage throws IOException for a missing resource, so load() never returns a Picture
        // without an image.
        img.image = Image.createImage(path);
        return img;
    }

    /** The width, 0 while no image is held. */
    public final int getWidth()
    {
        return image == null ? 0 : image.getWidth();
    }

    /** The height, 0 while no image is held. */
    public final int getHeight()
    {
        return image == null ? 0 : image.getHeight();
    }
}
