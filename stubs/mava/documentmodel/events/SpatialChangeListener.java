/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.documentmodel.events;

/** Listens to the moves and size changes of a media item. */
public interface SpatialChangeListener {
  void mediaMoved(SpatialChangeEvent sce);

  void mediaResized(SpatialChangeEvent sce);
}
