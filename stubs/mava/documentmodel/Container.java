/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.documentmodel;

import java.util.Iterator;

import mava.documentmodel.events.SpatialChangeListener;
import mava.documentmodel.interfaces.VisibleMedia;

/** A media item that holds media items and operators, and the models of its managers. */
public interface Container extends VisibleMedia {
  Iterator getOperatorIterator();

  Object getModel(String name);

  void putModel(String name, Object model);

  void addSpatialChangeListener(SpatialChangeListener l);
}
