package mivavia.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mivavia.Presentation;

public class InteractionTest {
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /** A menu scene with a button b, going on to the scene "sa" by interaction or to "def" by default. */
  private Presentation menu(String buttonValue, String menuDuration) throws Exception {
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
      p.press("b");
      p.await("end of schedule");
      assertTrue(p.lines().toString(), p.lines().contains("start sa") && !p.lines().contains("start def"));
    }
  }

  @Test
  public void noMatchOrTheSceneEndingByItselfGoesToTheDefaultScene() throws Exception {
    try (Presentation p = menu("nothing", "0")) {
      p.await("start b");
      p.press("b");
      p.await("start def");
    }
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
  }
}
