// Stand-in for the jdselector library (not the real one), written for this app's calls only.
package chihane.jdselector;

/** An item that a selector can list. */
public interface ISelectAble {
    String getName();

    int getId();

    Object getArg();
}
