/*
 * Exposes constant build metadata for the maflogoncore component; it shares its group and version
 * with maflogger but has its own build time and commit, each returned as a literal.
 */
package com.sap.smp.client.version.maflogoncore;

public final class ComponentVersion {
  public static final String getArtifact() {
    return "maflogoncore";
  }

  public static final String getGroup() {
    return "com.sap.mobile.maf.tools.android";
  }

  public static final String getVersion() {
    return "1.207.0";
  }

  public static final String getBuildTime() {
    return "2015-02-24 20:54";
  }

  public static final String getGitCommit() {
    return "b65eaa062274ce9a8c703ed3ce0f1f2750cca654";
  }

  public static final String getGitBranch() {
    return "rel-1.207";
  }

  /**
   * Repeats the getters' values in one literal rather than calling them, so editing a field
   * without updating this string leaves them inconsistent.
   */
  public static final String getAllInfo() {
    return "[group: com.sap.mobile.maf.tools.android] [artifact: maflogoncore] [version: 1.207.0] [buildTime: 2015-02-24 20:54] [gitCommit: b65eaa062274ce9a8c703ed3ce0f1f2750cca654] [gitBranch: rel-1.207]";
  }
}
