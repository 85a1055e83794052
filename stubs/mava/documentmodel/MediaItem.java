/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.documentmodel;

import mava.mavaengine.MavaEngine;

/** A media item of a document: an image, a text, a container ... */
public interface MediaItem extends DocumentElement {
  String getId();

  void init(MavaEngine me, Container c);

  void reinit();

  void prepare();

  void start();

  void stop();

  boolean isActive();

  void setDuration(int ms);
}
