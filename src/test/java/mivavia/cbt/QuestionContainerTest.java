/*
 * Builds a question scene with two check boxes, a text field and an ok button, answers it through
 * the components, and checks which scene follows. The tests also cover how Compare treats case,
 * that an end by duration still gets judged, that each submission fires its own verdict, and that
 * a click swaps a check box's image.
 */
package mivavia.cbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.TextField;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mivavia.Presentation;
import mivavia.cbtmedia.CheckBox;

public class QuestionContainerTest {
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /**
   * A question with the checkboxes c1 (a Solution) and c2, the TextField "answer" compared with
   * "Paris" and the button "ok"; it goes on to the scene "right" or "wrong".
   */
  private Presentation question(String compare, String duration) throws Exception {
    // q is the first scene. Correct leads from q to right and False leads to wrong, each lasting
    // 100 ms. The compare argument is spliced into the Compare tag, and the duration argument into
    // q's SetDuration.
    return new Presentation(dir.getRoot(), 300, 200, """
        <container class="mivavia.cbt.QuestionContainer" id="q" width="300" height="200">
          <media class="mivavia.cbtmedia.CheckBox" id="c1" width="20" height="20"/>
          <media class="mivavia.cbtmedia.CheckBox" id="c2" width="20" height="20"/>
          <media class="mivavia.cbtmedia.TextField" id="answer" width="100" height="30"/>
          <container class="mivavia.interaction.ButtonContainer" id="ok" width="60" height="30"/>
          <operator class="mivavia.cbt.Solution" destination="c1"/>
          <operator class="mivavia.timeline.Start" destination="c1 c2 answer ok" instant="0"/>"""
        + "<operator class=\"mivavia.cbt.Compare\" destination=\"answer\" solution=\"Paris\" " + compare + "/>"
        + "</container>" + """
        <container class="mivavia.application.SceneContainer" id="right" width="300" height="200"/>
        <container class="mivavia.application.SceneContainer" id="wrong" width="300" height="200"/>
        <operator class="mivavia.application.Start" destination="q"/>
        <operator class="mivavia.cbt.Correct" source="q" destination="right"/>
        <operator class="mivavia.cbt.False" source="q" destination="wrong"/>
        <operator class="mivavia.timeline.SetDuration" destination="right wrong" delay="100"/>"""
        + "<operator class=\"mivavia.timeline.SetDuration\" destination=\"q\" delay=\"" + duration + "\"/>");
  }

  /** Ticks the boxes, types the answer, presses ok and returns the scene that follows. */
  private String answer(Presentation p, String boxes, String text, boolean press) throws Exception {
    // The answer is only given once ok has printed its start line, because the press goes to ok's
    // visual component.
    p.await("start ok");
    // Splitting on one blank turns "c1 c2" into both boxes. An empty string splits into one empty
    // element, which the isEmpty check skips. The text is then set straight on the AWT TextField,
    // not typed.
    for (String box : boxes.split(" "))
      if (!box.isEmpty())
        p.mouse(box, MouseEvent.MOUSE_PRESSED);
    ((TextField) p.item("answer").getVisualComponent()).setText(text);
    if (press)
      p.press("ok");
    // Which scene ran is decided only after the whole schedule has ended. The result is "none" if
    // neither right nor wrong started.
    p.await("end of schedule");
    return p.lines().contains("start right") ? "right" : p.lines().contains("start wrong") ? "wrong" : "none";
  }

  @Test
  public void theRightAnswerLeadsToTheCorrectSceneAWrongOneToTheFalseScene() throws Exception {
    // assertSame can compare here because answer returns one of its own string literals, and equal
    // literals are the same object.
    try (Presentation p = question("", "0")) {
      assertSame("right", answer(p, "c1", "Paris", true));
    }
    // Each question call rewrites doc.xml in the same folder and plays a new engine, so the two
    // runs are independent.
    try (Presentation p = question("", "0")) {
      assertSame("wrong", answer(p, "c1", "Rome", true));
    }
  }

  @Test
  public void aTickedBoxThatIsNoSolutionIsFalse() throws Exception {
    try (Presentation p = question("", "0")) {
      // c2 is not marked by Solution. Ticking it makes the answer false even though the text
      // matches.
      assertSame("wrong", answer(p, "c1 c2", "Paris", true));
    }
  }

  @Test
  public void compareIgnoresCaseUnlessCaseSensitive() throws Exception {
    try (Presentation p = question("", "0")) {
      assertSame("right", answer(p, "c1", "paris", true));
    }
    // The extra attribute lands inside the Compare tag, so "paris" no longer matches "Paris".
    try (Presentation p = question("caseSensitive=\"true\"", "0")) {
      assertSame("wrong", answer(p, "c1", "paris", true));
    }
  }

  @Test
  public void aQuestionEndingByItsDurationIsEvaluated() throws Exception {
    // With a 600 ms duration and no press, the question ends by its duration and is still judged,
    // here as right.
    try (Presentation p = question("", "600")) {
      assertSame("right", answer(p, "c1", "Paris", false));
    }
  }

  @Test
  public void eachSubmissionIsJudgedOnItsOwnAnswersAndTheStopAfterItJudgesNoMore() throws Exception {
    // This document has no Correct or False links and no duration. q is started by the timeline at
    // 0, and the verdicts are read from a listener instead of from scene lines.
    try (Presentation p = new Presentation(dir.getRoot(), 300, 200, """
        <container class="mivavia.cbt.QuestionContainer" id="q" width="300" height="200">
          <media class="mivavia.cbtmedia.TextField" id="answer" width="100" height="30"/>
          <container class="mivavia.interaction.ButtonContainer" id="ok" width="60" height="30"/>
          <operator class="mivavia.cbt.Compare" destination="answer" solution="Paris"/>
          <operator class="mivavia.timeline.Start" destination="answer ok" instant="0"/>
        </container>
        <operator class="mivavia.timeline.Start" destination="q" instant="0"/>""")) {
      p.await("start ok");
      // The verdicts are recorded in the order they are fired, so the expected list checks both
      // how many there are and their order.
      List<String> judged = new ArrayList<>();
      ((QuestionContainer) p.item("q")).addAnswerListener(new AnswerListener() {
        public void correctAnswer() {
          judged.add("correct");
        }

        public void falseAnswer() {
          judged.add("false");
        }
      });
      for (String text : new String[] {"Rome", "Paris"}) {
        ((TextField) p.item("answer").getVisualComponent()).setText(text);
        // Each press submits the text set just before it: first Rome, which is false, then Paris,
        // which is correct.
        p.press("ok");
      }
      // The presentation is closed before checking, so any stop caused by closing has already
      // happened. Since exactly two verdicts are expected, that stop must add none.
      p.close();
      assertEquals(List.of("false", "correct"), judged);
    }
  }

  @Test
  public void aClickTogglesTheCheckBoxImage() throws Exception {
    try (Presentation p = question("", "0")) {
      p.await("start c2");
      // The box's first child is the component that shows its current image.
      Container box = (Container) p.item("c2").getVisualComponent();
      Component unticked = box.getComponent(0);
      p.mouse("c2", MouseEvent.MOUSE_PRESSED);
      // A press puts a different component in place of the unticked image.
      assertNotSame(unticked, box.getComponent(0));
      assertTrue(((CheckBox) p.item("c2")).isSelected());
      p.mouse("c2", MouseEvent.MOUSE_PRESSED);
      // A second press restores the very same unticked component, not a copy of it.
      assertSame(unticked, box.getComponent(0));
      assertFalse(((CheckBox) p.item("c2")).isSelected());
    }
  }
}
