/*
 * Provides constant build metadata for the DataVaultLib component through static getters; its
 * build time and commit differ from the Common, Request and other sibling classes sharing version
 * 3.7.0.
 */
package com.sap.smp.client.version.datavaultlib;

public final class ComponentVersion {
  public static final String getArtifact() {
    return "DataVaultLib";
  }

  public static final String getGroup() {
    return "com.sap.smp.client.android";
  }

  public static final String getVersion() {
    return "3.7.0";
  }

  public static final String getBuildTime() {
    return "2015-02-23 19:41";
  }

  public static final String getGitCommit() {
    return "f1210080723615879b91c5f218d2ff68d232aa38";
  }

  public static final String getGitBranch() {
    return "rel-3.7";
  }

  /**
   * Duplicates the getter values as one literal instead of assembling them, so the two must be
   * kept in step by hand.
   */
  public static final String getAllInfo() {
    return "[group: com.sap.smp.client.android] [artifact: DataVaultLib] [version: 3.7.0] [buildTime: 2015-02-23 19:41] [gitCommit: f1210080723615879b91c5f218d2ff68d232aa38] [gitBranch: rel-3.7]";
  }
}
