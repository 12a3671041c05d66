package norvora.smartnavigator.target;

import norvora.smartnavigator.core.executor.TargetTypeExecutor;
import norvora.smartnavigator.core.executor.impl.TargetTypeNoRequirements;
import norvora.smartnavigator.core.executor.impl.TargetTypeRequiresPerson;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Enum to identify different execution types for search target
 * implementations.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public enum TargetType {

  /**
   * Target doesn't require person or any custom search object.
   */
  NO_REQUIREMENT(new TargetTypeNoRequirements()),
  /**
   * Target require person and will executed with person implementation
   * pattern.
   */
  REQUIRES_PERSON(new TargetTypeRequiresPerson());

  /**
   * Each constant holds one executor built when the enum loads, shared by every use of that
   * constant.
   */
  private TargetTypeExecutor targetTypeExecutor;

  private TargetType(final TargetTypeExecutor targetTypeExecutor) {
    this.targetTypeExecutor = targetTypeExecutor;
  }

  /**
   * Getter for the associated target type executor.
   * 
   * @return Target type executor for target.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public TargetTypeExecutor getTargetTypeExecutor() {
    // Returns the shared instance itself, so any state kept in an executor is shared by all
    // callers.
    return targetTypeExecutor;
  }

}
