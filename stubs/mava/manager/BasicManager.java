/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.manager;

import java.util.List;

import mava.documentmodel.Container;
import mava.mavaengine.MavaEngine;

/** A manager of a container: it handles the operators that name its class. */
public class BasicManager {
  protected MavaEngine mavaEngine;
  protected List<Operator> myOperators;

  public void init(MavaEngine me, Container c) {
  }

  public void prepare() {
  }

  public void start() {
  }

  public void stop() {
  }
}
