/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.manager.models.spatialgraph;

import mava.manager.Operator;

/** An edge of the spatial graph: the operator that places its node. */
public class Edge {
  protected Operator fOperator;
  protected Node fNode;

  public Edge(Operator op, Node n) {
    fOperator = op;
    fNode = n;
  }

  /** Places the node relative to source; this plain edge only goes on to the node. */
  public void compute(Node source) {
    fNode.compute();
  }
}
