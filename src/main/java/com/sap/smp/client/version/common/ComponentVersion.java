/*
 * Supplies constant build metadata for the Common component; each static getter returns a literal,
 * so results never vary between calls or threads.
 */
package com.sap.smp.client.version.common;

public final class ComponentVersion {
  public static final String getArtifact() {
    return "Common";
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
   * The bracketed summary repeats the other getters' values verbatim instead of calling them, so
   * it drifts out of step if only one side is edited.
   */
  public static final String getAllInfo() {
    return "[group: com.sap.smp.client.android] [artifact: Common] [version: 3.7.0] [buildTime: 2015-02-23 21:28] [gitCommit: a0a77a89919c865a32e1d4c67d163d100ccbb660] [gitBranch: rel-3.7]";
  }
}
