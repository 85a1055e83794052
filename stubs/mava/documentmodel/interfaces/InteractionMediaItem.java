/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.documentmodel.interfaces;

/** A media item that a user interacts with. */
public interface InteractionMediaItem {
  void addInteractionListener(InteractionListener il);
}
