/*
 * Plays chained scene containers and checks three things: the order in which scenes run, that the
 * schedule still ends without a Start operator, and that a scene shown a second time builds fresh
 * components.
 */
package mivavia.application.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.awt.Component;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mivavia.Presentation;

public class ApplicationModelTest {
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /**
   * s1 holds t1, which starts at 0. Start makes s1 the first scene, Next leads from s1 to s2, and
   * SetDuration ends each scene after 200 ms.
   */
  private static final String SCENES = """
      <container class="mivavia.application.SceneContainer" id="s1" width="100" height="100">
        <container class="mivavia.baseelements.BaseContainer" id="t1" width="10" height="10"/>
        <operator class="mivavia.timeline.Start" destination="t1" instant="0"/>
      </container>
      <container class="mivavia.application.SceneContainer" id="s2" width="100" height="100"/>
      <operator class="mivavia.application.Start" destination="s1"/>
      <operator class="mivavia.application.Next" source="s1" destination="s2"/>
      <operator class="mivavia.timeline.SetDuration" destination="s1 s2" delay="200"/>""";

  @Test
  public void scenesChainedByNextRunOneAfterTheOther() throws Exception {
    try (Presentation p = new Presentation(dir.getRoot(), 100, 100, SCENES)) {
      p.await("end of schedule");
      // The filter keeps lines ending in a blank plus s and a digit, and lines starting with
      // "end". The lines of t1 therefore drop out, leaving only scene starts, scene stops and the
      // end of the schedule.
      List<String> scenes = p.lines().stream().filter(l -> l.matches(".* s\\d|end.*")).collect(Collectors.toList());
      assertEquals(List.of("start s1", "stop s1", "start s2", "stop s2", "end of schedule"), scenes);
    }
  }

  @Test
  public void withoutAStartSceneTheScheduleEnds() throws Exception {
    // The pattern blanks out only the line naming mivavia.application.Start. The Next line
    // survives, but no scene is ever entered.
    try (Presentation p = new Presentation(dir.getRoot(), 100, 100, SCENES.replaceAll(".*application.Start.*", ""))) {
      p.await("end of schedule");
    }
  }

  @Test
  public void aScenePresentedAgainIsReinitialised() throws Exception {
    // The extra Next leads from s2 back to s1, so s1 runs again and t1 prints its start line a
    // second time.
    try (Presentation p = new Presentation(dir.getRoot(), 100, 100, SCENES
        + "<operator class=\"mivavia.application.Next\" source=\"s2\" destination=\"s1\"/>")) {
      p.await("start t1");
      Component first = p.item("t1").getVisualComponent();
      p.await("start t1", 2);
      // The second run must give t1 a different visual component from the first, and that
      // component must be showing.
      assertNotSame(first, p.item("t1").getVisualComponent());
      assertEquals(true, p.item("t1").getVisualComponent().isShowing());
    }
  }
}
