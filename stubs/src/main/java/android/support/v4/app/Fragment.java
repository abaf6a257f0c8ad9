/*
 * Stand-in for the support library's Fragment (com.android.support), which no registry here serves.
 * arouter-compiler looks this type up by name when it sorts @Route classes (the app uses androidx,
 * whose build tools rename that lookup). It is excluded from the build (pom.xml): javac reads it
 * through the source path for the processor only and makes no class of it (-implicit:none).
 */
package android.support.v4.app;

public class Fragment {
}
