/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.manager.models.temporalgraph;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.Vector;

import mava.documentmodel.Container;
import mava.documentmodel.DocumentElement;
import mava.documentmodel.MediaItem;
import mava.manager.EffectOperator;

/**
 * The timeline of a container: start starts each start edge's item and stops each stop
 * edge's item the edge's milliseconds after.
 */
public class TemporalModel {
  private final Vector fMedia = new Vector();
  private final List<Map.Entry<DocumentElement, Long>> fStartEdges = new ArrayList<>();
  private final List<Map.Entry<DocumentElement, Long>> fStopEdges = new ArrayList<>();
  private final TreeMap<Long, List<Runnable>> fSchedule = new TreeMap<>();
  private Timer fTimer;

  public TemporalModel(Container c) {
  }

  public void addMedia(MediaItem mi) {
    if (!fMedia.contains(mi))
      fMedia.addElement(mi);
  }

  /** The stand-in has no effects. */
  public void addEffectOperator(EffectOperator eo) {
  }

  public void addContainerStartEdge(DocumentElement e, long ms) {
    addEdge(fStartEdges, e, ms);
  }

  public void addContainerStopEdge(DocumentElement e, long ms) {
    addEdge(fStopEdges, e, ms);
  }

  private void addEdge(List<Map.Entry<DocumentElement, Long>> edges, DocumentElement e, long ms) {
    SimpleEntry<DocumentElement, Long> edge = new SimpleEntry<>(e, ms);
    if (!edges.contains(edge))
      edges.add(edge);
  }

  /** Readies the edges: what happens at each instant, starts before stops. */
  public synchronized void schedule() {
    fSchedule.clear();
    for (Map.Entry<DocumentElement, Long> edge : fStartEdges) {
      MediaItem mi = (MediaItem) edge.getKey();
      fSchedule.computeIfAbsent(edge.getValue(), k -> new ArrayList<>()).add(mi::start);
    }
    for (Map.Entry<DocumentElement, Long> edge : fStopEdges) {
      MediaItem mi = (MediaItem) edge.getKey();
      fSchedule.computeIfAbsent(edge.getValue(), k -> new ArrayList<>()).add(mi::stop);
    }
  }

  public synchronized void start() {
    fTimer = new Timer("timeline", true);
    for (Map.Entry<Long, List<Runnable>> instant : fSchedule.entrySet()) {
      List<Runnable> actions = instant.getValue();
      fTimer.schedule(new TimerTask() {
        public void run() {
          for (Runnable action : actions)
            action.run();
        }
      }, instant.getKey());
    }
  }

  /** Cancels what is pending and stops what it started. */
  public synchronized void stop() {
    if (fTimer != null)
      fTimer.cancel();
    fTimer = null;
    for (int i = 0; i < fMedia.size(); i++) {
      MediaItem mi = (MediaItem) fMedia.elementAt(i);
      if (mi.isActive())
        mi.stop();
    }
  }
}
