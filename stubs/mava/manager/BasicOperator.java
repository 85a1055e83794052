/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.manager;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/** An operator with the items that its source and destination attributes name. */
public abstract class BasicOperator implements Operator {
  private final Vector fSources = new Vector();
  private final Vector fDestinations = new Vector();

  /** Used by the loader. */
  public void link(Collection sources, Collection destinations) {
    fSources.addAll(sources);
    fDestinations.addAll(destinations);
  }

  public Iterator getSourceMediaIterator() {
    return fSources.iterator();
  }

  public Iterator getDestinationMediaIterator() {
    return fDestinations.iterator();
  }
}
