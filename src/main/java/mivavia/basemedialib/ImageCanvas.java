package mivavia.basemedialib;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * A lightweight component which paints the image at an URL, scaled to the
 * size of the component. An URL which cannot be read paints nothing.
 */
public class ImageCanvas extends Component {

  private Image image = null;

  public ImageCanvas(URL url) {
    if (url != null) {
      try {
        image = ImageIO.read(url);
      } catch (IOException e) {
        image = null;
      }
    }
  }

  public void paint(Graphics g) {
    if (image != null)
      g.drawImage(image, 0, 0, getSize().width, getSize().height, this);
  }
}
