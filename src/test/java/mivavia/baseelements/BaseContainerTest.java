/*
 * Paints a root holding a container with one child, then checks single pixels for the container's
 * colour, its border, the child and the root background, both with and without transparency.
 */
package mivavia.baseelements;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mivavia.Presentation;

public class BaseContainerTest {
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /** The root (black) painted, holding the box at 10,20 and in it a red dot at 5,5. */
  private BufferedImage paintBox(String attributes) throws Exception {
    // The box covers 10,20 to 49,49 of the root. The dot at 5,5 inside the box covers 15,25 to
    // 24,34 in root coordinates.
    try (Presentation p = new Presentation(dir.getRoot(), 100, 100,
        "<container class=\"mivavia.baseelements.BaseContainer\" id=\"box\" width=\"40\" height=\"30\" " + attributes + ">"
            + """
              <container class="mivavia.baseelements.BaseContainer" id="dot" width="10" height="10" color="#ff0000"/>
              <operator class="mivavia.abspositioning.SetPosition" destination="dot" XOffset="5" YOffset="5"/>
              <operator class="mivavia.timeline.Start" destination="dot" instant="0"/>
            </container>
            <operator class="mivavia.abspositioning.SetPosition" destination="box" XOffset="10" YOffset="20"/>
            <operator class="mivavia.timeline.Start" destination="box" instant="0"/>""")) {
      p.await("start dot");
      // Painting the root draws the box and the dot through the child components, so the image
      // shows the whole tree.
      return Presentation.paint(p.root.getVisualComponent());
    }
  }

  @Test
  public void paintsItsColourAndBorderWithItsChildrenInside() throws Exception {
    BufferedImage shown = paintBox("color=\"#ffff00\" showBorder=\"true\" borderColor=\"#00ffff\"");
    // 10,20 is the box's top-left pixel and 49,49 its bottom-right one (10 + 40 - 1, 20 + 30 - 1).
    // Both must carry the border colour.
    assertEquals(0xff00ffff, shown.getRGB(10, 20));
    assertEquals(0xff00ffff, shown.getRGB(49, 49));
    // 40,40 lies inside the box but outside the dot, so it shows the box's fill.
    assertEquals(0xffffff00, shown.getRGB(40, 40));
    // 16,26 lies inside the dot, which is painted over the box's fill.
    assertEquals(0xffff0000, shown.getRGB(16, 26));
    // 5,5 lies outside the box, where only the root is painted.
    assertEquals(0xff000000, shown.getRGB(5, 5));
  }

  @Test
  public void aTransparentContainerPaintsNoBackground() throws Exception {
    BufferedImage shown = paintBox("color=\"#ffff00\" transparent=\"true\"");
    // With transparent set, the box paints no fill, so the root's black shows at 40,40 while the
    // dot is still drawn.
    assertEquals(0xff000000, shown.getRGB(40, 40));
    assertEquals(0xffff0000, shown.getRGB(16, 26));
  }
}
