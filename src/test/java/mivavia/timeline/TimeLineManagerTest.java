/*
 * Checks that timeline Start, Stop and SetDuration operators start and stop items at their
 * instants, reading the printed lines and, through p.at, when each line was printed.
 */
package mivavia.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mivavia.Presentation;

public class TimeLineManagerTest {
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  @Test
  public void itemsStartAndStopAtTheirInstantsInOrder() throws Exception {
    // The operators are listed latest first, so the order of the lines must come from the instants
    // and not from the document.
    try (Presentation p = new Presentation(dir.getRoot(), 100, 100, """
        <container class="mivavia.baseelements.BaseContainer" id="a" width="10" height="10"/>
        <container class="mivavia.baseelements.BaseContainer" id="b" width="10" height="10"/>
        <operator class="mivavia.timeline.Stop" destination="a" instant="600"/>
        <operator class="mivavia.timeline.Start" destination="b" instant="300"/>
        <operator class="mivavia.timeline.Start" destination="a" instant="0"/>""")) {
      p.await("stop a");
      assertEquals(List.of("start root", "start a", "start b", "stop a"), p.lines());
      // The planned gaps are 300 ms; checking for at least 250 leaves 50 ms of slack.
      assertTrue(p.lines().toString(), p.at("start b") - p.at("start a") >= 250);
      assertTrue(p.lines().toString(), p.at("stop a") - p.at("start b") >= 250);
    }
  }

  @Test
  public void setDurationStopsAnItemByItself() throws Exception {
    try (Presentation p = new Presentation(dir.getRoot(), 100, 100, """
        <container class="mivavia.baseelements.BaseContainer" id="a" width="10" height="10"/>
        <operator class="mivavia.timeline.Start" destination="a" instant="0"/>
        <operator class="mivavia.timeline.SetDuration" destination="a" delay="300"/>""")) {
      // There is no Stop operator, so a's stop line can come only from its 300 ms duration.
      p.await("stop a");
      assertTrue(p.lines().toString(), p.at("stop a") - p.at("start a") >= 250);
    }
  }
}
