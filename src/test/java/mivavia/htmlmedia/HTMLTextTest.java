/*
 * Plays one-item presentations of HTMLText in a temporary folder and checks what their visual
 * components paint, using Presentation's paint, shows and pixels helpers. Each test builds the
 * document as XML, with the HTML entity-escaped inside the text attribute. A timeline Start
 * operator starts the items at instant 0, and each test waits for the printed start line before
 * painting, so the component has been started when it is drawn.
 */
package mivavia.htmlmedia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mivavia.Presentation;

public class HTMLTextTest {
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  @Test
  public void drawsTheBodyInItsFontColoursAndSkipsWhatStandsBefore() throws Exception {
    // The green font stands before <body> and the red one inside it, after size=+1 and with a
    // double-quoted colour, so the red shows only if the attribute after size is still read.
    try (Presentation p = new Presentation(dir.getRoot(), 300, 100, """
        <media class="mivavia.htmlmedia.HTMLText" id="page" width="300" height="100"
          text="&lt;font color=#00ff00&gt;before&lt;/font&gt;&lt;body&gt;&lt;font size=+1 color=&quot;#ff0000&quot;&gt;red&lt;/font&gt; white&lt;/body&gt;"/>
        <operator class="mivavia.timeline.Start" destination="page" instant="0"/>""")) {
      p.await("start page");
      BufferedImage shown = Presentation.paint(p.item("page").getVisualComponent());
      assertTrue(Presentation.shows(shown, 0xff0000));
      assertTrue(Presentation.shows(shown, 0xffffff));
      // Green must be absent, so the text ahead of <body> is not drawn, while the plain " white"
      // text after the red font must come out as 0xffffff.
      assertFalse(Presentation.shows(shown, 0x00ff00));
    }
  }

  @Test
  public void closingTagsWithoutOpeningOnesAreSkippedAndEachNumberedListStartsAtOne() throws Exception {
    try (Presentation p = new Presentation(dir.getRoot(), 300, 100, """
        <media class="mivavia.htmlmedia.HTMLText" id="page" width="300" height="100"
          text="&lt;body&gt;&lt;/b&gt;&lt;/i&gt;&lt;/center&gt;&lt;/justify&gt;&lt;/left&gt;&lt;/right&gt;&lt;/font&gt;&lt;/font&gt;text
            &lt;ol&gt;&lt;li&gt;a&lt;li&gt;b&lt;/ol&gt;&lt;ol&gt;&lt;li&gt;c&lt;/ol&gt;&lt;/body&gt;"/>
        <operator class="mivavia.timeline.Start" destination="page" instant="0"/>""")) {
      p.await("start page");
      HtmlTextViewerComponent page = (HtmlTextViewerComponent) p.item("page").getVisualComponent();
      // The page is painted before the number string is asked for, and index 1 must then read
      // "2.".
      assertTrue(Presentation.shows(Presentation.paint(page), 0xffffff));
      assertEquals("2.", page.getOLNumberString(1));
    }
  }

  @Test
  public void aUrlThatCannotBeReadSaysSo() throws Exception {
    try (Presentation p = new Presentation(dir.getRoot(), 300, 100, """
        <media class="mivavia.htmlmedia.HTMLText" id="missing" width="300" height="50" URL="missing.html"/>
        <media class="mivavia.htmlmedia.HTMLText" id="message" width="300" height="50"
          text="&lt;body&gt;Text could not be loaded from URL!&lt;/body&gt;"/>
        <operator class="mivavia.timeline.Start" destination="missing message" instant="0"/>""")) {
      p.await("start message");
      BufferedImage shown = Presentation.paint(p.item("missing").getVisualComponent());
      assertTrue(Presentation.shows(shown, 0xffffff));
      // Pixel for pixel, the unreadable URL must paint exactly like an item of the same 300 x 50
      // size whose body is that message text.
      assertArrayEquals(Presentation.pixels(Presentation.paint(p.item("message").getVisualComponent())),
          Presentation.pixels(shown));
    }
  }

  @Test
  public void theBodysBgcolorAndTextAreUsedUnlessTurnedOff() throws Exception {
    // bgcolor is unquoted and text is single-quoted, so both forms of attribute value are checked,
    // and the same body serves both items.
    String body = "text=\"&lt;body bgcolor=#0000ff text='#00ff00'&gt;green&lt;/body&gt;\"";
    try (Presentation p = new Presentation(dir.getRoot(), 300, 100,
        "<media class=\"mivavia.htmlmedia.HTMLText\" id=\"used\" width=\"300\" height=\"50\" " + body + "/>"
            + "<media class=\"mivavia.htmlmedia.HTMLText\" id=\"off\" width=\"300\" height=\"50\" " + body
            + " useHTMLAttributes=\"false\"/>"
            + "<operator class=\"mivavia.timeline.Start\" destination=\"used off\" instant=\"0\"/>")) {
      p.await("start off");
      BufferedImage used = Presentation.paint(p.item("used").getVisualComponent());
      // 299,49 is the bottom-right pixel of the 300 x 50 item, away from the text, so it shows the
      // background, which is opaque blue from bgcolor.
      assertEquals(0xff0000ff, used.getRGB(299, 49));
      assertTrue(Presentation.shows(used, 0x00ff00));
      BufferedImage off = Presentation.paint(p.item("off").getVisualComponent());
      // With useHTMLAttributes false, the same corner is opaque black and the text is white, so
      // neither of the body's colours is used.
      assertEquals(0xff000000, off.getRGB(299, 49));
      assertTrue(Presentation.shows(off, 0xffffff));
    }
  }
}
