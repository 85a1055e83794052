/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.documentmodel;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import mava.manager.BasicManager;
import mava.manager.Operator;
import mava.mavaengine.MavaEngine;

/**
 * A media item that holds media items and operators. init makes one manager for each
 * manager class that its operators name; the managers place and start the children.
 */
public class BasicContainer extends BasicMediaVisible implements Container {
  private final Vector fMedia = new Vector();
  private final Vector fOperators = new Vector();
  private final Vector fManagers = new Vector();
  private final Hashtable fModels = new Hashtable();
  private boolean fLateInitialization;

  /** Used by the loader. */
  public void addMedia(MediaItem mi) {
    fMedia.addElement(mi);
  }

  /** Used by the loader. */
  public void addOperator(Operator op) {
    fOperators.addElement(op);
  }

  public Iterator getMediaIterator() {
    return fMedia.iterator();
  }

  public Iterator getOperatorIterator() {
    return fOperators.iterator();
  }

  public Object getModel(String name) {
    return fModels.get(name);
  }

  public void putModel(String name, Object model) {
    fModels.put(name, model);
  }

  /** Used by the engine, which listens to the models that emit scheduler events. */
  public Collection getModels() {
    return fModels.values();
  }

  /** Only kept: the stand-in initialises every container when the document is loaded. */
  public void setLateInitialization(boolean b) {
    fLateInitialization = b;
  }

  public void initContainer() {
  }

  public void init(MavaEngine me, Container parent) {
    super.init(me, parent);
    for (int i = 0; i < fMedia.size(); i++)
      ((MediaItem) fMedia.elementAt(i)).init(me, this);
    initContainer();
    fManagers.removeAllElements();
    Vector names = new Vector();
    for (int i = 0; i < fOperators.size(); i++) {
      String name = ((Operator) fOperators.elementAt(i)).getManagerClassName();
      if (names.contains(name))
        continue;
      names.addElement(name);
      try {
        BasicManager manager = (BasicManager) Class.forName(name).getDeclaredConstructor().newInstance();
        fManagers.addElement(manager);
        manager.init(me, this);
      } catch (ReflectiveOperationException e) {
        System.err.println("warning: manager " + name + " cannot be loaded: " + e);
      }
    }
  }

  public void prepare() {
    for (int i = 0; i < fMedia.size(); i++)
      ((MediaItem) fMedia.elementAt(i)).prepare();
    for (int i = 0; i < fManagers.size(); i++)
      ((BasicManager) fManagers.elementAt(i)).prepare();
  }

  public void start() {
    synchronized (fLock) {
      if (isActive())
        return;
      super.start();
      for (int i = 0; i < fManagers.size(); i++)
        ((BasicManager) fManagers.elementAt(i)).start();
    }
  }

  public void stop() {
    synchronized (fLock) {
      if (!isActive())
        return;
      for (int i = 0; i < fManagers.size(); i++)
        ((BasicManager) fManagers.elementAt(i)).stop();
      for (int i = 0; i < fMedia.size(); i++) {
        MediaItem mi = (MediaItem) fMedia.elementAt(i);
        if (mi.isActive())
          mi.stop();
      }
      super.stop();
    }
  }
}
