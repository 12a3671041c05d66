/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.facade.struct;

import java.util.ArrayList;
import java.util.List;

import norvora.core.struct.PersonSearchDetails;

/**
 * The people found by the person search.
 */
public class PersonSearchDetailsResult {

  public PersonSearchResult personSearchResult = new PersonSearchResult();

  /** The list of people. */
  public static class PersonSearchResult {

    public List<PersonSearchDetails> dtlsList = new ArrayList<PersonSearchDetails>();
  }
}
