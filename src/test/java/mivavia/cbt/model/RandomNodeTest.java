/*
 * Checks the Random operator twice. In a played document, exactly one of three destination scenes
 * follows the source. On a RandomNode built directly, many picks return every destination and
 * nothing else.
 */
package mivavia.cbt.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mivavia.Presentation;
import mivavia.application.model.Node;

public class RandomNodeTest {
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  @Test
  public void afterTheSourceSceneOneOfTheDestinationsRuns() throws Exception {
    // src runs first, Random links it to r1, r2 and r3, and every scene lasts 100 ms.
    try (Presentation p = new Presentation(dir.getRoot(), 100, 100, """
        <container class="mivavia.application.SceneContainer" id="src" width="100" height="100"/>
        <container class="mivavia.application.SceneContainer" id="r1" width="100" height="100"/>
        <container class="mivavia.application.SceneContainer" id="r2" width="100" height="100"/>
        <container class="mivavia.application.SceneContainer" id="r3" width="100" height="100"/>
        <operator class="mivavia.application.Start" destination="src"/>
        <operator class="mivavia.cbt.Random" source="src" destination="r1 r2 r3"/>
        <operator class="mivavia.timeline.SetDuration" destination="src r1 r2 r3" delay="100"/>""")) {
      p.await("end of schedule");
      // Only the start lines of src and of the r scenes are kept. Exactly two are expected: src,
      // then a single destination.
      List<String> started = p.lines().stream().filter(l -> l.matches("start (src|r\\d)")).collect(Collectors.toList());
      assertEquals(p.lines().toString(), 2, started.size());
      assertEquals("start src", started.get(0));
      assertTrue(started.get(1).matches("start r[123]"));
    }
  }

  @Test
  public void overManyPicksEachDestinationComesUpAndNoOther() {
    // The node is built without any presentation. Each Node has a null media item, so only
    // identity tells them apart.
    RandomNode random = new RandomNode();
    // Set.of throws on duplicate elements, so the three nodes must be distinct.
    Set<Node> destinations = Set.of(new Node(null), new Node(null), new Node(null));
    for (Node n : destinations)
      random.addEdge(n);
    Set<Node> picked = new HashSet<>();
    // Each pick is added to a set. Equality with the destinations after 300 picks means each one
    // came up at least once, and that no other value, such as null, was returned.
    for (int i = 0; i < 300; i++)
      picked.add(random.getNextNode());
    assertEquals(destinations, picked);
  }
}
