/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.mavaengine;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import mava.basic.Dimension;
import mava.documentmodel.BasicContainer;
import mava.documentmodel.BasicMedia;
import mava.documentmodel.MediaItem;
import mava.manager.BasicOperator;
import mava.manager.models.temporalgraph.SchedulerEmitter;
import mava.manager.models.temporalgraph.SchedulerEvent;
import mava.manager.models.temporalgraph.SchedulerListener;

/**
 * Loads a document (container, media and operator elements), inits, prepares and shows its
 * root container in a window and starts it; ends when a model's schedule ends.
 */
public class MavaEngine implements SchedulerListener {
  private URL fDocumentUrl;
  private BasicContainer fRoot;
  private Frame fFrame;
  private boolean fExitAtEnd;
  private boolean fClosed;

  public static void main(String[] args) throws Exception {
    MavaEngine engine = new MavaEngine();
    engine.fExitAtEnd = true;
    engine.play(args[0]);
  }

  /** Loads the document at path, inits and prepares it, shows it and starts it. */
  public BasicContainer play(String path) throws Exception {
    fRoot = load(path);
    fRoot.init(this, null);
    listen(true);
    fRoot.prepare();
    fFrame = new Frame(path);
    fFrame.add(fRoot.getVisualComponent());
    fFrame.addNotify();
    Insets in = fFrame.getInsets();
    fFrame.setSize(fRoot.getSize().getWidth() + in.left + in.right,
        fRoot.getSize().getHeight() + in.top + in.bottom);
    fFrame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        close();
      }
    });
    fFrame.setVisible(true);
    fRoot.start();
    return fRoot;
  }

  public void endOfSchedule(SchedulerEvent se) {
    System.out.println("end of schedule");
    close();
  }

  /** Listens, or stops listening, to the models of the root that emit scheduler events. */
  private void listen(boolean on) {
    for (Object model : fRoot.getModels())
      if (model instanceof SchedulerEmitter) {
        if (on)
          ((SchedulerEmitter) model).addSchedulerListener(this);
        else
          ((SchedulerEmitter) model).removeSchedulerListener(this);
      }
  }

  /** Closes the window and stops the root, once; run from main, exits. */
  public synchronized void close() {
    if (fClosed)
      return;
    fClosed = true;
    listen(false);
    fFrame.dispose();
    fRoot.stop();
    if (fExitAtEnd)
      System.exit(0);
  }

  /** Reads the document: each element a new instance of its class, set up from its attributes. */
  public BasicContainer load(String path) throws Exception {
    fDocumentUrl = new File(path).toURI().toURL();
    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path))
        .getDocumentElement();
    Map<String, MediaItem> items = new HashMap<>();
    Map<BasicOperator, String[]> links = new LinkedHashMap<>();
    BasicContainer container = (BasicContainer) create(root, null, items, links);
    for (Map.Entry<BasicOperator, String[]> link : links.entrySet())
      link.getKey().link(find(items, link.getValue()[0]), find(items, link.getValue()[1]));
    return container;
  }

  private Object create(Element e, BasicContainer parent, Map<String, MediaItem> items,
      Map<BasicOperator, String[]> links) throws Exception {
    Object o = Class.forName(e.getAttribute("class")).getDeclaredConstructor().newInstance();
    NamedNodeMap attributes = e.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++) {
      String name = attributes.item(i).getNodeName();
      if (name.equals("class") || (o instanceof BasicMedia && name.matches("width|height"))
          || (o instanceof BasicOperator && name.matches("source|destination")))
        continue;
      String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
      try {
        o.getClass().getMethod(setter, String.class).invoke(o, attributes.item(i).getNodeValue());
      } catch (NoSuchMethodException ex) {
        System.err.println("warning: " + o.getClass().getName() + " has no " + setter + "(String)");
      }
    }
    if (o instanceof BasicMedia) {
      BasicMedia mi = (BasicMedia) o;
      mi.place(fDocumentUrl, parent);
      mi.setSize(new Dimension(number(e, "width"), number(e, "height")));
      items.put(mi.getId(), mi);
      if (parent != null)
        parent.addMedia(mi);
      NodeList children = e.getChildNodes();
      for (int i = 0; i < children.getLength(); i++)
        if (children.item(i).getNodeType() == Node.ELEMENT_NODE)
          create((Element) children.item(i), (BasicContainer) mi, items, links);
    } else {
      parent.addOperator((BasicOperator) o);
      links.put((BasicOperator) o, new String[] {e.getAttribute("source"), e.getAttribute("destination")});
    }
    return o;
  }

  private static int number(Element e, String name) {
    return e.hasAttribute(name) ? Integer.parseInt(e.getAttribute(name)) : 0;
  }

  /** The items named by ids, separated by spaces. */
  private static List<MediaItem> find(Map<String, MediaItem> items, String ids) {
    List<MediaItem> found = new ArrayList<>();
    for (String id : ids.trim().split("\\s+")) {
      if (id.isEmpty())
        continue;
      if (!items.containsKey(id))
        throw new IllegalArgumentException("no item with id " + id);
      found.add(items.get(id));
    }
    return found;
  }
}
