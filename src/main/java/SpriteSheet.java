import javax.microedition.lcdui.Image;

/**
 * A numbered set of images: frame i of sheet "name" is the resource /name/i.png, and frame i of
 * the images with a prefix is /<prefix>i.png.
 */
public final class SpriteSheet
{
    Image[] frames = new Image[0];

    public void load(String name, int count)
    {
        loadImages(name + "/", count);
    }

    public void loadImages(String prefix, int count)
    {
        // The old frames are replaced; a count of 0 leaves an empty sheet. loadImages("ball/", 3)
        // reads /ball/0.png to /ball/2.png.
        frames = new Image[count];
        for(int i = 0; i < count; i++)
            try
            {
                // A frame that fails to load stays null while the rest still load; drawing it
                // later throws.
                frames[i] = Image.createImage("/" + prefix + i + ".png");
            }
            catch(Exception exception) { }
    }

    public int frameWidth(int frame)
    {
        return frames[frame].getWidth();
    }

    public int frameHeight(int frame)
    {
        return frames[frame].getHeight();
    }
}
