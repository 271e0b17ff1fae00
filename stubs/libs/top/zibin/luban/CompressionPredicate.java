// Stand-in for the Luban 1.x library (not the real one), written for this app's calls only.
package top.zibin.luban;

/** Says whether a file path should be compressed at all. */
public interface CompressionPredicate {
    boolean apply(String path);
}
