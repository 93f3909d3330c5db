/*
 * Gives constant build metadata for the CoreServices component via static getters, each returning
 * a fixed string literal with no state behind it.
 */
package com.sap.smp.client.version.coreservices;

public final class ComponentVersion {
  public static final String getArtifact() {
    return "CoreServices";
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
   * This summary does not call the getters above; it duplicates their values, so every field
   * change has to be mirrored in this literal.
   */
  public static final String getAllInfo() {
    return "[group: com.sap.smp.client.android] [artifact: CoreServices] [version: 3.7.0] [buildTime: 2015-02-23 21:28] [gitCommit: a0a77a89919c865a32e1d4c67d163d100ccbb660] [gitBranch: rel-3.7]";
  }
}
