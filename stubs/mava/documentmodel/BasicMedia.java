/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.documentmodel;

import java.awt.Component;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import mava.basic.Dimension;
import mava.basic.Position;
import mava.documentmodel.events.SpatialChangeEvent;
import mava.documentmodel.events.SpatialChangeListener;
import mava.mavaengine.MavaEngine;

/**
 * A media item: its id, place, size and viewer; start shows it in its container's visual
 * component, stop hides it, each printing a line.
 */
public class BasicMedia implements MediaItem {
  private static final Timer DURATIONS = new Timer("durations", true);

  protected BasicViewer viewerComponent;
  protected URL fDocumentUrl;
  protected Dimension fSize = new Dimension(0, 0);
  protected String fMediaDataUrl;

  /** Guards start and stop, which several threads may call at once. */
  final Object fLock = new Object();
  private volatile boolean fActive;
  private boolean fPrepared;
  private String fId;
  private Position fPosition = new Position(0, 0);
  private MavaEngine fMavaEngine;
  private Container fContainer;
  private int fDuration;
  private TimerTask fStopTask;
  private Component fShown;
  private final Vector fSpatialChangeListeners = new Vector();

  /** Used by the loader, before init: the document's URL and the item's container. */
  public void place(URL documentUrl, Container c) {
    fDocumentUrl = documentUrl;
    fContainer = c;
  }

  public void setId(String id) {
    fId = id;
  }

  public String getId() {
    return fId;
  }

  public Container getContainer() {
    return fContainer;
  }

  public Component getVisualComponent() {
    BasicViewer v = viewerComponent;
    return v == null ? null : v.getVisualComponent();
  }

  public void init(MavaEngine me, Container c) {
    fMavaEngine = me;
    fContainer = c;
  }

  public void reinit() {
    init(fMavaEngine, fContainer);
  }

  public void prepare() {
  }

  public void firePrepared() {
    fPrepared = true;
  }

  public void start() {
    synchronized (fLock) {
      if (fActive)
        return;
      BasicViewer v = viewerComponent;
      Component c = v == null ? null : v.getVisualComponent();
      if (c != null) {
        if (c.getParent() == null && fContainer != null) {
          // after reinit the viewer is new: its component takes the old one's place
          java.awt.Container parent = (java.awt.Container) ((BasicMedia) fContainer).getVisualComponent();
          if (fShown != null)
            parent.remove(fShown);
          parent.add(c);
          fShown = c;
        }
        c.setBounds(fPosition.getX(), fPosition.getY(), fSize.getWidth(), fSize.getHeight());
        c.setVisible(true);
        c.repaint();
      }
      if (v != null)
        v.start();
      fActive = true;
      if (fDuration > 0) {
        fStopTask = new TimerTask() {
          public void run() {
            stop();
          }
        };
        DURATIONS.schedule(fStopTask, fDuration);
      }
      System.out.println("start " + fId);
    }
  }

  public void stop() {
    synchronized (fLock) {
      if (!fActive)
        return;
      if (fStopTask != null)
        fStopTask.cancel();
      BasicViewer v = viewerComponent;
      if (v != null) {
        v.stop();
        if (v.visualComponent != null)
          v.visualComponent.setVisible(false);
      }
      fActive = false;
      System.out.println("stop " + fId);
    }
  }

  public boolean isActive() {
    return fActive;
  }

  /** Once started, the item stops itself after ms milliseconds; 0: no limit. */
  public void setDuration(int ms) {
    fDuration = ms;
  }

  public Position getPosition() {
    return fPosition;
  }

  public void setPosition(Position p) {
    fPosition = p;
    BasicViewer v = viewerComponent;
    if (v != null && v.visualComponent != null)
      v.visualComponent.setLocation(p.getX(), p.getY());
    for (int i = 0; i < fSpatialChangeListeners.size(); i++)
      ((SpatialChangeListener) fSpatialChangeListeners.elementAt(i)).mediaMoved(new SpatialChangeEvent());
  }

  public Dimension getSize() {
    return fSize;
  }

  public void setSize(Dimension d) {
    fSize = d;
    if (viewerComponent != null)
      viewerComponent.setSize(d);
    fireMediaResized();
  }

  public void addSpatialChangeListener(SpatialChangeListener l) {
    fSpatialChangeListeners.addElement(l);
  }

  protected void fireMediaResized() {
    for (int i = 0; i < fSpatialChangeListeners.size(); i++)
      ((SpatialChangeListener) fSpatialChangeListeners.elementAt(i)).mediaResized(new SpatialChangeEvent());
  }

  public String getMediaDataURL() {
    return fMediaDataUrl;
  }

  public void setMediaDataURL(String url) {
    fMediaDataUrl = url;
  }

  /** spec resolved against base; null for a null spec or a bad URL. */
  protected URL getURL(String spec, URL base) {
    if (spec == null)
      return null;
    try {
      return new URL(base, spec);
    } catch (MalformedURLException e) {
      return null;
    }
  }

  protected boolean convertStringToBoolean(String s) {
    return "true".equalsIgnoreCase(s);
  }
}
