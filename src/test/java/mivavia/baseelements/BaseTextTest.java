/*
 * Starts a BaseText and requires its painted pixels to equal those of a TextCanvas of the same
 * size painting the expected text, once for text read from a file and once for the default
 * message.
 */
package mivavia.baseelements;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mivavia.Presentation;
import mivavia.basemedialib.TextCanvas;

public class BaseTextTest {
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /** Asserts that the started BaseText "txt" shows what a TextCanvas with text shows. */
  private void assertShows(String text, String attributes) throws Exception {
    // The root is 300 wide, so the 200 by 60 text area fits inside it.
    try (Presentation p = new Presentation(dir.getRoot(), 300, 100,
        "<media class=\"mivavia.baseelements.BaseText\" id=\"txt\" width=\"200\" height=\"60\" " + attributes + "/>"
            + "<operator class=\"mivavia.timeline.Start\" destination=\"txt\" instant=\"0\"/>")) {
      p.await("start txt");
      BufferedImage shown = Presentation.paint(p.item("txt").getVisualComponent());
      // Equality of the whole pixel arrays means the wrapping, the font and the line positions
      // must all match the TextCanvas.
      assertArrayEquals(Presentation.pixels(Presentation.paint(new TextCanvas(text, 200, 60))), Presentation.pixels(shown));
      // This rules out two equal but empty images: at least one opaque white pixel has to appear.
      assertTrue(Presentation.shows(shown, 0xffffff));
    }
  }

  @Test
  public void showsTheTextOfTheFileAtItsUrl() throws Exception {
    // The file is written under the temporary folder that also holds doc.xml, and it is named by
    // the relative URL the document uses.
    Files.writeString(dir.newFile("hello.txt").toPath(), "Hello from a file, long enough to wrap");
    assertShows("Hello from a file, long enough to wrap", "URL=\"hello.txt\"");
  }

  @Test
  public void withNeitherTextNorUrlItSaysSo() throws Exception {
    // With neither a text nor a URL attribute, the expected output is this fixed message.
    assertShows("No user specified text!", "");
  }
}
