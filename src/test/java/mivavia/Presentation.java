package mivavia;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import mava.documentmodel.BasicContainer;
import mava.documentmodel.BasicMedia;
import mava.mavaengine.MavaEngine;

/**
 * Test helper: plays a document through the engine, as a user runs it, and records the lines
 * that it prints, with the milliseconds since it was started.
 */
public class Presentation implements AutoCloseable {
  public final BasicContainer root;
  private final MavaEngine engine = new MavaEngine();
  private final PrintStream out = System.out;
  private final long started = System.currentTimeMillis();
  /**
   * Parallel to times: the line at index i was printed times.get(i) milliseconds after start. Both
   * lists are synchronized because engine threads print while the test thread reads.
   */
  private final List<String> lines = Collections.synchronizedList(new ArrayList<>());
  private final List<Long> times = Collections.synchronizedList(new ArrayList<>());

  /** Plays a root container of the given size holding body, written to dir/doc.xml. */
  public Presentation(File dir, int width, int height, String body) throws Exception {
    File doc = new File(dir, "doc.xml");
    Files.writeString(doc.toPath(), "<container class=\"mivavia.baseelements.BaseContainer\" id=\"root\""
        + " width=\"" + width + "\" height=\"" + height + "\">" + body + "</container>");
    // Installed before engine.play so lines printed while the document starts are recorded too.
    // Only println(String) is captured; other print calls pass through unrecorded.
    System.setOut(new PrintStream(out, true) {
      public synchronized void println(String line) {
        // The time is added before the line. at() looks up the line first, so a line it finds
        // always has its time stored at the same index.
        times.add(System.currentTimeMillis() - started);
        lines.add(line);
        super.println(line);
      }
    });
    root = engine.play(doc.getPath());
  }

  public void close() {
    // The engine is closed before System.out is restored, so lines printed while it shuts down are
    // still recorded.
    engine.close();
    System.setOut(out);
  }

  public List<String> lines() {
    synchronized (lines) {
      // Iterating a synchronized list needs its lock, so the copy is taken while holding it.
      return new ArrayList<>(lines);
    }
  }

  /** Waits until line has been printed count times. */
  public void await(String line, int count) throws InterruptedException {
    // 300 polls of 50 ms give about 15 seconds before the test fails.
    for (int i = 0; i < 300; i++) {
      if (Collections.frequency(lines(), line) >= count)
        return;
      Thread.sleep(50);
    }
    fail("no \"" + line + "\" (" + count + ") in " + lines());
  }

  public void await(String line) throws InterruptedException {
    await(line, 1);
  }

  /** Milliseconds from the start of the presentation to the first line printed. */
  public long at(String line) {
    // If the line was never printed, indexOf gives -1 and get throws IndexOutOfBoundsException.
    return times.get(lines.indexOf(line));
  }

  public BasicMedia item(String id) {
    return find(root, id);
  }

  private static BasicMedia find(BasicMedia mi, String id) {
    // Depth-first search that returns the first item with the id, or null if there is none;
    // place() then throws NullPointerException.
    if (id.equals(mi.getId()))
      return mi;
    if (mi instanceof BasicContainer)
      for (Iterator i = ((BasicContainer) mi).getMediaIterator(); i.hasNext();) {
        BasicMedia found = find((BasicMedia) i.next(), id);
        if (found != null)
          return found;
      }
    return null;
  }

  /** The item's position, "x,y". */
  public String place(String id) {
    return item(id).getPosition().getX() + "," + item(id).getPosition().getY();
  }

  /** A mouse event of the given id at 5,5 sent to the item's visual component. */
  public void mouse(String id, int eventId) {
    Component c = item(id).getVisualComponent();
    // dispatchEvent delivers the event on the calling thread, not through the event queue. The
    // press is at 5,5 in the component's own coordinates, with click count 1 and button 1.
    c.dispatchEvent(new MouseEvent(c, eventId, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
  }

  /** A press on the item as a user makes it: the button goes down and up. */
  public void press(String id) {
    mouse(id, MouseEvent.MOUSE_PRESSED);
    mouse(id, MouseEvent.MOUSE_RELEASED);
  }

  /** The component painted into a new image of its size, on AWT's event thread like any painting. */
  public static BufferedImage paint(Component c) throws Exception {
    // A component of width or height 0 makes the BufferedImage constructor throw
    // IllegalArgumentException.
    BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
    EventQueue.invokeAndWait(() -> c.paint(image.getGraphics()));
    return image;
  }

  public static int[] pixels(BufferedImage image) {
    return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
  }

  public static boolean shows(BufferedImage image, int rgb) {
    // Alpha is forced on both sides so only RGB is compared, but fully transparent pixels never
    // count. For example, 0x00ff0000 does not match 0xff0000.
    for (int pixel : pixels(image))
      if ((pixel | 0xff000000) == (rgb | 0xff000000) && (pixel >>> 24) != 0)
        return true;
    return false;
  }
}
