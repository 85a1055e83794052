/*
 * Plays a movie from the test resources, checking its size, that it is visible and that it stops
 * by itself. A second test checks that a URL no player can handle still lets the item start.
 */
package mivavia.baseelements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mivavia.Presentation;

public class MovieTest {
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  @Test
  public void playsInItsAreaAndStopsAtItsEnd() throws Exception {
    // The URL is the absolute location of clip.avi found beside this class, written into the
    // document as a string.
    try (Presentation p = new Presentation(dir.getRoot(), 100, 100,
        "<media class=\"mivavia.baseelements.Movie\" id=\"mov\" width=\"64\" height=\"48\" URL=\""
            + getClass().getResource("clip.avi") + "\"/>"
            + "<operator class=\"mivavia.timeline.Start\" destination=\"mov\" instant=\"0\"/>")) {
      p.await("start mov");
      assertEquals(new java.awt.Dimension(64, 48), p.item("mov").getVisualComponent().getSize());
      assertTrue(p.item("mov").getVisualComponent().isShowing());
      p.await("stop mov");
      // No SetDuration is given, so the stop can only come from the movie itself. The lower bound
      // makes an immediate stop fail.
      assertTrue(p.lines().toString(), p.at("stop mov") - p.at("start mov") >= 800);
    }
  }

  @Test
  public void aUrlWithNoPlayerStillStarts() throws Exception {
    // An unknown extension gives no player, but the test still expects a start line and an active
    // item.
    try (Presentation p = new Presentation(dir.getRoot(), 100, 100, """
        <media class="mivavia.baseelements.Movie" id="mov" width="64" height="48" URL="nothing.xyz"/>
        <operator class="mivavia.timeline.Start" destination="mov" instant="0"/>""")) {
      p.await("start mov");
      assertTrue(p.item("mov").isActive());
    }
  }
}
