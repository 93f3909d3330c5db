/*
 * Gives constant build metadata for the SupportabilityFacade component; every static getter
 * returns a string literal, so results are identical on each call and need no instance.
 */
package com.sap.smp.client.version.supportabilityfacade;

public final class ComponentVersion {
  public static final String getArtifact() {
    return "SupportabilityFacade";
  }

  public static final String getGroup() {
    return "com.sap.smp.client.android";
  }

  public static final String getVersion() {
    return "3.7.0";
  }

  public static final String getBuildTime() {
    return "2015-02-23 21:28";
  }

  public static final String getGitCommit() {
    return "a0a77a89919c865a32e1d4c67d163d100ccbb660";
  }

  public static final String getGitBranch() {
    return "rel-3.7";
  }

  /**
   * Not built from the getters above but duplicated as one literal, so each field edit has to be
   * copied into this bracketed summary too.
   */
  public static final String getAllInfo() {
    return "[group: com.sap.smp.client.android] [artifact: SupportabilityFacade] [version: 3.7.0] [buildTime: 2015-02-23 21:28] [gitCommit: a0a77a89919c865a32e1d4c67d163d100ccbb660] [gitBranch: rel-3.7]";
  }
}
