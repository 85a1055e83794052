/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.manager;

import java.util.Iterator;

/** An operator of a document: it acts on its source and destination media items. */
public interface Operator {
  /** The class of the manager that handles this operator. */
  String getManagerClassName();

  Iterator getSourceMediaIterator();

  Iterator getDestinationMediaIterator();
}
