/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.manager.models.spatialgraph;

import java.util.Hashtable;

import mava.documentmodel.Container;
import mava.documentmodel.MediaItem;

/** The spatial graph of a container: its root node stands for the container. */
public class SpatialModel {
  private final Hashtable fNodes = new Hashtable();
  private final Node fRootNode;

  public SpatialModel(Container c) {
    fRootNode = new Node(c) {
      public int getXPosition() {
        return 0;
      }

      public int getYPosition() {
        return 0;
      }
    };
  }

  public Node getRootNode() {
    return fRootNode;
  }

  /** A new node also hangs off the root, so that the whole graph is computed from it. */
  public Node getOrCreateNodeForMediaItem(MediaItem mi) {
    Node n = (Node) fNodes.get(mi);
    if (n == null) {
      n = new Node(mi);
      put(mi, n);
      fRootNode.addEdge(new Edge(null, n));
    }
    return n;
  }

  public void put(MediaItem mi, Node n) {
    fNodes.put(mi, n);
  }
}
