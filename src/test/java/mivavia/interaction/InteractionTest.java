/*
 * Drives an interaction scene and its buttons, and checks which scene follows, the cursor shown
 * over buttons and the begin-of-scene event. The menu helper builds the document that most tests
 * share. Tests wait for printed lines such as "start b", act through Presentation's press and
 * mouse helpers or by dispatching mouse events, and then read the printed lines.
 */
package mivavia.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mivavia.Presentation;
import mivavia.application.SceneEvent;
import mivavia.application.SceneListener;

public class InteractionTest {
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /** A menu scene with a button b, going on to the scene "sa" by interaction or to "def" by default. */
  private Presentation menu(String buttonValue, String menuDuration) throws Exception {
    // sa and def each last 200 ms, so whichever one follows the menu ends and the schedule can
    // finish. A menuDuration of "0" leaves the menu without a time limit, since setDuration treats
    // 0 as no limit, while "300" makes the menu end by itself.
    return new Presentation(dir.getRoot(), 200, 100,
        "<container class=\"mivavia.interaction.InteractionSceneContainer\" id=\"menu\" width=\"200\" height=\"100\">"
            + "<container class=\"mivavia.interaction.ButtonContainer\" id=\"b\" width=\"60\" height=\"30\""
            + " interactionString=\"" + buttonValue + "\"/>" + """
              <operator class="mivavia.timeline.Start" destination="b" instant="0"/>
            </container>
            <container class="mivavia.application.SceneContainer" id="sa" width="200" height="100"/>
            <container class="mivavia.application.SceneContainer" id="def" width="200" height="100"/>
            <operator class="mivavia.application.Start" destination="menu"/>
            <operator class="mivavia.interaction.InteractionOperator" source="menu" destination="sa"/>
            <operator class="mivavia.interaction.Default" source="menu" destination="def"/>
            <operator class="mivavia.timeline.SetDuration" destination="sa def" delay="200"/>"""
            + "<operator class=\"mivavia.timeline.SetDuration\" destination=\"menu\" delay=\"" + menuDuration + "\"/>");
  }

  @Test
  public void aPressGoesToTheSceneNamedByTheButton() throws Exception {
    try (Presentation p = menu("sa", "0")) {
      p.await("start b");
      // The button's value "sa" equals the id of the scene that the InteractionOperator leads to.
      p.press("b");
      p.await("end of schedule");
      // The printed lines serve as the assertion message, so a failure shows which scenes did
      // start.
      assertTrue(p.lines().toString(), p.lines().contains("start sa") && !p.lines().contains("start def"));
    }
  }

  @Test
  public void noMatchOrTheSceneEndingByItselfGoesToTheDefaultScene() throws Exception {
    // "nothing" names no scene, so the press must lead to def instead.
    try (Presentation p = menu("nothing", "0")) {
      p.await("start b");
      p.press("b");
      p.await("start def");
    }
    // There is no press here: the menu's 300 ms run out and the Default operator starts def.
    try (Presentation p = menu("sa", "300")) {
      p.await("end of schedule");
      assertTrue(p.lines().toString(), p.lines().contains("start def") && !p.lines().contains("start sa"));
    }
  }

  @Test
  public void theCursorIsAHandWhileTheMouseIsOverAButton() throws Exception {
    try (Presentation p = menu("sa", "0")) {
      p.await("start b");
      p.mouse("b", MouseEvent.MOUSE_ENTERED);
      assertEquals(Cursor.HAND_CURSOR, p.item("b").getVisualComponent().getCursor().getType());
      p.mouse("b", MouseEvent.MOUSE_EXITED);
      assertNotEquals(Cursor.HAND_CURSOR, p.item("b").getVisualComponent().getCursor().getType());
    }
    // from button a straight onto button b beside it, then out of the bar that holds both
    try (Presentation p = new Presentation(dir.getRoot(), 200, 100, """
        <container class="mivavia.interaction.ButtonContainer" id="bar" width="100" height="30">
          <container class="mivavia.interaction.ButtonContainer" id="a" width="30" height="30"/>
          <container class="mivavia.interaction.ButtonContainer" id="b" width="30" height="30"/>
          <operator class="mivavia.abspositioning.SetPosition" destination="b" XOffset="30" YOffset="0"/>
          <operator class="mivavia.timeline.Start" destination="a b" instant="0"/>
        </container>
        <operator class="mivavia.timeline.Start" destination="bar" instant="0"/>""")) {
      p.await("start b");
      Component bar = p.item("bar").getVisualComponent();
      // Each row is an event id and an x, with y always 5: x 5 lies on a, 35 lies on b (placed at
      // XOffset 30) and 150 lies outside the 100-wide bar. The events are sent to the bar only,
      // never to a or b.
      for (int[] move : new int[][] {{MouseEvent.MOUSE_MOVED, 5}, {MouseEvent.MOUSE_MOVED, 35}, {MouseEvent.MOUSE_EXITED, 150}})
        bar.dispatchEvent(new MouseEvent(bar, move[0], 0, 0, move[1], 5, 0, false));
      // After the pointer leaves the bar, neither button may keep the hand cursor, not even a,
      // which the pointer left by moving straight onto b.
      assertNotEquals(Cursor.HAND_CURSOR, p.item("a").getVisualComponent().getCursor().getType());
      assertNotEquals(Cursor.HAND_CURSOR, p.item("b").getVisualComponent().getCursor().getType());
    }
  }

  @Test
  public void theBeginOfASceneIsToldAsItsBegin() throws Exception {
    try (Presentation p = menu("sa", "0")) {
      List<String> told = new ArrayList<>();
      ((InteractionSceneContainer) p.item("menu")).addSceneListener(new SceneListener() {
        public void beginOfScene(SceneEvent ev) {
          told.add("begin");
        }

        public void endOfScene(SceneEvent ev) {
          told.add("end");
        }
      });
      ((InteractionSceneContainer) p.item("menu")).fireBeginOfScene();
      assertEquals(List.of("begin"), told);
    }
  }
}
