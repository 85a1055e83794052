/*
 * Writes a small red PNG and checks that the Image media paints it stretched to its own size, and
 * that an unreadable URL leaves the component fully transparent.
 */
package mivavia.baseelements;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mivavia.Presentation;

public class ImageTest {
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  @Test
  public void paintsThePictureFromItsUrlAtItsSize() throws Exception {
    // A 4 by 4 picture filled red, so that any pixel of the scaled result should be red.
    BufferedImage png = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
    Graphics g = png.getGraphics();
    g.setColor(Color.RED);
    g.fillRect(0, 0, 4, 4);
    ImageIO.write(png, "png", dir.newFile("red.png"));
    try (Presentation p = new Presentation(dir.getRoot(), 100, 100, """
        <media class="mivavia.baseelements.Image" id="pic" width="30" height="20" URL="red.png"/>
        <operator class="mivavia.timeline.Start" destination="pic" instant="0"/>""")) {
      p.await("start pic");
      Component canvas = p.item("pic").getVisualComponent();
      assertEquals(new java.awt.Dimension(30, 20), canvas.getSize());
      // 29,19 is the bottom-right pixel of the 30 by 20 canvas. Red there shows that the 4 by 4
      // picture was stretched over the whole area.
      assertEquals(Color.RED.getRGB(), Presentation.paint(canvas).getRGB(29, 19));
    }
  }

  @Test
  public void aUrlThatCannotBeReadPaintsNothing() throws Exception {
    try (Presentation p = new Presentation(dir.getRoot(), 100, 100, """
        <media class="mivavia.baseelements.Image" id="pic" width="30" height="20" URL="missing.png"/>
        <operator class="mivavia.timeline.Start" destination="pic" instant="0"/>""")) {
      p.await("start pic");
      // A new int array of 30 * 20 = 600 zeros stands for every pixel being transparent. Any
      // drawing at all would break the equality.
      assertArrayEquals(new int[30 * 20], Presentation.pixels(Presentation.paint(p.item("pic").getVisualComponent())));
    }
  }
}
