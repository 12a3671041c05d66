/*
 * Checks how the no-requirements and requires-person target types turn one found object into a
 * match. It covers the description each builds from the object's description and reference, the
 * empty strings each gives for a null url and icon, and how the person is tagged. One anonymous
 * TargetObjectSearch, built by finding, feeds both executors, and each result is read as the first
 * entry of data.
 */
package norvora.smartnavigator.core.executor.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.facade.struct.SearchTargetDtls;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchMatch;
import norvora.smartnavigator.target.TargetObjectDtls;
import norvora.smartnavigator.target.TargetObjectSearch;
import norvora.smartnavigator.target.TargetType;

class TargetTypeExecutorsTest {

  /** A target search that finds one object with no url, for a target with no icon. */
  private static TargetObjectSearch finding(final String description, final String reference) {
    // The null url and null icon let the tests see that the executors put empty strings in the
    // match in place of null.
    return new TargetObjectSearch() {

      @Override
      public List<TargetObjectDtls> searchTargetObject(final SearchPersonDtls person,
        final String searchText) {
        final TargetObjectDtls found = new TargetObjectDtls();
        found.url = null;
        found.objectDescription = description;
        found.reference = reference;
        return List.of(found);
      }

      @Override
      public TargetType getSearchTargetType() {
        return TargetType.REQUIRES_PERSON;
      }

      @Override
      public String getSIDName() {
        return "";
      }

      @Override
      public String getIcon() {
        return null;
      }
    };
  }

  /**
   * Each call gives a new target, so changes made by one executor cannot leak into another test.
   */
  private static SearchTargetDtls target() {
    final SearchTargetDtls target = new SearchTargetDtls();
    target.description = "Cases";
    return target;
  }

  @Test
  void noRequirementsReplacesTheDescriptionAndJoinsTheReference() throws Exception {
    final SearchTargetDtls target = target();
    // The object's description Child Benefit replaces the target's Cases, and the reference 9002
    // follows after a comma. The caller's target still reads Cases afterwards, so the description
    // is not written back into the target that was passed in.
    final SmartNavigatorSearchMatch match = new TargetTypeNoRequirements()
      .executeSearchTargets(finding("Child Benefit", "9002"), target, List.of(), "q").data.get(0);
    assertEquals("Child Benefit, 9002", match.action.description);
    assertEquals("", match.url);
    assertEquals("", match.icon);
    assertEquals("Cases", target.description);
  }

  @Test
  void requiresPersonKeepsTheTargetDescriptionWithoutOneAndTagsThePerson() throws Exception {
    final SearchPersonDtls person = new SearchPersonDtls();
    person.concernRoleId = 5;
    // With an empty object description, the target's Cases is kept in front of the reference.
    // concernRole carries the person's id 5 as text.
    final SmartNavigatorSearchMatch match = new TargetTypeRequiresPerson()
      .executeSearchTargets(finding("", "9002"), target(), List.of(person), "q").data.get(0);
    assertEquals("Cases, 9002", match.action.description);
    assertEquals("", match.url);
    assertEquals("", match.icon);
    assertEquals("5", match.concernRole);
  }
}
